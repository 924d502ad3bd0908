// Stand-in for kotlinx.serialization.descriptors.ContextDescriptor (kotlinx-serialization): declaration only, what maps/bridge needs to compile.
package contextual;

import descriptors.Descriptor;
import kotlin.reflect.KClass;

public final class ContextualDescriptor implements Descriptor {
    public KClass<?> kClass;
}

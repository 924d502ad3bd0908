// Stand-in for kotlinx.serialization.descriptors.SerialDescriptor (kotlinx-serialization): declaration only, what maps/bridge needs to compile.
package descriptors;

public interface Descriptor {
}

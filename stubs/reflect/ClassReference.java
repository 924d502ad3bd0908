// Stand-in for kotlin.reflect.KClass (Kotlin stdlib): declaration only, what maps/bridge needs to compile.
package reflect;

public final class ClassReference {
}

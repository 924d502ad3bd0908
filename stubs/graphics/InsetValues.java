// Stand-in for androidx.core.graphics.Insets (AndroidX core): declaration only, what TaggedHolder.kt needs to compile.
package graphics;

public class InsetValues {
}

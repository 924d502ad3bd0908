// Stand-in for FontsContractCompat.FontRequestCallback (AndroidX core): declaration only, what TaggedHolder.kt needs to compile.
package fonts;

public class FontCallback {
}

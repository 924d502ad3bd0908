// Stand-in for FontRequestWorker.TypefaceResult (AndroidX core): declaration only, what TaggedHolder.kt needs to compile.
package typeface;

import android.graphics.Typeface;

public class TypefaceResult {
    public int result;
    public Typeface typeface;
}

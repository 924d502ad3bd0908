// Stand-in for CreationExtras (AndroidX lifecycle): declaration only, what TaggedHolder.kt needs to compile.
package extras;

public class Extras {
    public static final Extras EMPTY = new Extras();
}

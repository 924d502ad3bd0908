// Stand-in for ViewModelProvider's view-model key holder (AndroidX lifecycle): declaration only, what TaggedHolder.kt needs to compile.
package androidx.lifecycle;

public final class m0_2 {
    public static final Object b = new Object();
}

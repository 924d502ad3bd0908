// Stand-in for ViewModel (AndroidX lifecycle): declaration only, what TaggedHolder.kt needs to compile.
package androidx.lifecycle;

public class l0_2 {
    public void a() {
    }
}

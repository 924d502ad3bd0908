// Stand-in for LifecycleOwner (AndroidX lifecycle): declaration only, what TaggedHolder.kt needs to compile.
package androidx.lifecycle;

public interface r_2 {
}

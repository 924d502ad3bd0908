// Stand-in for ViewModelStoreOwner (AndroidX lifecycle): declaration only, what TaggedHolder.kt needs to compile.
package androidx.lifecycle;

public interface o0_2 {
    n0_2 i();
}

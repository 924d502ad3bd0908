// Stand-in for LoaderManagerImpl.LoaderViewModel (AndroidX loader): declaration only, what TaggedHolder.kt needs to compile.
package loader;

import androidx.lifecycle.l0_2;

public class LoaderViewModel extends l0_2 {
    public final LoaderArray loaders = new LoaderArray();

    /** Stand-in for SparseArrayCompat: the loaders by id. */
    public static final class LoaderArray {
        public int size;
        public int[] keys = new int[0];
        public Object[] values = new Object[0];
    }
}

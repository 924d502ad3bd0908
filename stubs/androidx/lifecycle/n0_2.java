// Stand-in for ViewModelStore (AndroidX lifecycle): declaration only, what TaggedHolder.kt needs to compile.
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public class n0_2 {
    public final Map<String, l0_2> a = new LinkedHashMap<>();

    public l0_2 b(String key) {
        return null;
    }
}

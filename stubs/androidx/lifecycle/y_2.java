// Stand-in for MutableLiveData (AndroidX lifecycle): declaration only, what TaggedHolder.kt needs to compile.
package androidx.lifecycle;

public class y_2 {
    public static final Object k = new Object();

    public final Object a = new Object();
    public volatile Object f = k;
    public final Runnable j = () -> { };
}

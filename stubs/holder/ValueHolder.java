// Stand-in for a merged holder of one value (AndroidX WebKit port wrapper): declaration only, what MultiCallback needs to compile.
package holder;

public class ValueHolder {
    public Object value;

    public ValueHolder(int kind, boolean flag) {
    }
}

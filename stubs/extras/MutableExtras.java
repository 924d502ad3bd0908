// Stand-in for MutableCreationExtras (AndroidX lifecycle): declaration only, what TaggedHolder.kt needs to compile.
package extras;

public class MutableExtras extends Extras {
    public MutableExtras(Extras initial) {
    }

    public void put(Object key, Object value) {
    }
}

// Stand-in for EventGenerator's change comparator (Firebase Realtime Database): declaration only, what TaggedHolder.kt needs to compile.
package view;

import java.util.Comparator;

public class ChangeComparator implements Comparator<Change> {
    public ChangeComparator(Object eventGenerator) {
    }

    /**
     * Always 0, so every change ranks equal, unlike Firebase.
     */
    @Override
    public int compare(Change a, Change b) {
        return 0;
    }
}

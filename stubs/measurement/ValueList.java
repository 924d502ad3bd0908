// Stand-in for a measurement integer-list parcel (Play services measurement): declaration only, what androidx/activity/result/SharedParcelCreator needs to compile.
package measurement;

import java.util.ArrayList;

public class ValueList {
    public ValueList(ArrayList values) {
    }
}

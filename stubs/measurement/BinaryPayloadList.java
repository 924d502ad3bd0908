// Stand-in for a list-of-payloads measurement parcel (Play services measurement): declaration only, what androidx/activity/result/SharedParcelCreator needs to compile.
package measurement;

import java.util.ArrayList;

public class BinaryPayloadList {
    public BinaryPayloadList(ArrayList payloads) {
    }
}

// Stand-in for the measurement AppMetadata parcel (Play services measurement): declaration only, what androidx/activity/result/SharedParcelCreator needs to compile.
package measurement;

import java.util.ArrayList;

public class MetadataRecord {
    public MetadataRecord(String f2, String f3, String f4, String f5, long f6, long f7, String f8, boolean f9, boolean f10,
            long f11, String f12, long f14, int f15, boolean f16, boolean f18, Boolean f21, long f22, ArrayList f23,
            String f25, String f26, String f27, boolean f28, long f29, int f30, String f31, int f32, long f34, String f35,
            String f36, long f37, int f38) {
    }
}

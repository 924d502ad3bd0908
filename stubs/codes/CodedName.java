// Stand-in for a small Play services name/code parcel (Play services, not identified): declaration only, what androidx/activity/result/SharedParcelCreator needs to compile.
package codes;

public class CodedName {
    public CodedName(int code, String name) {
    }
}

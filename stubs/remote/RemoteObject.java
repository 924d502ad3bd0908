// Stand-in for com.google.android.gms.dynamic.IObjectWrapper (Play services base): declaration only, what androidx/activity/result/SharedParcelCreator needs to compile.
package remote;

public interface RemoteObject {
}

// Stand-in for androidx.datastore.preferences.protobuf.ByteString (AndroidX DataStore), under its shrunk name: declaration only, what maps/bridge needs to compile.
package androidx.datastore.preferences.protobuf;

public abstract class g {
    public abstract int size();

    public abstract byte b(int index);
}

// Stand-in for androidx.datastore.preferences.protobuf.ByteString (AndroidX DataStore): declaration only, what maps/bridge needs to compile.
package androidx.datastore.preferences.protobuf;

public abstract class ByteString {
    public abstract int size();

    public abstract byte byteAt(int index);
}

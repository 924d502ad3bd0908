// Stand-in for CompoundHash's hashing child visitor (Firebase Realtime Database): declaration only, what TaggedHolder.kt needs to compile.
package snapshot;

public class HashingVisitor {
    public HashingVisitor(CompoundHashBuilder builder) {
    }
}

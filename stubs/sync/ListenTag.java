// Stand-in for Tag (Firebase Realtime Database sync tree): declaration only, what MultiCallback needs to compile.
package sync;

public class ListenTag {
}

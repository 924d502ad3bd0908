// Stand-in for a listen completion callback (Firebase Realtime Database): declaration only, what MultiCallback needs to compile.
package sync;

public class ListenCallback {
}

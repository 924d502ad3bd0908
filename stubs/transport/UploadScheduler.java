// Stand-in for the upload Scheduler (Google datatransport runtime): declaration only, what TaggedHolder.kt needs to compile.
package transport;

public class UploadScheduler {
}

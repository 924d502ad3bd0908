// Stand-in for com.google.android.gms.tasks.Task (Play services tasks): declaration only, what TaggedHolder.kt needs to compile.
package tasks;

public class PendingTask {
}

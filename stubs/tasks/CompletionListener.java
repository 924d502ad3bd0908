// Stand-in for the task completion listener of zaad (Play services base): declaration only, what TaggedHolder.kt needs to compile.
package tasks;

public interface CompletionListener {
    void removeListener(PendingTask task);
}

// Stand-in for an ads task result (Play services ads): declaration only, what MultiCallback needs to compile.
package tasks;

public class TaskResult {
}

// Stand-in for Operation.State (AndroidX WorkManager): declaration only, what TaggedHolder.kt needs to compile.
package state;

public class OperationState {
}

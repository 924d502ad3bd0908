// Stand-in for Operation.State.FAILURE (AndroidX WorkManager): declaration only, what TaggedHolder.kt needs to compile.
package work;

import state.OperationState;

public class FailureState extends OperationState {
    public Throwable failure;
}

// Stand-in for Operation.State.SUCCESS (AndroidX WorkManager): declaration only, what TaggedHolder.kt needs to compile.
package work;

import state.OperationState;

public class SuccessState extends OperationState {
}

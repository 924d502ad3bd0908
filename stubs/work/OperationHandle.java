// Stand-in for androidx.work.Operation (AndroidX WorkManager): declaration only, what TaggedHolder.kt needs to compile.
package work;

import state.OperationState;

public interface OperationHandle {
    OperationState IN_PROGRESS = new OperationState();
}

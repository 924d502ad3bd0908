// Stand-in for the measurement log-event runnable (Play services measurement): declaration only, what MultiCallback needs to compile.
package tasks;

import android.os.Bundle;

import app.dispatch.MultiCallback;

public class LogEventTask implements Runnable {
    public LogEventTask(MultiCallback callback, String appId, String name, Bundle params) {
    }

    @Override
    public void run() {
    }
}

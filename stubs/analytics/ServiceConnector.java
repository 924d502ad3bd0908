// Stand-in for the measurement service connection (Play services measurement): declaration only, what MultiCallback needs to compile.
package analytics;

import java.util.concurrent.Executor;

public class ServiceConnector {
    public AnalyticsCore runtime;

    public Executor executor() {
        return null;
    }
}

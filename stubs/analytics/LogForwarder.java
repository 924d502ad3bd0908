// Stand-in for the measurement client's log forwarder (Play services measurement): declaration only, what MultiCallback needs to compile.
package analytics;

public class LogForwarder {
    public Object owner;
}

// Stand-in for a measurement service component (Play services measurement): declaration only, what TaggedHolder.kt needs to compile.
package measurement;

public class MeasurementComponent {
}

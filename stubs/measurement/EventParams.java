// Stand-in for the measurement EventParams (Play services measurement): declaration only, what TaggedHolder.kt needs to compile.
package measurement;

public class EventParams {
}

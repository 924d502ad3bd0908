// Stand-in for GoogleApiAvailability (Play services base): declaration only, what TaggedHolder.kt needs to compile.
package availability;

public class Availability {
    public static final Availability INSTANCE = new Availability();
}

// Stand-in for a Firebase components dependency (Firebase common): declaration only, what MultiCallback needs to compile.
package deps;

public class Dependency {
}

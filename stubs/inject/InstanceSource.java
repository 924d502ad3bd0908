// Stand-in for a dagger Factory (Google datatransport runtime): declaration only, what MultiCallback needs to compile.
package inject;

public interface InstanceSource {
    Object get();
}

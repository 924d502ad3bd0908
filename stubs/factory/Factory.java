// Stand-in for javax.inject.Provider / dagger Factory (datatransport runtime): declaration only, what TaggedHolder.kt needs to compile.
package factory;

public interface Factory {
    Object get();
}

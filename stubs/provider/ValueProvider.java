// Stand-in for javax.inject.Provider (datatransport runtime): declaration only, what TaggedHolder.kt and MultiCallback need to compile.
package provider;

public interface ValueProvider {
    Object get();
}

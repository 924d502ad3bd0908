// Stand-in for dagger InstanceFactory (Google datatransport runtime): declaration only, what MultiCallback needs to compile.
package provider;

public class InstanceHolder {
    public Object instance;
}

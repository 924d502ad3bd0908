// Stand-in for ArchTaskExecutor (AndroidX arch core): declaration only, what TaggedHolder.kt needs to compile.
package executor;

public class MainTaskExecutor {
    public final DefaultExecutor delegate = new DefaultExecutor();

    public static MainTaskExecutor getInstance() {
        // Always null, unlike ArchTaskExecutor.
        return null;
    }
}

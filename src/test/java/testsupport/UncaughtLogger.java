package testsupport;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Test-run listener (surefire): all test classes share one JVM, and the app's Sensors SDK ends the process
 * (System.exit) on an exception in any thread unless a default handler is already installed. This one prints
 * the exception instead, so that the test that caused it fails on its own and the run goes on.
 */
public class UncaughtLogger extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.println("Uncaught exception in thread " + thread.getName());
            e.printStackTrace();
        });
    }
}

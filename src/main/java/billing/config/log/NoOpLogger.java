/*
 * A Logger that discards every tag and message it is given.
 */
package billing.config.log;

public class NoOpLogger implements Logger {
    @Override
    public void log(String tag, String message) {
    }
}

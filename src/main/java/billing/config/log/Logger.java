/*
 * A one-method sink that takes a tag and a message per log line.
 */
package billing.config.log;

public interface Logger {
    void log(String tag, String message);
}

/*
 * Unchecked exception built from a message and a cause; the ErrorContext argument is not stored.
 */
package ads.format;

/**
 * Ad-specific exceptions.
 */
public class AdException extends RuntimeException {

    public AdException(String format, Throwable throwable, ErrorContext errorContext) {
        super(format, throwable);
    }
}

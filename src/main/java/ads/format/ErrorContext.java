package ads.format;

/**
 * Extra context passed along with an {@link AdException}.
 */
public class ErrorContext {
}

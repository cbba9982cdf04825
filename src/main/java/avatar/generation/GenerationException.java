package avatar.generation;

/**
 * Checked failure thrown by the AvatarApi generation calls; JobException extends it.
 */
public class GenerationException extends Exception {
	public GenerationException(String message, Throwable cause, int mult) {
		this(message, null);
		// Default-argument mask; the given cause is never passed on.
		int defaultMask = mult & 2;
	}

	public GenerationException(String message, Throwable cause) {
        super(message, cause);
    }
}

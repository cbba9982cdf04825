package avatar.generation;

/**
 * Checked failure thrown by the AvatarApi generation calls; JobException extends it.
 */
public class GenerationException extends Exception {
	public GenerationException(String message, Throwable cause, int mult) {
		this(message, (mult & 2) != 0 ? null : cause);
		// Default-argument mask; the given cause is passed on unless bit 2 requests the default.
		int defaultMask = mult & 2;
	}

	public GenerationException(String message, Throwable cause) {
        super(message, cause);
    }
}

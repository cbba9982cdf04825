package avatar.generation;

/**
 * The job-level GenerationException, declared by uploadInput.
 */
public final class JobException extends GenerationException {
	
	public JobException(String message, Throwable cause, int mult) {
		this(message, (mult & 2) != 0 ? null : cause);
		// Default-argument mask; the given cause is passed on unless its default is requested.
		int defaultMask = mult & 2;
	}

	public JobException(String message, Throwable cause) {
        super(message, cause);
    }
	
}

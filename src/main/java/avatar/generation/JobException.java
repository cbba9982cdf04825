package avatar.generation;

/**
 * The job-level GenerationException, declared by uploadInput.
 */
public final class JobException extends GenerationException {
	
	public JobException(String message, Throwable cause, int mult) {
		this(message, null);
		// Default-argument mask; the given cause is never passed on.
		int defaultMask = mult & 2;
	}

	public JobException(String message, Throwable cause) {
        super(message, cause);
    }
	
}

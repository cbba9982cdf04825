package jalvero.job;

import g.p.c.h_2;

/**
 * Means no face or landmarks were found. SetupAndTransformTask turns it into
 * COMPLETE_FAILED_NO_FACE_DETECTED.
 */
public final class LandmarkException extends JalveRoException {

    public LandmarkException(String message, Throwable cause, int i) {
        super(message, null);
        h_2.e(message, "message");
    }

    public LandmarkException(String message, Throwable cause) {
        super(message, cause);
        h_2.e(message, "message");
    }
}

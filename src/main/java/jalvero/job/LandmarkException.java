/*
 * Marks a failed or empty face detection so that it can be reported as no face found; the
 * three-argument form records no cause.
 */
package jalvero.job;

import kotlin.jvm.internal.Intrinsics;

public final class LandmarkException extends JalveRoException {

    public LandmarkException(String message, Throwable cause, int i) {
        super(message, null);
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public LandmarkException(String message, Throwable cause) {
        super(message, cause);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}

/*
 * Checked failure for the job pipeline; a null message throws, while a null cause is allowed.
 */
package jalvero.job;

import kotlin.jvm.internal.Intrinsics;

public class JalveRoException extends Exception {
    public JalveRoException(String message, Throwable cause) {
        super(message, cause);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}

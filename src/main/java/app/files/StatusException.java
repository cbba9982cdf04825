/*
 * Checked exception with a required message, raised when a file id is in the wrong status for a
 * download.
 */
package app.files;

import kotlin.jvm.internal.Intrinsics;

public final class StatusException extends Exception {
    public StatusException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}

package jalvero.job;

import g.p.c.h_2;

/**
 * Checked base for processing failures. The message is required, and the cause may be null.
 */
public class JalveRoException extends Exception {
    public JalveRoException(String message, Throwable cause) {
        super(message, cause);
        h_2.e(message, "message");
    }
}

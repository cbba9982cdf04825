/*
 * Failure kinds the failed-pipeline screen can show, each with its own texts.
 */
package app.pipeline.failed;

public enum ErrorType {
    NO_FACE_DETECTED,
    NETWORK,
    UNKNOWN
}

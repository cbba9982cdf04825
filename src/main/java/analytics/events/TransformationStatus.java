/*
 * Lists the outcomes a transformation flow can end with, as reported by
 * trackTransformationFlowEnded.
 */
package analytics.events;

public enum TransformationStatus {
    SUCCEEDED,
    FAILED_DUE_TO_TIMEOUT,
    FAILED_DUE_TO_CANCEL,
    FAILED_UNKNOWN_REASON
}

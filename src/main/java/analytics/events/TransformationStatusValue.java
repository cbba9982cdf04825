/*
 * Holds the status text sent with transformation_flow_ended: one success value and three failure
 * reasons.
 */
package analytics.events;

public enum TransformationStatusValue {
    SUCCEEDED("succeeded"),
    FAILED_DUE_TO_TIMEOUT("failed_due_to_timeout"),
    FAILED_DUE_TO_CANCEL("failed_due_to_cancel"),
    FAILED_UNKNOWN_REASON("failed_unknown_reason");

    public final String statusName;

    private TransformationStatusValue(String statusName) {
        this.statusName = statusName;
    }

    /**
     * Returns a new array of all four statuses on each call, in declaration order, so index 0 is
     * SUCCEEDED.
     */
    public static final TransformationStatusValue[] allValues() {
        return new TransformationStatusValue[]{SUCCEEDED, FAILED_DUE_TO_TIMEOUT, FAILED_DUE_TO_CANCEL, FAILED_UNKNOWN_REASON};
    }
}

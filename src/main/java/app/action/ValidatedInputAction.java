package app.action;

import java.util.Objects;

import filter.Filter;

/**
 * Holds the length limits and error texts that InputTextWatcher applies to an input, plus the
 * mutable errorShown latch.
 */
public class ValidatedInputAction extends AbstractAction {
    public final String inputId;
    public final int minLength;
    public final int maxLength;
    public final String minError;
    public final String maxError;
    // set once the input has reached the minimum length; enables the min error afterwards
    public boolean errorShown = false;

    /**
     * A limit of 0 means no limit, and the checks below run in order, so the first broken rule
     * decides the message.
     */
    public ValidatedInputAction(int priority, String inputId, int minLength, int maxLength, String minError, String maxError, Filter filter) {
        super(priority, filter);
        this.inputId = Objects.requireNonNull(inputId, "Object can not be null");
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.minError = minError;
        this.maxError = maxError;
        if (this.minLength < 0) {
            throw new IllegalStateException("InputTextMinLength must not be negative");
        }
        // This compares min and max only when a maximum is set; for example, min 5 with max 3
        // fails here.
        if (this.maxLength != 0 && minLength > maxLength) {
            throw new IllegalStateException("InputTextMinLength must not be greater than InputTextMaxLength");
        }
        if (this.maxLength < 0) {
            throw new IllegalStateException("InputTextMaxLength must not be negative");
        }
        // With a nonzero minimum, a maximum of 0 also fails here, since for example 3 > 0. A
        // minimum therefore needs a maximum of at least that size.
        if (this.minLength != 0 && this.minLength > this.maxLength) {
            throw new IllegalStateException("InputTextMaxLength must not be smaller than InputTextMinLength");
        }
        // Each positive limit needs a non-empty error text. For example, min 2, max 10 and an
        // empty maxError pass the minimum checks but fail at the maximum one.
        if (this.minLength > 0 && (minError == null || minError.isEmpty())) {
            throw new IllegalStateException("InputTextMinError must not be null or empty because InputTextMinLength is set");
        }
        if (this.maxLength > 0 && (maxError == null || maxError.isEmpty())) {
            throw new IllegalStateException("InputTextMaxError must not be null or empty because InputTextMaxLength is set");
        }
    }
}

/*
 * Contract for a screen that shows one failure kind and can be shown or hidden.
 */
package app.pipeline.failed;

public interface ErrorScreen {
    void showError(ErrorType errorType);

    void setVisibility(boolean visibility);
}

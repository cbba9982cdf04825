/*
 * Contract for the celebrity detail presenter. hide closes the detail, and attach and detach
 * bracket listener registration.
 */
package app.celebrity;

public interface CelebrityDetailLifecycle {
    void hide();

    void onAttachedToWindow();

    void onDetachedFromWindow();
}

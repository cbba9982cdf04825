/*
 * Lets the presenter attach a listener to the main-activity manager, or detach it.
 */
package app.mainactivity;

public interface MainActivityManager {
    void setMainActivityListener(MainActivityManagerListener listener);

    interface MainActivityManagerListener {
    }
}

package app.camera2;

/** Tracks whether the camera is started */
public interface CameraSession {
    void start();

    void stop();

    void addListener(CameraSessionListener listener);

    void removeListener(CameraSessionListener listener);

    /**
     * Reflects the last start or stop call; listeners read it in onStateChanged.
     */
    boolean isStarted();

    /** Informs listeners when the camera session starts or stops */
    interface CameraSessionListener {
        void onStateChanged();
    }
}

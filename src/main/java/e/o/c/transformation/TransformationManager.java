/*
 * Contract for starting an image transformation, retrying or cancelling it, and exposing its
 * progress as a ProcessingState. Listeners get a bare onProcessingChanged call and must call
 * getState() to learn the new value.
 */
package e.o.c.transformation;

import app.transformation.Transformation;

public interface TransformationManager {

    void startTransformation(Transformation transformation);

    void removeListener(TransformationListener listener);

    void retry();

    void cancelAll();

    void addListener(TransformationListener listener);

    Transformation getTransformation();

    TransformationManager.ProcessingState getState();

    enum ProcessingState {
        IDLE,
        LOADING_01_START,
        LOADING_02_SETUP,
        LOADING_03_TRANSFORM,
        FAILED,
        FAILED_NO_FACE_DETECTED,
        SUCCEED,
    }

    interface TransformationListener {
        void onProcessingChanged();
    }

}

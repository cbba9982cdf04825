/*
 * Relays each completion from the face request queue to every transformation listener as
 * onProcessingChanged, iterating the manager's shared listener list.
 */
package e.o.c.transformation;

import jalvero.job.FaceRequestQueue;

public final class JalveRoCallbackAdapter implements FaceRequestQueue.Callback {

    public final TransformationManagerImpl manager;

    @Override
    public void onComplete() {
        for (TransformationManager.TransformationListener listener : manager.listeners) {
            listener.onProcessingChanged();
        }
    }

    public JalveRoCallbackAdapter(TransformationManagerImpl manager) {
        this.manager = manager;
    }
}

/*
 * Forwards each processing change to the presenter, which reloads the output photo so the screen
 * shows the latest file.
 */
package e.o.c.resultphoto;

import e.o.c.transformation.TransformationManager;

public final class ResultTransformationListener implements TransformationManager.TransformationListener {

    public final ResultPhotoPresenter presenter;

    public ResultTransformationListener(ResultPhotoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onProcessingChanged() {
        this.presenter.loadOutputPhoto();
    }
}

/*
 * Drives the result photo screen for ResultPhotoView2. Attaching registers a transformation
 * listener, shows the fixed output file from the app files directory and picks the screen's view
 * type from the current transformation. Detaching removes that same listener. While attached, each
 * processing change reloads the file. The two click handlers only start a selection flow of the
 * matching type.
 */
package e.o.c.resultphoto;

import app.transformation.Transformation;
import app.selection.SelectionManager;
import e.o.c.transformation.TransformationManager;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ResultPhotoPresenter implements UserActions {

    public final ResultScreen screen;
    public final File filesDir;
    public final SelectionManager photoSelectionViewManager;
    public final TransformationManager transformationPipelineManager;
    public final ResultTransformationListener transformationListener;

    public ResultPhotoPresenter(ResultScreen screen, File filesDir, SelectionManager photoSelectionViewManager, TransformationManager transformationPipelineManager) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(filesDir, "filesDir");
        Intrinsics.checkNotNullParameter(photoSelectionViewManager, "photoSelectionViewManager");
        Intrinsics.checkNotNullParameter(transformationPipelineManager, "transformationPipelineManager");
        this.screen = screen;
        this.filesDir = filesDir;
        this.photoSelectionViewManager = photoSelectionViewManager;
        this.transformationPipelineManager = transformationPipelineManager;
        // Built once so that onDetachedFromWindow removes exactly the instance that
        // onAttachedToWindow added.
        this.transformationListener = new ResultTransformationListener(this);
    }

    public final void loadOutputPhoto() {
        ResultScreen resultScreen = this.screen;
        // The path is fixed, so every reload reads whatever output_photo.jpg holds at that moment.
        String absolutePath = new File(this.filesDir, "output_photo.jpg").getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "outputFile.absolutePath");
        resultScreen.loadPhoto(absolutePath);
    }

    @Override
    public void onFaceMixClicked() {
        this.photoSelectionViewManager.start(SelectionManager.SelectionType.FACEMIX);
    }

    @Override
    public void onEditProfileClicked() {
        this.photoSelectionViewManager.start(SelectionManager.SelectionType.EDIT_PROFILE);
    }

    @Override
    public void onAttachedToWindow() {
        // Each attach adds the listener again, relying on the removal at detach to keep one
        // registration per attachment.
        this.transformationPipelineManager.addListener(this.transformationListener);
        loadOutputPhoto();
        Transformation transformation = this.transformationPipelineManager.getTransformation();
        ResultViewType viewType;
        // With no current transformation, the screen keeps its present view type.
        if (transformation == null) {
            viewType = null;
        } else if (Intrinsics.areEqual(transformation.categoryId, "category_baby")) {
            viewType = ResultViewType.FACE_MIX;
        } else {
            viewType = ResultViewType.SIMPLE_TRANSFORMATION;
        }
        if (viewType != null) {
            this.screen.setViewType(viewType);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        this.transformationPipelineManager.removeListener(this.transformationListener);
    }
}

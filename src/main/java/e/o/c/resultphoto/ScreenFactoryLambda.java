/*
 * Produces the UserActions for one ResultPhotoView2 when its lazy is first read. In edit mode it
 * returns a do-nothing implementation. Otherwise it builds a ResultPhotoPresenter that talks back
 * to the same view through a ResultViewBinder. That presenter uses the files directory, selection
 * manager and transformation manager taken from AppComponents.instance.
 */
package e.o.c.resultphoto;

import app.di.AppComponents;
import app.selection.SelectionManager;
import e.o.c.transformation.TransformationManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

public final class ScreenFactoryLambda extends Lambda implements Function0 {

    public final ResultPhotoView2 $view;

    @Override
    public Object invoke() {
        ResultPhotoView2 resultPhotoView = this.$view;
        Object userAction;
        boolean edit_mode = resultPhotoView.isInEditMode();
        // isInEditMode is true inside layout editing tools, so layout previews never touch
        // AppComponents.
        if (edit_mode != false) {
            userAction = new NoOpUserActions();
        } else {
            ResultViewBinder binder = new ResultViewBinder(resultPhotoView);
            AppComponents components = AppComponents.instance;
            // Throws if AppComponents.instance is not set yet, so the view must not be attached or
            // clicked before it is.
            Intrinsics.checkNotNull(components);
            File filesDir = components.appContext.getFilesDir();
            Intrinsics.checkNotNullExpressionValue(filesDir, "ToonifyGraph.getContext().filesDir");
            AppComponents selectionComponents = AppComponents.instance;
            Intrinsics.checkNotNull(selectionComponents);
            SelectionManager selectionManager = (SelectionManager) selectionComponents.selectionManager.getValue();
            AppComponents transformationComponents = AppComponents.instance;
            Intrinsics.checkNotNull(transformationComponents);
            TransformationManager transformationManager = (TransformationManager) transformationComponents.transformationManager.getValue();
            userAction = new ResultPhotoPresenter(binder, filesDir, selectionManager, transformationManager);
        }
        return userAction;
    }

    public ScreenFactoryLambda(ResultPhotoView2 view) {
        super(0);
        this.$view = view;
    }
}

/*
 * Kotlin Function0 that builds the ScreenActions for a failed view. It returns a NoOpScreen in
 * layout edit mode. Otherwise it returns a PipelineFailedPresenter wired to a FailedViewPresenter
 * and to four app-wide services from AppComponents.
 */
package app.pipeline.failed;

import app.di.AppComponents;
import app.network2.ConnectivityChecker;
import app.selection.SelectionManager;
import e.o.c.transformation.TransformationManager;

import com.ralvalor.toonify.pipeline_failed_view.PipelineFailedView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PresenterFactory extends Lambda implements Function0 {
    public final PipelineFailedView view;

    public PresenterFactory(PipelineFailedView view) {
        // Arity 0, matching Function0.
        super(0);
        this.view = view;
    }

    @Override
    public Object invoke() {
        PipelineFailedView view = this.view;
        int i = PipelineFailedView.defaultValue;

        // Returning early in edit mode means AppComponents is never read while the view is shown
        // in the layout editor.
        if (view.isInEditMode()) {
            return new NoOpScreen();
        }

        FailedViewPresenter screen = new FailedViewPresenter(view);

        AppComponents components = AppComponents.instance;
        // Throws if AppComponents.instance is not set yet, so this factory must run after the app
        // components exist.
        Intrinsics.checkNotNull(components);
        // Each service comes from its holder through getValue and is cast to the type the
        // presenter constructor takes.
        ConnectivityChecker networkConnectionManager = (ConnectivityChecker) components.connectivityChecker.getValue();
        AppComponents components1 = AppComponents.instance;
        Intrinsics.checkNotNull(components1);
        SelectionManager photoSelectionViewManager = (SelectionManager) components1.selectionManager.getValue();
        AppComponents components2 = AppComponents.instance;
        Intrinsics.checkNotNull(components2);
        PipelineFailedViewManager pipelineFailedViewManager = (PipelineFailedViewManager) components2.pipelineFailedViewManager.getValue();
        AppComponents components3 = AppComponents.instance;
        Intrinsics.checkNotNull(components3);
        TransformationManager transformationPipelineManager = (TransformationManager) components3.transformationManager.getValue();

        return new PipelineFailedPresenter(screen, networkConnectionManager,
                photoSelectionViewManager, pipelineFailedViewManager, transformationPipelineManager);

    }
}

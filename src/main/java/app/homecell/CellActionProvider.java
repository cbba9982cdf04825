/*
 * Zero-argument factory that builds a cell's click action when the cell view first reads its lazy
 * holder. In layout-editor mode it returns a no-op action; otherwise it returns an action wired to
 * the app-wide category detail view manager.
 */
package app.homecell;

import app.category2.CategoryDetailViewManager;
import app.di.AppComponents;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CellActionProvider extends Lambda implements Function0 {
    public final HomeMoreCellView cellView;

    @Override
    public Object invoke() {
        CellUserAction action;

        if (cellView.isInEditMode()) {
            action = new NoOpCellAction();
        } else {
            AppComponents appComponents = AppComponents.instance;
            // Throws NullPointerException if the component container has not been set yet.
            Objects.requireNonNull(appComponents);
            CategoryDetailViewManager viewManager = (CategoryDetailViewManager) appComponents.categoryDetailViewManager.getValue();
            action = new CategoryDetailUserAction(viewManager);
        }

        return action;
    }

    public CellActionProvider(HomeMoreCellView cellView) {
        super(0);
        this.cellView = cellView;
    }
}

/*
 * Creates the lifecycle object for a CategoryDetailView as a zero-argument function. It returns
 * either a presenter wired to a CategoryDetailScreenImpl and four app-wide dependencies, or a
 * no-op lifecycle in edit mode.
 */
package app.category2;

import app.backpress.BackPressHandler;

import app.di.AppComponents;

import analytics.events.EventTracker;

import app.transformation.TransformationProvider;

import com.ralvalor.toonify.category_detail_view.CategoryDetailView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CategoryDetailScreenProvider extends Lambda implements Function0 {
    public final CategoryDetailView view;

    public CategoryDetailScreenProvider(CategoryDetailView categoryDetailView) {
        super(0);
        this.view = categoryDetailView;
    }

    @Override
    public Object invoke() {
        // In edit mode the view is being rendered by layout tools, so AppComponents is not touched
        // and nothing is wired.
        if (this.view.isInEditMode()) {
            return new NoOpCategoryDetailLifecycle();
        }
        // Outside edit mode, each call builds a new presenter and screen around the same view.
        return new CategoryDetailPresenter(new CategoryDetailScreenImpl(this.view), (CategoryDetailViewManager) AppComponents.instance.categoryDetailViewManager.getValue(), (EventTracker) AppComponents.instance.eventTracker.getValue(), (BackPressHandler) AppComponents.instance.backPressHandler.getValue(), (TransformationProvider) AppComponents.instance.transformationProvider.getValue());
    }
}

/*
 * Zero-argument function that CategoryRowView's lazy value calls to build its presenter. In edit
 * mode it returns the no-op presenter without touching app components; otherwise it wraps the view
 * in a CategoryRowBinder and takes the detail view manager, category repository and transformation
 * provider from the shared AppComponents instance.
 */
package app.home.categoryrow;

import app.category.CategoryRepository;
import app.category2.CategoryDetailViewManager;
import app.di.AppComponents;
import app.transformation.TransformationProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PresenterFactory extends Lambda implements Function0 {
    public final CategoryRowView view;

    @Override
    public Object invoke() {
        CategoryRowView view = this.view;
        Object presenter;
        // isInEditMode is true when the view is drawn inside layout tools rather than a running
        // app.
        if (view.isInEditMode()) {
            presenter = new NoOpCategoryRowPresenter();
        } else {
            CategoryRowBinder screen = new CategoryRowBinder(view);
            AppComponents appComponents = AppComponents.instance;
            // Throws if AppComponents.instance is not set when the row first needs its presenter.
            Intrinsics.checkNotNull(appComponents);
            CategoryDetailViewManager categoryDetailViewManager =
                    (CategoryDetailViewManager) appComponents.categoryDetailViewManager.getValue();
            appComponents = AppComponents.instance;
            Intrinsics.checkNotNull(appComponents);
            CategoryRepository categoryRepository = (CategoryRepository) appComponents.categoryRepository.getValue();
            appComponents = AppComponents.instance;
            Intrinsics.checkNotNull(appComponents);
            TransformationProvider transformationRepository =
                    (TransformationProvider) appComponents.transformationProvider.getValue();
            presenter = new CategoryRowPresenterImpl(screen, categoryDetailViewManager, categoryRepository,
                    transformationRepository);
        }
        return presenter;
    }

    public PresenterFactory(CategoryRowView view) {
        // Arity 0 matches Function0.
        super(0);
        this.view = view;
    }
}

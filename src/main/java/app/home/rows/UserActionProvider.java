/*
 * Function0 that builds a HomeRowView's user action on first use. In edit mode it returns
 * NoOpHomeRowAction. Otherwise it wraps the view in HomeRowsBinder and fetches the category
 * repository and transformation provider from AppComponents.instance to build a
 * HighlightedRowPresenter.
 */
package app.home.rows;

import app.category.CategoryRepository;
import app.di.AppComponents;
import app.transformation.TransformationProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserActionProvider extends Lambda implements Function0 {

    public final HomeRowView homeView;

    @Override
    public Object invoke() {
        Object userAction;
        if (!this.homeView.isInEditMode()) {
            HomeRowsBinder screen = new HomeRowsBinder(this.homeView);
            AppComponents components = AppComponents.instance;
            // checkNotNull throws NullPointerException when AppComponents.instance is null, so the
            // singleton must exist before the row is first attached or bound.
            Intrinsics.checkNotNull(components);
            CategoryRepository categoryRepository = (CategoryRepository) components.categoryRepository.getValue();
            AppComponents appComponents = AppComponents.instance;
            Intrinsics.checkNotNull(appComponents);
            TransformationProvider transformationRepository = (TransformationProvider) appComponents.transformationProvider.getValue();
            userAction = new HighlightedRowPresenter(screen, categoryRepository, transformationRepository);
        } else {
            userAction = new NoOpHomeRowAction();
        }

        return userAction;
    }

    public UserActionProvider(HomeRowView homeView) {
        super(0);
        this.homeView = homeView;
    }
}

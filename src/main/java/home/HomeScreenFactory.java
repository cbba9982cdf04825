/*
 * Zero-argument function that picks the attach listener for a HomeView. In the layout editor it
 * returns a no-op listener; otherwise it returns a HomePresenter wired to a HomeRowsScreen over
 * the same view and to repositories taken from AppComponents.
 */
package home;

import androidx.annotation.NonNull;

import com.ralvalor.toonify.home_view.HomeView;

import app.category.CategoryRepository;
import app.di.AppComponents;
import app.transformation.TransformationProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeScreenFactory extends Lambda<WindowAttachListener> implements Function0<WindowAttachListener> {

    public final HomeView view;

    public HomeScreenFactory(HomeView view) {
        super(0);
        this.view = view;
    }

    @Override
    @NonNull
    public WindowAttachListener invoke() {
        // Edit mode returns early, so layout previews never touch AppComponents.
        if (view.isInEditMode()) {
            return new NoOpWindowListener();
        }
        else {
            HomeScreen screen = new HomeRowsScreen(view);
            AppComponents components = AppComponents.instance;
            // Outside edit mode AppComponents.instance must already exist, or checkNotNull throws
            // NullPointerException.
            Intrinsics.checkNotNull(components);
            CategoryRepository categoryRepository = (CategoryRepository) components.categoryRepository.getValue();
            TransformationProvider transformationRepository = (TransformationProvider) components.transformationProvider.getValue();
            return new HomePresenter(screen, categoryRepository, transformationRepository);
        }
    }
}

/*
 * Builds the callbacks object for a category detail top bar when invoked as a no-argument
 * function. In the layout editor it returns a do-nothing presenter. Otherwise it wraps the bar in
 * a TopBarScreen and takes five collaborators from the app-wide component holder to build a real
 * presenter. Each call builds a new presenter.
 */
package app.categorydetail;

import app.category.CategoryRepository;
import app.category2.CategoryDetailViewManager;
import app.di.AppComponents;
import app.selection.SelectionManager;
import app.photos.VolumeStore;
import analytics.events.EventTracker;
import com.ralvalor.toonify.category_detail_top_bar_view.CategoryDetailTopBarView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PresenterProvider extends Lambda<CategoryDetailCallbacks> implements Function0<CategoryDetailCallbacks> {
    public final CategoryDetailTopBarView topBarView;

    public PresenterProvider(CategoryDetailTopBarView categoryDetailTopBarView) {
        super(0);
        this.topBarView = categoryDetailTopBarView;
    }

    @Override
    public CategoryDetailCallbacks invoke() {
        CategoryDetailTopBarView topBarView = this.topBarView;
        CategoryDetailCallbacks presenter;
        if (topBarView.isInEditMode()) {
            // The layout editor gets a presenter without dependencies.
            presenter = new NoOpPresenter();
        } else {
            TopBarScreen screen = new TopBarScreen(topBarView);
            // AppComponents.instance is read and null-checked again before each lookup; if the
            // holder has not been set up, the first check throws and no presenter is made.
            AppComponents components = AppComponents.instance;
            Intrinsics.checkNotNull(components);
            // Each getValue() result is cast to the constructor's parameter type, and the
            // presenter constructor then rejects a null for any of them.
            CategoryDetailViewManager categoryDetailViewManager = (CategoryDetailViewManager) components.categoryDetailViewManager.getValue();
            components = AppComponents.instance;
            Intrinsics.checkNotNull(components);
            CategoryRepository categoryRepository = (CategoryRepository) components.categoryRepository.getValue();
            components = AppComponents.instance;
            Intrinsics.checkNotNull(components);
            EventTracker eventManager = (EventTracker) components.eventTracker.getValue();
            components = AppComponents.instance;
            Intrinsics.checkNotNull(components);
            SelectionManager photoSelectionViewManager = (SelectionManager) components.selectionManager.getValue();
            components = AppComponents.instance;
            Intrinsics.checkNotNull(components);
            VolumeStore profilePhotoManager = (VolumeStore) components.volumeStore.getValue();
            presenter = new CategoryDetailPresenter(screen, categoryDetailViewManager, categoryRepository, eventManager, photoSelectionViewManager, profilePhotoManager);
        }
        return presenter;
    }
}

/*
 * Drives the category detail top bar. Clicks are logged to the event tracker and then passed to
 * the detail view manager or the photo selection manager. Two listener objects keep the title and
 * profile photo in step with the current category and the stored photo path. Listeners are
 * registered on window attach, which also pushes the current state to the screen, and removed on
 * detach, so attach and detach calls are expected to come in pairs.
 */
package app.categorydetail;

import app.category.Category;
import app.category.CategoryRepository;
import app.category2.CategoryDetailViewManager;
import app.selection.SelectionManager;
import app.photos.VolumeStore;
import analytics.events.CategoryDetailsBackAction;
import analytics.events.EventTracker;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryDetailPresenter implements CategoryDetailCallbacks {
    /**
     * Created once per presenter so that onDetachedFromWindow removes the same instance
     * onAttachedToWindow added; the same holds for profilePhotoListener.
     */
    public final CategoryChangeListener categoryListener;
    public final CategoryDetailViewManager categoryDetailViewManager;
    public final CategoryRepository categoryRepository;
    public final EventTracker eventManager;
    public final SelectionManager photoSelectionViewManager;
    public final VolumeStore profilePhotoManager;
    public final ProfilePhotoListener profilePhotoListener;
    public final CategoryDetailScreen screen;

    public CategoryDetailPresenter(CategoryDetailScreen screen, CategoryDetailViewManager categoryDetailViewManager, CategoryRepository categoryRepository, EventTracker eventManager, SelectionManager photoSelectionViewManager, VolumeStore profilePhotoManager) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(categoryDetailViewManager, "categoryDetailViewManager");
        Intrinsics.checkNotNullParameter(categoryRepository, "categoryRepository");
        Intrinsics.checkNotNullParameter(eventManager, "eventManager");
        Intrinsics.checkNotNullParameter(photoSelectionViewManager, "photoSelectionViewManager");
        Intrinsics.checkNotNullParameter(profilePhotoManager, "profilePhotoManager");
        this.screen = screen;
        this.categoryDetailViewManager = categoryDetailViewManager;
        this.categoryRepository = categoryRepository;
        this.eventManager = eventManager;
        this.photoSelectionViewManager = photoSelectionViewManager;
        this.profilePhotoManager = profilePhotoManager;
        this.categoryListener = new CategoryChangeListener(this);
        this.profilePhotoListener = new ProfilePhotoListener(this);
    }

    @Override
    public void onEditProfileClick() {
        this.eventManager.trackCategoryDetailsProfileClicked();
        this.photoSelectionViewManager.start(SelectionManager.SelectionType.EDIT_PROFILE);
    }

    @Override
    public void onBackClick() {
        this.eventManager.trackCategoryDetailsBackClicked(CategoryDetailsBackAction.SOFTWARE_BUTTON);
        this.categoryDetailViewManager.stop();
    }

    /**
     * Sets the title from the category the view manager currently shows. A null id, or an id the
     * repository cannot find, gives a null title. Otherwise the title is the long name, a space,
     * then the emoji, so a long name "Pets" yields "Pets " followed by its emoji.
     */
    public final void updateTitle() {
        CategoryDetailScreen categoryDetailScreen = this.screen;
        String categoryId = this.categoryDetailViewManager.getCategoryId();
        Category category = null;
        if (categoryId != null) {
            category = this.categoryRepository.findCategory(categoryId);
        }
        categoryDetailScreen.setTitle(category == null ? null : category.longName + " " + category.emoji);
    }

    @Override
    public void onAttachedToWindow() {
        // Listeners are added before the photo path and title are read, and the current values are
        // then pushed directly, so the screen is filled even if no change event ever arrives.
        this.categoryDetailViewManager.addListener(this.categoryListener);
        this.profilePhotoManager.addListener(this.profilePhotoListener);
        this.screen.setProfilePhoto(this.profilePhotoManager.getProfilePhotoPath());
        updateTitle();
    }

    @Override
    public void onDetachedFromWindow() {
        this.categoryDetailViewManager.removeListener(this.categoryListener);
        this.profilePhotoManager.removeListener(this.profilePhotoListener);
    }
}

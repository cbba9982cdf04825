/*
 * Handles back presses for the category detail screen. If a category is open, it logs the native
 * back button, closes the category and returns true; otherwise it returns false with no side
 * effects.
 */
package app.category2;

import app.backpress.BackPressHandler;

import analytics.events.CategoryDetailsBackAction;

public final class CategoryBackHandler extends BackPressHandler.BackPressListener {
    public final CategoryDetailPresenter presenter;

    public CategoryBackHandler(CategoryDetailPresenter categoryDetailPresenter, BackPressHandler.BackPressListener.ScreenType screenType) {
        super(screenType);
        this.presenter = categoryDetailPresenter;
    }

    @Override
    public boolean handleBackPress() {
        boolean open = false;
        if (this.presenter.viewManager.getCategoryId() != null) {
            open = true;
        }
        if (!open) {
            return false;
        }
        this.presenter.eventManager.trackCategoryDetailsBackClicked(CategoryDetailsBackAction.ANDROID_NATIVE_BUTTON);
        // stop() clears the category id and notifies listeners, and CategoryDetailListener then
        // hides the view with animation.
        this.presenter.viewManager.stop();
        return true;
    }
}

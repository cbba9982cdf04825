/*
 * Reacts to a category row's clicks, binding and window attachment.
 */
package app.home.categoryrow;

public interface CategoryRowPresenter {
    void onMoreClicked();

    void bind(CategoryRowViewModel homeViewCategoryRowViewModel);

    void onAttachedToWindow();

    void onDetachedFromWindow();
}

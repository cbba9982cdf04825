/*
 * Actions a category row forwards to its presenter: bind, attach, detach.
 */
package home.category;

public interface CategoryUserAction {
    void bindViewModel(HomeViewCategoryListRowViewModel homeViewCategoryListRowViewModel);

    void onAttachedToWindow();

    void onDetachedFromWindow();
}

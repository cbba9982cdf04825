/*
 * Attach and detach hooks for the category detail view, implemented by CategoryDetailPresenter and
 * NoOpCategoryDetailLifecycle.
 */
package app.category2;

public interface CategoryDetailLifecycle {
    void onAttachedToWindow();

    void onDetachedFromWindow();
}

/*
 * Callbacks a category detail top bar forwards: window attach, window detach, and two clicks.
 */
package app.categorydetail;

public interface CategoryDetailCallbacks {
    void onAttachedToWindow();

    void onBackClick();

    void onDetachedFromWindow();

    void onEditProfileClick();
}

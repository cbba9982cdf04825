/*
 * Calls the view forwards to its presenter: start, attach and detach, and three click actions.
 */
package app.dalnenor.selection;

public interface PresenterLifecycle {

   void start();

   void onFacemixClicked();

   void onEditProfileClicked();

   void onPrimaryClicked();

   void onAttachedToWindow();

   void onDetachedFromWindow();

}

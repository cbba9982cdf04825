/*
 * Events the result view forwards: two clicks plus its attach and detach.
 */
package e.o.c.resultphoto;

public interface UserActions {
    void onFaceMixClicked();

    void onEditProfileClicked();

    void onAttachedToWindow();

    void onDetachedFromWindow();
}

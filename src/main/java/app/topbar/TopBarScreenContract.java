/*
 * View side of the top bar, covering store button visibility and the profile picture.
 */
package app.topbar;

public interface TopBarScreenContract {
    void setVisible(boolean visible);

    void loadProfilePicture(String photoPath);
}

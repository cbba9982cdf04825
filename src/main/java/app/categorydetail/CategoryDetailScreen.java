/*
 * View that the presenter writes the title and profile photo into; the title may be null.
 */
package app.categorydetail;

public interface CategoryDetailScreen {
    void setProfilePhoto(String filename);

    void setTitle(String title);
}

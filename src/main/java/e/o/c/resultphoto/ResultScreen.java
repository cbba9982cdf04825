/*
 * What the presenter needs: setting the view type and loading a photo path.
 */
package e.o.c.resultphoto;

public interface ResultScreen {
    void setViewType(ResultViewType viewType);
    void loadPhoto(String photoPath);
}

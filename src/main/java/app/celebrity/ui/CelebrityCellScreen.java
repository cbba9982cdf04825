/*
 * Lists what the presenter asks of its view: show an image, where null is passed as well, and
 * toggle the loading indicator.
 */
package app.celebrity.ui;

public interface CelebrityCellScreen {
    void showImage(String url);
    void setLoadingVisible(boolean visible);
}

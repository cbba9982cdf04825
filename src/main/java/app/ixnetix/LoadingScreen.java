/*
 * Display operations the loading presenter drives, covering progress, text, visibility, layout and
 * which photos appear.
 */
package app.ixnetix;

public interface LoadingScreen {

    void setProgress(int progress);

    void setTitle(String title);

    void setMessage(int message);

    void setVisibility(boolean visible);

    void setViewType(LoadingViewType viewType);

    void showSourceImage(String fileUri);

    void showTargetImage(String fileUri);

    void showOverlayImage(String fileUri);
}

/*
 * Operations a presenter uses on the result view: loading indicator, visibility, list items,
 * photo.
 */
package app.result;

import java.io.File;
import java.util.List;

public interface ResultScreen {
    void hideLoading();

    boolean isLoading();

    void setItems(List<? extends Object> list);

    void setVisibility(boolean visible);

    void showLoading();

    void showPhoto(File file);
}

package resultnext;

import androidx.annotation.DrawableRes;

/**
 * View side of a result cell: it shows a thumbnail and toggles a spinner.
 */
public interface ResultNextScreen {
    void showImage(@DrawableRes Integer image);

    /**
     * @param visible is the loading indeterminate spinner visible
     */
    void setLoadingVisible(boolean visible);
}

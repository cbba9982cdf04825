/*
 * What the presenter asks of the view: set cells, scroll to the top, show or hide.
 */
package app.category2;

import java.util.List;

public interface CategoryDetailScreen {
    void scrollToTop();

    void showCells(List<? extends Object> cells);

    void updateVisibility(boolean visible, boolean animated);
}

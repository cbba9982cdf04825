/*
 * View operations the celebrity detail presenter needs. The second flag of setVisibleAnimated
 * chooses between a slide and an instant change.
 */
package app.celebrity;

import java.util.List;

public interface CelebrityDetailScreen {

    void scrollToTop();

    void setCells(List<? extends Object> cells);

    void setVisibleAnimated(boolean visible, boolean isAnimated);
}

/*
 * Display setters the presenter calls; null means no matching highlight.
 */
package app.home.transformation.highlight;

public interface HighlightCellScreen {
    void setColor(Integer num);

    void setImage(Integer num);

    void setSubtitle(Integer num);

    void setTitle(Integer num);
}

/*
 * Callbacks a highlight cell view forwards to whatever handles its user actions.
 */
package app.home.transformation.highlight;

public interface CellUserActions {
    void onAttachedToWindow();

    void onClicked();

    void onDetachedFromWindow();

    void setViewModel(HighlightCellViewModel highlightCellViewModel);
}

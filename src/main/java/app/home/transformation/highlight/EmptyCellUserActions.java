/*
 * No-op handler for highlight cell callbacks, so a cell can run without any app dependencies.
 */
package app.home.transformation.highlight;

/**
 * PresenterInitializer returns this when the view is in edit mode, and every callback, including
 * setViewModel, ignores its input.
 */
public final class EmptyCellUserActions implements CellUserActions {
    @Override // app.home.transformation.highlight.CellUserActions
    public void setViewModel(HighlightCellViewModel highlightCellViewModel) {
    }

    @Override // app.home.transformation.highlight.CellUserActions
    public void onAttachedToWindow() {
    }

    @Override // app.home.transformation.highlight.CellUserActions
    public void onDetachedFromWindow() {
    }

    @Override // app.home.transformation.highlight.CellUserActions
    public void onClicked() {
    }
}

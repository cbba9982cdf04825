/*
 * Presenter contract to which a HomeRowView forwards its lifecycle and row model.
 */
package app.home.rows;

public interface HomeRowUserAction {

  void onAttachedToWindow();

  void onDetachedFromWindow();

  void onRowModelChanged(HighlightedRowViewModel homeViewTransformationHighlightedRowViewModel);

}

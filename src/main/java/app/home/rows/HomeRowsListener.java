/*
 * Callback that receives the complete cell list for a highlight row.
 */
package app.home.rows;

import app.home.transformation.highlight.HighlightCellViewModel;

import java.util.List;

public interface HomeRowsListener {

  void onCellsChanged(List<HighlightCellViewModel> cells);

}

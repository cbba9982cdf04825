/*
 * Photo-selection view operations the presenter needs. It covers two cell lists, recent photos and
 * celebrities, plus scrolling and visibility for the screen and its recent-photo controls.
 */
package app.photoselection;

import app.celebrity.ui.CelebrityCellViewModel;
import app.photo.selection.PhotoSelectionRecentCellViewModel;

import java.util.List;

public interface PhotoSelectionScreen {

    void scrollToTop();

    void setCells(List<PhotoSelectionRecentCellViewModel> cells);

    void setControlsVisible(boolean visible);

    void setResultCells(List<CelebrityCellViewModel> cells);

    void setVisibility(boolean visible);
}

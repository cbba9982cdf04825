/*
 * Applies presenter updates to the photo-selection view. Each cell list replaces its adapter's
 * items and calls notifyDataSetChanged, which redraws the whole list. Visibility flags become
 * Android's VISIBLE (0) or GONE (8).
 */
package app.photoselection;

import app.celebrity.ui.CelebrityCellViewModel;
import app.photo.selection.PhotoSelectionRecentCellViewModel;

import com.ralvalor.toonify.photo_selection_view.PhotoSelectionView;

import java.util.List;

public final class PhotoSelectionScreenImpl implements PhotoSelectionScreen {
    public final PhotoSelectionView view;

    public PhotoSelectionScreenImpl(PhotoSelectionView view) {
        this.view = view;
    }

    @Override
    public void setCells(List<PhotoSelectionRecentCellViewModel> cells) {
        PhotoCellAdapter photoCellAdapter = this.view.recentAdapter;
        photoCellAdapter.setItems(cells);
        photoCellAdapter.notifyDataSetChanged();
    }

    @Override
    public void scrollToTop() {
        // Both recyclers are reset, so an opened selection starts with the first celebrity and the
        // first recent photo.
        this.view.celebrityRecycler.scrollToPosition(0);
        this.view.recentRecycler.scrollToPosition(0);
    }

    @Override
    public void setControlsVisible(boolean visible) {
        // The recent-photo recycler and its label are shown or hidden together, so the label never
        // appears without its list.
        this.view.recentRecycler.setVisibility(visible ? 0 : 8);
        this.view.recentLabel.setVisibility(visible ? 0 : 8);
    }

    @Override
    public void setResultCells(List<CelebrityCellViewModel> cells) {
        PhotoSelectionCellAdapter photoSelectionCellAdapter = this.view.celebrityAdapter;
        photoSelectionCellAdapter.setItems(cells);
        photoSelectionCellAdapter.notifyDataSetChanged();
    }

    @Override
    public void setVisibility(boolean visible) {
        // This hides the entire photo-selection view, not only its lists.
        this.view.setVisibility(visible ? 0 : 8);
    }
}

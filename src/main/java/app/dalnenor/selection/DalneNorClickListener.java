package app.dalnenor.selection;

import android.view.View;

import com.ralvalor.toonify.baby_photo_selection_view.DalneNorSelectionView;

/**
 * Click listener without any visible effect.
 */
public final class DalneNorClickListener implements View.OnClickListener {

   /**
    * Shared instance; a click only reads DalneNorSelectionView.defaultStyle and changes no state.
    */
   public static final DalneNorClickListener INSTANCE = new DalneNorClickListener();

   @Override
   public final void onClick(final View view) {
      final int defaultStyle = DalneNorSelectionView.defaultStyle;
   }
}

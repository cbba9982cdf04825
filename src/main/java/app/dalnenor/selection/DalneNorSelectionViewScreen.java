/*
 * Turns screen calls into image requests built from the view's context, each aimed at
 * profilePhotoView or secondaryPhotoView, and into visibility changes on the whole view.
 */
package app.dalnenor.selection;

import android.view.View;

import com.ralvalor.toonify.R;
import com.ralvalor.toonify.baby_photo_selection_view.DalneNorSelectionView;

import ads.banner.AttributeParser;

/**
 * Renders the two photo slots of a DalneNorSelectionView and shows or hides the whole view.
 */
public final class DalneNorSelectionViewScreen implements DalneNorScreen {

   public final DalneNorSelectionView view;

   public DalneNorSelectionViewScreen(final DalneNorSelectionView view) {
      this.view = view;
   }

   @Override
   public void showFirstImage(String path) {
      // A known path is requested with a chain of request options. A null path instead requests
      // the baby_photo_selection_view_empty_icon drawable into the same slot.
      if (path != null) {
         AttributeParser.imageRequests(view.getContext())
                 .k()
                 .L(path)
                 .P()
                 .O(e.e.a.o.s.k_2.a_5)
                 .Q(true)
                 .H(view.profilePhotoView);
      } else {
         AttributeParser.imageRequests(view.getContext())
                 .q(R.drawable.baby_photo_selection_view_empty_icon)
                 .H(view.profilePhotoView);
      }
   }

   @Override
   public void showSecondImage(String path) {
      // Same two branches as showFirstImage, aimed at secondaryPhotoView.
      if (path != null) {
         AttributeParser.imageRequests(view.getContext())
                 .k()
                 .L(path)
                 .P()
                 .O(e.e.a.o.s.k_2.a_5)
                 .Q(true)
                 .H(view.secondaryPhotoView);
      } else {
         AttributeParser.imageRequests(view.getContext())
                 .q(R.drawable.baby_photo_selection_view_empty_icon)
                 .H(view.secondaryPhotoView);
      }
   }

   @Override
   public void setVisibility(boolean visible) {
      // Uses GONE rather than INVISIBLE, so a hidden view takes no layout space.
      view.setVisibility(visible ? View.VISIBLE : View.GONE);
   }
}

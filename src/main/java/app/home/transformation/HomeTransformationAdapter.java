/*
 * Maps HomeTransformationCellViewModel items onto HomeTransformationCellView rows for a
 * RecyclerView. It claims items of that type, creates a fresh cell for each holder, and binds by
 * handing the model to the cell, whose presenter does the loading work.
 */
package app.home.transformation;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HomeTransformationAdapter extends e.i.a.b {

   public static final class CellViewHolder extends RecyclerView.ViewHolder {
      public final HomeTransformationCellView cellView;

      public CellViewHolder(final HomeTransformationCellView view) {
         super(view);
         Intrinsics.checkNotNullParameter(view, "view");
         this.cellView = view;
      }
   }

   @Override
   public RecyclerView.ViewHolder c(ViewGroup viewGroup) {
      Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
      Context context = viewGroup.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "viewGroup.context");
      // The last argument 6 has the 4 bit set, so 6 & 4 = 4 selects style 0 and the 0 passed here
      // is ignored; attrs is null.
      HomeTransformationCellView cellView  = new HomeTransformationCellView(context, null, 0, 6);
      cellView.setLayoutParams(
              new RecyclerView.LayoutParams(-2, -2));
      return new CellViewHolder(cellView);
   }

   @Override
   public boolean d(Object o, List list, int i) {
      Intrinsics.checkNotNullParameter(o, "o");
      Intrinsics.checkNotNullParameter(list, "l");
      // Only the item type is checked; the list and the position are not used.
      return o instanceof HomeTransformationCellViewModel;
   }

   @Override
   public void e(Object o, RecyclerView.ViewHolder viewHolder, List list) {
      CellViewHolder holder = (CellViewHolder) viewHolder;
      Intrinsics.checkNotNullParameter(o, "item");
      Intrinsics.checkNotNullParameter(holder, "viewHolder");
      Intrinsics.checkNotNullParameter(list, "list");
      // Binding the same transformation id again is skipped by the presenter, because view models
      // compare by id.
      holder.cellView.setViewModel((HomeTransformationCellViewModel)o);
   }
}

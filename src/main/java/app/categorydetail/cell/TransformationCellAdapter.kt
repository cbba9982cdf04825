/*
 * Supplies RecyclerView cells for CategoryDetailViewTransformationCellViewModel items: d accepts
 * only that type, c builds a new wrap-content TransformationCellView inside a holder, and e hands
 * the item to that view, whose presenter does the rest.
 */
package app.categorydetail.cell;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import e.i.a.b;

/**
 * Adapter delegate that displays the transformation cells of a category detail.
 */
public class TransformationCellAdapter : b() {

    private class CellViewHolder(internal val cellView: TransformationCellView) :
        RecyclerView.ViewHolder(cellView)

    public override fun d(
        item: Any,
        items: List<*>,
        position: Int
    ): Boolean {
        return item is CategoryDetailViewTransformationCellViewModel
    }

    public override fun c(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val cellView = TransformationCellView(context = viewGroup.context)
        cellView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return CellViewHolder(cellView = cellView)
    }

    public override fun e(
        item: Any,
        viewHolder: RecyclerView.ViewHolder,
        list: List<*>
    ) {
        // These casts rely on d having accepted only this model type, so any other holder or item
        // type throws ClassCastException.
        val holder = viewHolder as CellViewHolder
        val model = item as CategoryDetailViewTransformationCellViewModel
        holder.cellView.setViewModel(model = model)
    }
}

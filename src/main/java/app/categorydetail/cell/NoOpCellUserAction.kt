/*
 * CellUserAction that does nothing, used while the view renders in edit mode.
 */
package app.categorydetail.cell;

internal class NoOpCellUserAction : CellUserAction {
    override fun bind(model: CategoryDetailViewTransformationCellViewModel?) = Unit
    override fun onAttachedToWindow() = Unit
    override fun onDetachedFromWindow() = Unit
    override fun onClicked() = Unit
}

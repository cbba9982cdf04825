package app.categorydetail.cell;

/**
 * Interface that handles the user interaction of a transformation cell in a category detail.
 */
interface CellUserAction {
    /**
     * In the presenter, a null model clears the thumbnail and an equal model is ignored.
     */
    fun bind(model: CategoryDetailViewTransformationCellViewModel?)

    fun onAttachedToWindow()
    fun onDetachedFromWindow()
    fun onClicked()
}

package app.categorydetail.cell;

/**
 * Interface that displays the status of a transformation cell in a category detail.
 */
interface CellScreen {
    /**
     * Takes a drawable resource id, or null when no thumbnail is known.
     */
    fun setImage(drawable: Int?)
    fun setLoading(loading: Boolean)
}

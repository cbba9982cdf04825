/*
 * Cell model; data-class equality on transformationId lets bind skip repeat binds.
 */
package app.categorydetail.cell;

data class CategoryDetailViewTransformationCellViewModel(
    val transformationId: String
)

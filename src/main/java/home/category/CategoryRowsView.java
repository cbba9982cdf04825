/*
 * Surface a category-row presenter uses to show its cells.
 */
package home.category;

import app.home.category.CategoryCellViewModel;

import java.util.List;

public interface CategoryRowsView {
    void setCells(List<CategoryCellViewModel> list);
}

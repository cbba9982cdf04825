/*
 * Output side of the category row: cell list, title and main cell.
 */
package app.home.categoryrow;

import app.home.transformation.cell.CellModel;

import java.util.List;

public interface CategoryRowScreen {
    void setCells(List<? extends Object> rows);

    void setTitle(String text);

    void setMainCellViewModel(CellModel cellModel);
}

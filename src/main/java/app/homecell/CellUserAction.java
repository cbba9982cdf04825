/*
 * Contract for what a more cell does: take its model and react to clicks.
 */
package app.homecell;

import androidx.annotation.NonNull;

public interface CellUserAction {

    public void setViewModel(@NonNull HomeCellMoreViewModel viewModel);

    public void onClicked();

}

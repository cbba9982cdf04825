/*
 * Contract a home transformation cell view uses to pass in its model, window lifecycle events and
 * clicks.
 */
package app.home.transformation.cell;

import androidx.annotation.NonNull;

/**
 * Presenter interface.
 */
public interface CellPresenter {

    void bindModel(@NonNull CellModel model);

    void onAttachedToWindow();

    void onDetachedFromWindow();

    void onClicked();
}

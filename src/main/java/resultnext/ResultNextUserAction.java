/*
 * Contract through which the cell view forwards its binding, lifecycle and click events.
 */
package resultnext;

public interface ResultNextUserAction {
    void setViewModel(ResultNextCellViewModel viewModel);

    void onAttachedToWindow();

    void onClicked();

    void onDetachedFromWindow();
}

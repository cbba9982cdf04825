/*
 * Lists what a cell forwards to its action handler: lifecycle, model binding and clicks.
 */
package app.celebrity.ui;

public interface CelebrityCellUserAction {
    void onAttachedToWindow();
    void bind(CelebrityCellViewModel viewModel);
    void onDetachedFromWindow();

    void onClicked();
}

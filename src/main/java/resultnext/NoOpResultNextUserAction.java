/*
 * Do-nothing user action returned in layout-editor preview, so previews build no presenter and
 * look up no dependencies.
 */
package resultnext;

public final class NoOpResultNextUserAction implements ResultNextUserAction {

    @Override
    public void setViewModel(ResultNextCellViewModel viewModel) {
    }

    @Override
    public void onAttachedToWindow() {
    }

    @Override
    public void onClicked() {
    }

    @Override
    public void onDetachedFromWindow() {
    }
}

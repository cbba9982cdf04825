/*
 * Presenter used in edit mode; every method does nothing, so a preview cell never reaches app
 * managers.
 */
package app.home.transformation;

/**
 * Empty implementation of {@link HomeCellUserAction} for preview purposes.
 */
public final class EmptyCellViewModel implements HomeCellUserAction {

   @Override
   public void setViewModel(final HomeTransformationCellViewModel viewModel) {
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

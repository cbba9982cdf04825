package app.home.transformation;

/**
 * Interface for user actions on transformation view.
 */
public interface HomeCellUserAction {

   /**
    * Binding an equal view model again changes nothing.
    */
   void setViewModel(HomeTransformationCellViewModel viewModel);

   void onAttachedToWindow();

   void onDetachedFromWindow();

   void onClicked();

}

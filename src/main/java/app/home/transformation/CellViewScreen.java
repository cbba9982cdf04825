package app.home.transformation;

/**
 * Interface to the transformation view screen.
 */
public interface CellViewScreen {

   /**
    * Null asks for a placeholder with no specific image.
    */
   void showPlaceholder(Integer Id);

   void setLoading(boolean loading);
}

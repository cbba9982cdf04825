/*
 * Display contract the presenter drives: two photo slots and overall visibility.
 */
package app.dalnenor.selection;

public interface DalneNorScreen {

   void showFirstImage(String path);

   void showSecondImage(String path);

   void setVisibility(boolean visible);
}

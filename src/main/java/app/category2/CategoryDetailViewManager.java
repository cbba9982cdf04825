/*
 * Holds the open category id, which is null when closed, and notifies CategoryChangeListener
 * instances on set and on stop.
 */
package app.category2;

public interface CategoryDetailViewManager {
    void addListener(CategoryChangeListener categoryChangeListener);

    String getCategoryId();

    void removeListener(CategoryChangeListener categoryChangeListener);

    void setCategoryId(String categoryId);

    void stop();

    interface CategoryChangeListener {
        void onCategoryChanged();
    }
}

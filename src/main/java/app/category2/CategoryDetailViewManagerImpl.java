/*
 * Keeps the open category id in memory and calls each registered listener, in registration order,
 * after every set or stop.
 */
package app.category2;

import java.util.ArrayList;
import java.util.List;

public final class CategoryDetailViewManagerImpl implements CategoryDetailViewManager {
    public String categoryId;
    public final List<CategoryChangeListener> listeners = new ArrayList<>();

    @Override
    public void setCategoryId(String categoryId) {
        // Notifies even when the id is unchanged. A listener must not add or remove listeners
        // during this loop, or the ArrayList iterator throws ConcurrentModificationException.
        this.categoryId = categoryId;
        for (CategoryChangeListener listener : this.listeners) {
            listener.onCategoryChanged();
        }
    }

    @Override
    public void removeListener(CategoryChangeListener categoryChangeListener) {
        this.listeners.remove(categoryChangeListener);
    }

    @Override
    public void addListener(CategoryChangeListener categoryChangeListener) {
        // Adding an already registered listener is ignored, so each listener runs once per change.
        if (!this.listeners.contains(categoryChangeListener)) {
            this.listeners.add(categoryChangeListener);
        }
    }

    @Override
    public String getCategoryId() {
        return this.categoryId;
    }

    @Override
    public void stop() {
        // Same effect as setCategoryId(null).
        this.categoryId = null;
        for (CategoryChangeListener listener : this.listeners) {
            listener.onCategoryChanged();
        }
    }
}

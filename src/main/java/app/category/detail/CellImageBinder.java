/*
 * Loads a drawable into a cell; the presenter passes null when no category resolves.
 */
package app.category.detail;

public interface CellImageBinder {

    void loadImage(final Integer imageResId);

}

package app.home.category;

/**
 * Output side of a category cell: the two text values the presenter sets.
 */
public interface CategoryCellScreen {
    void setEmoji(String emoji);

    void setTitle(String title);
}

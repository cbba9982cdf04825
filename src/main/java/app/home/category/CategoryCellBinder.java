package app.home.category;

import g.p.c.h_2;

/**
 * Writes presenter output straight into the cell's emoji and title text views and keeps no state
 * of its own.
 */
public final class CategoryCellBinder implements CategoryCellScreen {
    public final CategoryListCellView view;

    public CategoryCellBinder(CategoryListCellView view) {
        this.view = view;
    }

    @Override
    public void setEmoji(String emoji) {
        h_2.e(emoji, "emoji");
        view.emojiView.setText(emoji);
    }

    @Override
    public void setTitle(String title) {
        h_2.e(title, "title");
        view.titleView.setText(title);
    }
}

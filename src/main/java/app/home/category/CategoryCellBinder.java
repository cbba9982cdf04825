/*
 * Writes category text into a list cell's emoji and title views; the presenter calls it with
 * values found in the category repository. A null argument fails the parameter check before the
 * view changes.
 */
package app.home.category;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryCellBinder implements CategoryCellScreen {
    public final CategoryListCellView view;

    public CategoryCellBinder(CategoryListCellView view) {
        this.view = view;
    }

    @Override
    public void setEmoji(String emoji) {
        Intrinsics.checkNotNullParameter(emoji, "emoji");
        view.emojiView.setText(emoji);
    }

    @Override
    public void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        view.titleView.setText(title);
    }
}

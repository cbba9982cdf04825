/*
 * Lazy initializer that picks the user action for one HomeCategoryListRowView.
 */
package home.category;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserActionFactory extends Lambda<CategoryUserAction> implements Function0<CategoryUserAction> {
    public final HomeCategoryListRowView $this_lazyUserAction;

    public UserActionFactory(HomeCategoryListRowView homeCategoryListRowView) {
        super(0);
        this.$this_lazyUserAction = homeCategoryListRowView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CategoryUserAction invoke() {
        // In edit mode a NoOpUserAction is returned; otherwise a CategoryListPresenter that writes
        // cells into this view through a CategoryRowsScreen.
        return this.$this_lazyUserAction.isInEditMode() ? new NoOpUserAction() : new CategoryListPresenter(new CategoryRowsScreen(this.$this_lazyUserAction));
    }
}

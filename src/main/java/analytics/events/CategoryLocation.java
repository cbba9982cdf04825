/*
 * Lists where a category's more control was tapped, as reported by trackCategoryMoreClicked.
 */
package analytics.events;

public enum CategoryLocation {
    ROW_TOP_BAR_BUTTON,
    END_OF_HORIZONTAL_LIST_CARD,
    CATEGORY_CARD
}

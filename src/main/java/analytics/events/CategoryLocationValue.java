/*
 * Holds the location text sent with home_category_more_clicked.
 */
package analytics.events;

public enum CategoryLocationValue {
    ROW_TOP_BAR_BUTTON("row_top_bar_button"),
    END_OF_HORIZONTAL_LIST_CARD("end_of_horizontal_list_card"),
    CATEGORY_CARD("category_card");

    public final String locationName;

    private CategoryLocationValue(String locationName) {
        this.locationName = locationName;
    }

    /**
     * Builds a new array on each call, in declaration order, so changes a caller makes to it do
     * not affect later calls.
     */
    public static final CategoryLocationValue[] allValues() {
        return new CategoryLocationValue[]{ROW_TOP_BAR_BUTTON, END_OF_HORIZONTAL_LIST_CARD, CATEGORY_CARD};
    }
}

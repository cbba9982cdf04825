/*
 * Republishes entries from R.string as int constants with identical names, so callers can refer to
 * them through this class. Every field except one is assigned at its declaration; the rewarded
 * video error field is a blank final that the static block sets.
 */
package app.ads;

public final class AdsKitStrings {
    /**
     * Each field here, from this line through abc_toolbar_collapse_description, copies the
     * R.string entry of the same name one for one. Adding a field means naming a matching entry in
     * R.string, or compilation fails.
     */
    public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
    public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
    public static final int abc_action_mode_done = R.string.abc_action_mode_done;
    public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
    public static final int abc_capital_off = R.string.abc_capital_off;
    public static final int abc_capital_on = R.string.abc_capital_on;
    public static final int abc_menu_alt_shortcut_label = R.string.abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label = R.string.abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label = R.string.abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label = R.string.abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label = R.string.abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label = R.string.abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label = R.string.abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label = R.string.abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label = R.string.abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label = R.string.abc_prepend_shortcut_label;
    public static final int abc_search_hint = R.string.abc_search_hint;
    public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
    public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;
    public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;
    public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
    public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
    public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
    public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
    public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;
    public static final int app_name = R.string.app_name;
    public static final int com_mopub_nativeads_sponsored_by = R.string.com_mopub_nativeads_sponsored_by;
    public static final int mwm_adskit_consent_decline = R.string.mwm_adskit_consent_decline;
    public static final int mwm_adskit_consent_decline_description = R.string.mwm_adskit_consent_decline_description;
    public static final int mwm_adskit_consent_title = R.string.mwm_adskit_consent_title;
    public static final int mwm_adskit_consent_validate = R.string.mwm_adskit_consent_validate;
    /**
     * Declared without a value, so it must be assigned exactly once in the static block below;
     * removing that assignment is a compile error.
     */
    public static final int mwm_adskit_rewarded_video_error;
    /**
     * The fields are independent of one another, so their order carries no meaning beyond the
     * textual order in which static initialization runs.
     */
    public static final int search_menu_title = R.string.search_menu_title;
    public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;

    static {
        // Set in a static initializer rather than at the declaration, this field is never a
        // compile-time constant and is always read through this class at run time. The
        // declaration-initialized fields above may instead be inlined by javac wherever the
        // R.string value is itself a constant.
        mwm_adskit_rewarded_video_error = R.string.mwm_adskit_rewarded_video_error;
    }
}

/*
 * Exposes string resource ids as public static final int constants. Most are set in their
 * declarations and are compile-time constants that the compiler may inline into callers. Six are
 * blank finals assigned in the static initializer instead, so those are read at run time. Either
 * way, each value is fixed once the class has been initialized.
 */
package app.resources;

/** The {@code StringResources} class holds the generated references to string resources. */
public final class StringResources {

  /**
   * The abc_ ids form one consecutive run, each one greater than the last, from the first of them
   * through abc_toolbar_collapse_description.
   */
  public static final int abc_action_bar_home_description = 2131820560;

  public static final int abc_action_bar_up_description = 2131820561;

  public static final int abc_action_menu_overflow_description = 2131820562;

  public static final int abc_action_mode_done = 2131820563;

  public static final int abc_activity_chooser_view_see_all = 2131820564;

  public static final int abc_activitychooserview_choose_application = 2131820565;

  public static final int abc_capital_off = 2131820566;

  public static final int abc_capital_on = 2131820567;

  public static final int abc_menu_alt_shortcut_label = 2131820568;

  public static final int abc_menu_ctrl_shortcut_label = 2131820569;

  public static final int abc_menu_delete_shortcut_label = 2131820570;

  public static final int abc_menu_enter_shortcut_label = 2131820571;

  public static final int abc_menu_function_shortcut_label = 2131820572;

  public static final int abc_menu_meta_shortcut_label = 2131820573;

  public static final int abc_menu_shift_shortcut_label = 2131820574;

  public static final int abc_menu_space_shortcut_label = 2131820575;

  public static final int abc_menu_sym_shortcut_label = 2131820576;

  public static final int abc_prepend_shortcut_label = 2131820577;

  public static final int abc_search_hint = 2131820578;

  public static final int abc_searchview_description_clear = 2131820579;

  public static final int abc_searchview_description_query = 2131820580;

  public static final int abc_searchview_description_search = 2131820581;

  public static final int abc_searchview_description_submit = 2131820582;

  public static final int abc_searchview_description_voice = 2131820583;

  public static final int abc_shareactionprovider_share_with = 2131820584;

  public static final int abc_shareactionprovider_share_with_application = 2131820585;

  public static final int abc_toolbar_collapse_description = 2131820586;

  public static final int appbar_scrolling_view_behavior = 2131820603;

  public static final int bottom_sheet_behavior = 2131820615;

  public static final int character_counter_content_description = 2131820719;

  public static final int character_counter_pattern = 2131820721;

  /**
   * The ds_ sign-in and logo ids continue consecutively; the static block's values pick up right
   * after ds_google_sign_in.
   */
  public static final int ds_apple_logo_content_description = 2131820786;

  public static final int ds_apple_sign_in = 2131820787;

  public static final int ds_click_action_payload_display_login_from_register = 2131820788;

  public static final int ds_click_action_payload_display_register_from_login = 2131820789;

  public static final int ds_facebook_logo_content_description = 2131820790;

  public static final int ds_facebook_sign_in = 2131820791;

  public static final int ds_google_logo_content_description = 2131820792;

  public static final int ds_google_sign_in = 2131820793;

  /**
   * These four ds_ ids, and the two dynamic_screen ids below, are blank finals. Their values come
   * from the static initializer, so they are not compile-time constants: they cannot be case
   * labels, and callers always read the current field.
   */
  public static final int ds_user_is_account_registered;

  public static final int ds_user_is_account_validated;

  public static final int ds_user_is_premium;

  public static final int ds_view_subscription_description_tos_default;

  /**
   * Both ids are assigned in the static block; the second value sits well above the first, leaving
   * a gap.
   */
  public static final int dynamic_screen_density;

  public static final int dynamic_screen_smallest_width;

  public static final int fab_transformation_scrim_behavior = 2131820866;

  public static final int fab_transformation_sheet_behavior = 2131820867;

  public static final int hide_bottom_view_on_scroll_behavior = 2131820892;

  public static final int mtrl_chip_close_icon_content_description = 2131820960;

  public static final int password_toggle_content_description = 2131821029;

  public static final int path_password_eye = 2131821030;

  public static final int path_password_eye_mask_strike_through = 2131821031;

  public static final int path_password_eye_mask_visible = 2131821032;

  public static final int path_password_strike_through = 2131821033;

  public static final int search_menu_title = 2131821101;

  public static final int status_bar_notification_info_overflow = 2131821118;

  static {
    // These assignments run once during class initialization, and each blank final must be
    // assigned exactly once here or the class will not compile.
    ds_user_is_account_registered = 2131820794;
    ds_user_is_account_validated = 2131820795;
    ds_user_is_premium = 2131820796;
    ds_view_subscription_description_tos_default = 2131820797;
    dynamic_screen_density = 2131820798;
    dynamic_screen_smallest_width = 2131820818;
  }
}

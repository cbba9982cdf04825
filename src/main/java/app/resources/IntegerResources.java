/*
 * Exposes integer resource ids as public static final int constants that code refers to by
 * resource name. The values rise in the same order as the names, with gaps between some of them.
 */
package app.resources;

/** The {@code IntegerResources} class holds the generated references to integer resources. */
public final class IntegerResources {

  public static final int abc_config_activityDefaultDur = 2131361792;

  public static final int abc_config_activityShortDur = 2131361793;

  public static final int app_bar_elevation_anim_duration = 2131361794;

  public static final int bottom_sheet_slide_duration = 2131361795;

  public static final int cancel_button_image_alpha = 2131361796;

  public static final int config_tooltipAnimTime = 2131361797;

  public static final int design_snackbar_text_max_lines = 2131361798;

  public static final int design_tab_indicator_anim_duration_ms = 2131361799;

  /**
   * This field has no initializer here and is assigned in the static block instead, so it is not a
   * compile-time constant: callers read it at run time rather than inlining it, and it cannot
   * serve as a switch case label.
   */
  public static final int dynamic_screen_on_boarding_step_indicator_orientation;

  public static final int hide_password_duration = 2131361804;

  public static final int mtrl_btn_anim_delay_ms = 2131361813;

  public static final int mtrl_btn_anim_duration_ms = 2131361814;

  public static final int mtrl_chip_anim_duration = 2131361820;

  public static final int mtrl_tab_indicator_anim_duration_ms = 2131361821;

  public static final int show_password_duration = 2131361822;

  public static final int status_bar_notification_info_maxnum = 2131361823;

  static {
    // Runs once when the class is initialized, before any read of this field.
    dynamic_screen_on_boarding_step_indicator_orientation = 2131361800;
  }
}

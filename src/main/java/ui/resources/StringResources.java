/*
 * Holds int identifiers for string resources. Each one is a public static final field set from a
 * literal, so Java treats it as a compile-time constant and copies the number into every class
 * that reads it. A changed value reaches those classes only after they are recompiled. Values rise
 * strictly in the same order as the names, and no two names share a value.
 */
package ui.resources;

/**
 * String resource identifiers.
 */
public final class StringResources {
    /**
     * Names sort in character-code order, with upper-case letters before lower-case ones, which is
     * why these fourteen MediaControlView_ entries come first. They take the consecutive values
     * 2131820544 through 2131820557.
     */
    public static final int MediaControlView_ad_remaining_time = 2131820544;
    public static final int MediaControlView_ad_skip_wait_time = 2131820545;
    public static final int MediaControlView_ad_text = 2131820546;
    public static final int MediaControlView_audio_track_none_text = 2131820547;
    public static final int MediaControlView_audio_track_number_text = 2131820548;
    public static final int MediaControlView_audio_track_text = 2131820549;
    public static final int MediaControlView_custom_playback_speed_text = 2131820550;
    public static final int MediaControlView_playback_speed_normal = 2131820551;
    public static final int MediaControlView_playback_speed_text = 2131820552;
    public static final int MediaControlView_subtitle_off_text = 2131820553;
    public static final int MediaControlView_subtitle_track_number_and_lang_text = 2131820554;
    public static final int MediaControlView_subtitle_track_number_text = 2131820555;
    public static final int MediaControlView_time_placeholder = 2131820556;
    public static final int MediaControlView_video_quality_auto_text = 2131820557;
    /**
     * The 27 abc_ entries are consecutive, 2131820560 through 2131820586, one step per name in
     * sorted order.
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
    /**
     * app_name and the two entries after it each stand alone, with no entry one value above or
     * below.
     */
    public static final int app_name = 2131820602;
    public static final int com_mopub_nativeads_sponsored_by = 2131820748;
    public static final int default_notification_channel_name = 2131820773;
    /**
     * The 40 exo_ entries run consecutively from 2131820825 through 2131820864 (864 − 825 + 1 =
     * 40).
     */
    public static final int exo_controls_fastforward_description = 2131820825;
    public static final int exo_controls_fullscreen_description = 2131820826;
    public static final int exo_controls_hide = 2131820827;
    public static final int exo_controls_next_description = 2131820828;
    public static final int exo_controls_pause_description = 2131820829;
    public static final int exo_controls_play_description = 2131820830;
    public static final int exo_controls_previous_description = 2131820831;
    public static final int exo_controls_repeat_all_description = 2131820832;
    public static final int exo_controls_repeat_off_description = 2131820833;
    public static final int exo_controls_repeat_one_description = 2131820834;
    public static final int exo_controls_rewind_description = 2131820835;
    public static final int exo_controls_show = 2131820836;
    public static final int exo_controls_shuffle_off_description = 2131820837;
    public static final int exo_controls_shuffle_on_description = 2131820838;
    public static final int exo_controls_stop_description = 2131820839;
    public static final int exo_controls_vr_description = 2131820840;
    public static final int exo_download_completed = 2131820841;
    public static final int exo_download_description = 2131820842;
    public static final int exo_download_downloading = 2131820843;
    public static final int exo_download_failed = 2131820844;
    public static final int exo_download_notification_channel_name = 2131820845;
    public static final int exo_download_removing = 2131820846;
    public static final int exo_item_list = 2131820847;
    public static final int exo_track_bitrate = 2131820848;
    public static final int exo_track_mono = 2131820849;
    public static final int exo_track_resolution = 2131820850;
    public static final int exo_track_role_alternate = 2131820851;
    public static final int exo_track_role_closed_captions = 2131820852;
    public static final int exo_track_role_commentary = 2131820853;
    public static final int exo_track_role_supplementary = 2131820854;
    public static final int exo_track_selection_auto = 2131820855;
    public static final int exo_track_selection_none = 2131820856;
    public static final int exo_track_selection_title_audio = 2131820857;
    public static final int exo_track_selection_title_text = 2131820858;
    public static final int exo_track_selection_title_video = 2131820859;
    public static final int exo_track_stereo = 2131820860;
    public static final int exo_track_surround = 2131820861;
    public static final int exo_track_surround_5_point_1 = 2131820862;
    public static final int exo_track_surround_7_point_1 = 2131820863;
    public static final int exo_track_unknown = 2131820864;
    /**
     * The 22 mcv2_ entries run consecutively from 2131820935 through 2131820956.
     */
    public static final int mcv2_back_button_desc = 2131820935;
    public static final int mcv2_cc_is_off = 2131820936;
    public static final int mcv2_cc_is_on = 2131820937;
    public static final int mcv2_error_dialog_button = 2131820938;
    public static final int mcv2_ffwd_button_desc = 2131820939;
    public static final int mcv2_full_screen_button_desc = 2131820940;
    public static final int mcv2_launch_button_desc = 2131820941;
    public static final int mcv2_music_artist_unknown_text = 2131820942;
    public static final int mcv2_music_title_unknown_text = 2131820943;
    public static final int mcv2_next_button_desc = 2131820944;
    public static final int mcv2_non_music_title_unknown_text = 2131820945;
    public static final int mcv2_overflow_left_button_desc = 2131820946;
    public static final int mcv2_overflow_right_button_desc = 2131820947;
    public static final int mcv2_pause_button_desc = 2131820948;
    public static final int mcv2_play_button_desc = 2131820949;
    public static final int mcv2_playback_error_text = 2131820950;
    public static final int mcv2_previous_button_desc = 2131820951;
    public static final int mcv2_replay_button_desc = 2131820952;
    public static final int mcv2_rewind_button_desc = 2131820953;
    public static final int mcv2_seek_bar_desc = 2131820954;
    public static final int mcv2_settings_button_desc = 2131820955;
    public static final int mcv2_video_quality_button_desc = 2131820956;
    /**
     * The six mwm_adskit_ entries are consecutive, 2131820994 through 2131820999.
     */
    public static final int mwm_adskit_consent_content = 2131820994;
    public static final int mwm_adskit_consent_decline = 2131820995;
    public static final int mwm_adskit_consent_decline_description = 2131820996;
    public static final int mwm_adskit_consent_title = 2131820997;
    public static final int mwm_adskit_consent_validate = 2131820998;
    public static final int mwm_adskit_rewarded_video_error = 2131820999;
    /**
     * The closing entries are isolated values, except the skip_to_ pair, whose values differ by
     * one.
     */
    public static final int pause_button_content_description = 2131821034;
    public static final int play_button_content_description = 2131821057;
    public static final int search_menu_title = 2131821101;
    public static final int skip_to_next_item_button_content_description = 2131821112;
    public static final int skip_to_previous_item_button_content_description = 2131821113;
    /**
     * A new constant needs a value not used above, because code that compares identifiers could
     * not tell apart two names that share one number.
     */
    public static final int status_bar_notification_info_overflow = 2131821118;
}

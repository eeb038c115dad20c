/*
 * Holds int identifiers for string resources, grouped by name prefix (abc_, com_facebook_, exo_
 * and others), which callers pass to platform lookups such as Context.getString or
 * Resources.getString to fetch the localized text. Each value follows the Android resource ID
 * layout of a package byte, a type byte and a 16-bit entry index, and every constant here shares
 * the same package and type bytes. The class has no methods and no mutable state; other code only
 * reads its constants.
 */
package com.ab.ba;

/**
 * Because these are static final int fields with literal initializers, each one is a compile-time
 * constant that javac copies into every class that reads it. Editing a value here therefore has no
 * effect on callers that are already compiled until they are rebuilt.
 */
public final class R$string {
    /**
     * A worked example of the layout: 2131427328 is 0x7F0B0000, which gives package byte 0x7F,
     * type byte 0x0B and entry index 0. The next constant, 2131427329, is entry 1.
     */
    public static final int abc_action_bar_home_description = 2131427328;
    public static final int abc_action_bar_up_description = 2131427329;
    public static final int abc_action_menu_overflow_description = 2131427330;
    public static final int abc_action_mode_done = 2131427331;
    public static final int abc_activity_chooser_view_see_all = 2131427332;
    public static final int abc_activitychooserview_choose_application = 2131427333;
    public static final int abc_capital_off = 2131427334;
    public static final int abc_capital_on = 2131427335;
    public static final int abc_font_family_body_1_material = 2131427336;
    public static final int abc_font_family_body_2_material = 2131427337;
    public static final int abc_font_family_button_material = 2131427338;
    public static final int abc_font_family_caption_material = 2131427339;
    public static final int abc_font_family_display_1_material = 2131427340;
    public static final int abc_font_family_display_2_material = 2131427341;
    public static final int abc_font_family_display_3_material = 2131427342;
    public static final int abc_font_family_display_4_material = 2131427343;
    public static final int abc_font_family_headline_material = 2131427344;
    public static final int abc_font_family_menu_material = 2131427345;
    public static final int abc_font_family_subhead_material = 2131427346;
    public static final int abc_font_family_title_material = 2131427347;
    public static final int abc_menu_alt_shortcut_label = 2131427348;
    public static final int abc_menu_ctrl_shortcut_label = 2131427349;
    public static final int abc_menu_delete_shortcut_label = 2131427350;
    public static final int abc_menu_enter_shortcut_label = 2131427351;
    public static final int abc_menu_function_shortcut_label = 2131427352;
    public static final int abc_menu_meta_shortcut_label = 2131427353;
    public static final int abc_menu_shift_shortcut_label = 2131427354;
    public static final int abc_menu_space_shortcut_label = 2131427355;
    public static final int abc_menu_sym_shortcut_label = 2131427356;
    public static final int abc_prepend_shortcut_label = 2131427357;
    public static final int abc_search_hint = 2131427358;
    public static final int abc_searchview_description_clear = 2131427359;
    public static final int abc_searchview_description_query = 2131427360;
    public static final int abc_searchview_description_search = 2131427361;
    public static final int abc_searchview_description_submit = 2131427362;
    public static final int abc_searchview_description_voice = 2131427363;
    public static final int abc_shareactionprovider_share_with = 2131427364;
    public static final int abc_shareactionprovider_share_with_application = 2131427365;
    public static final int abc_toolbar_collapse_description = 2131427366;
    /**
     * The entry index jumps here from 38 (2131427366, 0x26) to 44 (2131427372, 0x2C). IDs in this
     * class are not consecutive, so no code should compute one ID by adding an offset to another.
     */
    public static final int com_facebook_device_auth_instructions = 2131427372;
    public static final int com_facebook_image_download_unknown_error = 2131427373;
    public static final int com_facebook_internet_permission_error_message = 2131427374;
    public static final int com_facebook_internet_permission_error_title = 2131427375;
    public static final int com_facebook_like_button_liked = 2131427376;
    public static final int com_facebook_like_button_not_liked = 2131427377;
    public static final int com_facebook_loading = 2131427378;
    public static final int com_facebook_loginview_cancel_action = 2131427379;
    public static final int com_facebook_loginview_log_in_button = 2131427380;
    public static final int com_facebook_loginview_log_in_button_continue = 2131427381;
    public static final int com_facebook_loginview_log_in_button_long = 2131427382;
    public static final int com_facebook_loginview_log_out_action = 2131427383;
    public static final int com_facebook_loginview_log_out_button = 2131427384;
    public static final int com_facebook_loginview_logged_in_as = 2131427385;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131427386;
    /**
     * 2131427388 follows 2131427386 directly, so the next entry is two away rather than one, which
     * is another gap in the numbering.
     */
    public static final int com_facebook_send_button_text = 2131427388;
    public static final int com_facebook_share_button_text = 2131427389;
    public static final int com_facebook_smart_device_instructions = 2131427390;
    public static final int com_facebook_smart_device_instructions_or = 2131427391;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131427392;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131427393;
    public static final int com_facebook_smart_login_confirmation_title = 2131427394;
    public static final int com_facebook_tooltip_default = 2131427395;
    /**
     * This constant is entry 68 (0x44). The next constant, exo_controls_fastforward_description,
     * is entry 72 (0x48).
     */
    public static final int common_google_play_services_unknown_issue = 2131427396;
    /**
     * Each ID is resolved at runtime against the resource table packaged with the app. A value
     * that does not match that table would fetch a different string, or make Resources.getString
     * throw Resources.NotFoundException.
     */
    public static final int exo_controls_fastforward_description = 2131427400;
    public static final int exo_controls_fullscreen_description = 2131427401;
    public static final int exo_controls_next_description = 2131427402;
    public static final int exo_controls_pause_description = 2131427403;
    public static final int exo_controls_play_description = 2131427404;
    public static final int exo_controls_previous_description = 2131427405;
    public static final int exo_controls_repeat_all_description = 2131427406;
    public static final int exo_controls_repeat_off_description = 2131427407;
    public static final int exo_controls_repeat_one_description = 2131427408;
    public static final int exo_controls_rewind_description = 2131427409;
    public static final int exo_controls_shuffle_description = 2131427410;
    public static final int exo_controls_stop_description = 2131427411;
    public static final int exo_download_completed = 2131427412;
    public static final int exo_download_description = 2131427413;
    public static final int exo_download_downloading = 2131427414;
    public static final int exo_download_failed = 2131427415;
    public static final int exo_download_notification_channel_name = 2131427416;
    public static final int exo_download_removing = 2131427417;
    public static final int exo_item_list = 2131427418;
    public static final int exo_track_bitrate = 2131427419;
    public static final int exo_track_mono = 2131427420;
    public static final int exo_track_resolution = 2131427421;
    public static final int exo_track_selection_auto = 2131427422;
    public static final int exo_track_selection_none = 2131427423;
    public static final int exo_track_selection_title_audio = 2131427424;
    public static final int exo_track_selection_title_text = 2131427425;
    public static final int exo_track_selection_title_video = 2131427426;
    public static final int exo_track_stereo = 2131427427;
    public static final int exo_track_surround = 2131427428;
    public static final int exo_track_surround_5_point_1 = 2131427429;
    public static final int exo_track_surround_7_point_1 = 2131427430;
    public static final int exo_track_unknown = 2131427431;
    /**
     * messenger_send_button_text is entry 104 (2131427432), the last value in ascending order
     * before the s constants.
     */
    public static final int messenger_send_button_text = 2131427432;
    /**
     * These two fields (2131427442 and 2131427443) are declared before s1 to s7 even though their
     * values are higher. Declaration order therefore differs from numeric order, and code that
     * walks these fields by reflection must not assume ascending values.
     */
    public static final int search_menu_title = 2131427442;
    public static final int status_bar_notification_info_overflow = 2131427443;
    /**
     * s1 to s7 take seven consecutive IDs, 2131427435 through 2131427441 (entries 107 to 113).
     * They sit numerically between messenger_send_button_text and search_menu_title.
     */
    public static final int s1 = 2131427435;
    public static final int s2 = 2131427436;
    public static final int s3 = 2131427437;
    public static final int s4 = 2131427438;
    public static final int s5 = 2131427439;
    public static final int s6 = 2131427440;
    public static final int s7 = 2131427441;
}

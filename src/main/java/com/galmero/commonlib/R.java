package com.galmero.commonlib;

public final class R {
    private R() {}

    public static final class anim {
        public static int activity_fade_in = 2130771980;
        public static int activity_fade_out = 2130771981;
        public static int component_slide_in_right = 2130772006;
        public static int component_slide_out_left = 2130772007;

        private anim() {}
    }

    public static final class array {
        public static int in_colors_light = 2130903057;

        private array() {}
    }

    public static final class attr {
        public static int bar_color = 2130968730;
        public static int bar_stroke_color = 2130968733;
        public static int bar_stroke_width = 2130968734;
        public static int distribute_event = 2130969039;
        public static int divider_color = 2130969051;
        public static int divider_padding = 2130969052;
        public static int divider_width = 2130969053;
        public static int iconGravityy = 2130969311;
        public static int iconHeight = 2130969312;
        public static int iconMargin = 2130969313;
        public static int iconVisible = 2130969320;
        public static int iconWidth = 2130969321;
        public static int icv_et_bg_focus = 2130969323;
        public static int icv_et_bg_normal = 2130969324;
        public static int icv_et_divider_drawable = 2130969325;
        public static int icv_et_number = 2130969326;
        public static int icv_et_pwd = 2130969327;
        public static int icv_et_pwd_radius = 2130969328;
        public static int icv_et_text_color = 2130969329;
        public static int icv_et_text_size = 2130969330;
        public static int icv_et_width = 2130969331;
        public static int indicator_anim_duration = 2130969348;
        public static int indicator_anim_enable = 2130969349;
        public static int indicator_bounce_enable = 2130969350;
        public static int indicator_color = 2130969351;
        public static int indicator_corner_radius = 2130969352;
        public static int indicator_gravity = 2130969353;
        public static int indicator_height = 2130969354;
        public static int indicator_margin_bottom = 2130969355;
        public static int indicator_margin_left = 2130969356;
        public static int indicator_margin_right = 2130969357;
        public static int indicator_margin_top = 2130969358;
        public static int indicator_style = 2130969359;
        public static int indicator_width = 2130969360;
        public static int indicator_width_equal_title = 2130969361;
        public static int mv_backgroundColor = 2130969712;
        public static int mv_cornerRadius = 2130969713;
        public static int mv_isRadiusHalfHeight = 2130969714;
        public static int mv_isWidthHeightEqual = 2130969715;
        public static int mv_strokeColor = 2130969716;
        public static int mv_strokeWidth = 2130969717;
        public static int tab_padding = 2130970191;
        public static int tab_space_equal = 2130970192;
        public static int tab_width = 2130970193;
        public static int textAllCaps = 2130970201;
        public static int textBold = 2130970244;
        public static int textSelectColor = 2130970263;
        public static int textSelectsize = 2130970264;
        public static int textUnSelectsize = 2130970266;
        public static int textUnselectColor = 2130970267;
        public static int underline_color = 2130970411;
        public static int underline_gravity = 2130970412;
        public static int underline_height = 2130970413;

        private attr() {}
    }

    public static final class color {
        public static int black = 2131099689;
        public static int blue = 2131099701;
        public static int gray = 2131100072;
        public static int green = 2131100083;
        public static int orange = 2131100768;
        public static int purple_200 = 2131100820;
        public static int purple_500 = 2131100821;
        public static int purple_700 = 2131100822;
        public static int teal_200 = 2131100862;
        public static int teal_700 = 2131100863;
        public static int transparent = 2131100867;
        public static int white = 2131100911;
        public static int yellow = 2131100923;

        private color() {}
    }

    public static final class drawable {
        public static int permission_description_popup_bg = 2131231677;
        public static int shape_divider_identifying = 2131231806;
        public static int shape_f7f9fc_r10_top = 2131231823;
        public static int shape_icv_et_bg_focus = 2131231844;
        public static int shape_icv_et_bg_normal = 2131231845;
        public static int shape_toast_bg = 2131231901;

        private drawable() {}
    }

    public static final class id {
        public static int BLOCK = 2131361793;
        public static int BOTH = 2131361794;
        public static int BOTTOM = 2131361795;
        public static int LEFT = 2131361812;
        public static int NONE = 2131361815;
        public static int NORMAL = 2131361816;
        public static int RIGHT = 2131361818;
        public static int SELECT = 2131361820;
        public static int TOP = 2131361828;
        public static int TRIANGLE = 2131361831;
        public static int UNSELECT = 2131361833;
        public static int agentweb_webview_id = 2131361942;
        public static int cl = 2131362218;
        public static int containerLl = 2131362290;
        public static int container_et = 2131362292;
        public static int content = 2131362293;
        public static int customactivityoncrash_error_activity_image = 2131362338;
        public static int customactivityoncrash_error_activity_more_info_button = 2131362339;
        public static int customactivityoncrash_error_activity_restart_button = 2131362340;
        public static int et = 2131362506;
        public static int iv = 2131362909;
        public static int iv_tab_icon = 2131363053;
        public static int ll = 2131363154;
        public static int ll_tap = 2131363301;
        public static int mainframe_error_container_id = 2131363364;
        public static int mainframe_error_viewsub_id = 2131363365;
        public static int rtv_msg_tip = 2131363881;
        public static int screenshot_path = 2131363947;
        public static int screenshot_preview = 2131363948;
        public static int statusbarutil_fake_status_bar_view = 2131364146;
        public static int statusbarutil_translucent_view = 2131364147;
        public static int tag_glide_text_view = 2131364237;
        public static int titleTv = 2131364305;
        public static int tv = 2131364357;
        public static int tv_permission_description_message = 2131364676;
        public static int tv_tab_title = 2131364765;
        public static int web_parent_layout_id = 2131364990;

        private id() {}
    }

    public static final class layout {
        public static int activity_container = 2131558475;
        public static int agentweb_error_page = 2131558586;
        public static int customactivityoncrash_default_error_activity = 2131558622;
        public static int layout_identifying_code = 2131559039;
        public static int layout_screen_shot_popup = 2131559062;
        public static int layout_tab = 2131559076;
        public static int layout_tab2 = 2131559077;
        public static int layout_tab_bottom = 2131559078;
        public static int layout_tab_left = 2131559080;
        public static int layout_tab_right = 2131559081;
        public static int layout_tab_segment = 2131559082;
        public static int layout_tab_top = 2131559083;
        public static int layout_toast_custom = 2131559087;
        public static int permission_description_popup = 2131559199;
        public static int view_screenshot_preview = 2131559416;

        private layout() {}
    }

    public static final class string {
        public static int agentweb_camera = 2132017331;
        public static int agentweb_cancel = 2132017332;
        public static int agentweb_click_open = 2132017333;
        public static int agentweb_coming_soon_download = 2132017334;
        public static int agentweb_continue = 2132017335;
        public static int agentweb_current_downloaded_length = 2132017336;
        public static int agentweb_current_downloading_progress = 2132017337;
        public static int agentweb_default_page_error = 2132017338;
        public static int agentweb_download = 2132017339;
        public static int agentweb_download_fail = 2132017340;
        public static int agentweb_download_task_has_been_exist = 2132017341;
        public static int agentweb_file_chooser = 2132017342;
        public static int agentweb_file_download = 2132017343;
        public static int agentweb_honeycomblow = 2132017344;
        public static int agentweb_leave = 2132017345;
        public static int agentweb_leave_app_and_go_other_page = 2132017346;
        public static int agentweb_loading = 2132017347;
        public static int agentweb_max_file_length_limit = 2132017348;
        public static int agentweb_message_show_continue = 2132017349;
        public static int agentweb_message_show_ssl_error = 2132017350;
        public static int agentweb_message_show_ssl_expired = 2132017351;
        public static int agentweb_message_show_ssl_hostname_mismatch = 2132017352;
        public static int agentweb_message_show_ssl_not_yet_valid = 2132017353;
        public static int agentweb_message_show_ssl_untrusted = 2132017354;
        public static int agentweb_tips = 2132017355;
        public static int agentweb_title_ssl_error = 2132017356;
        public static int agentweb_trickter = 2132017357;
        public static int app_name = 2132017369;
        public static int common_permission_access_media_location = 2132017411;
        public static int common_permission_activity_recognition_api29 = 2132017412;
        public static int common_permission_activity_recognition_api30 = 2132017413;
        public static int common_permission_alarms_reminders = 2132017414;
        public static int common_permission_alert = 2132017415;
        public static int common_permission_all_file_access = 2132017416;
        public static int common_permission_allow_notifications = 2132017417;
        public static int common_permission_allow_notifications_access = 2132017418;
        public static int common_permission_apps_with_usage_access = 2132017419;
        public static int common_permission_background_default_option_label = 2132017420;
        public static int common_permission_background_location_fail_hint = 2132017421;
        public static int common_permission_background_sensors_fail_hint = 2132017422;
        public static int common_permission_body_sensors = 2132017423;
        public static int common_permission_body_sensors_background = 2132017424;
        public static int common_permission_calendar = 2132017425;
        public static int common_permission_call_logs = 2132017426;
        public static int common_permission_camera = 2132017427;
        public static int common_permission_colon = 2132017428;
        public static int common_permission_comma = 2132017429;
        public static int common_permission_contacts = 2132017430;
        public static int common_permission_denied = 2132017431;
        public static int common_permission_description_title = 2132017432;
        public static int common_permission_display_over_other_apps = 2132017433;
        public static int common_permission_do_not_disturb_access = 2132017434;
        public static int common_permission_fail_assign_hint = 2132017435;
        public static int common_permission_fail_hint = 2132017436;
        public static int common_permission_get_installed_apps = 2132017437;
        public static int common_permission_goto_setting_page = 2132017438;
        public static int common_permission_granted = 2132017439;
        public static int common_permission_ignore_battery_optimize = 2132017440;
        public static int common_permission_image_and_video = 2132017441;
        public static int common_permission_install_unknown_apps = 2132017442;
        public static int common_permission_location = 2132017443;
        public static int common_permission_location_background = 2132017444;
        public static int common_permission_manual_assign_fail_background_location_hint = 2132017445;
        public static int common_permission_manual_assign_fail_background_sensors_hint = 2132017446;
        public static int common_permission_manual_assign_fail_hint = 2132017447;
        public static int common_permission_manual_fail_hint = 2132017448;
        public static int common_permission_media_location_hint_fail = 2132017449;
        public static int common_permission_microphone = 2132017450;
        public static int common_permission_modify_system_settings = 2132017451;
        public static int common_permission_music_and_audio = 2132017452;
        public static int common_permission_nearby_devices = 2132017453;
        public static int common_permission_phone = 2132017454;
        public static int common_permission_picture_in_picture = 2132017455;
        public static int common_permission_post_notifications = 2132017456;
        public static int common_permission_sms = 2132017457;
        public static int common_permission_storage = 2132017458;
        public static int common_permission_unknown = 2132017459;
        public static int common_permission_vpn = 2132017460;
        public static int empty_path = 2132017600;
        public static int function_end_monitor_screenshot = 2132017668;
        public static int function_start_monitor_screenshot = 2132017670;

        private string() {}
    }

    public static final class style {
        public static int Theme_Transparent = 2132083428;

        private style() {}
    }

    public static final class styleable {
        public static int CommonTabLayout_divider_color = 0;
        public static int CommonTabLayout_divider_padding = 1;
        public static int CommonTabLayout_divider_width = 2;
        public static int CommonTabLayout_iconGravityy = 3;
        public static int CommonTabLayout_iconHeight = 4;
        public static int CommonTabLayout_iconMargin = 5;
        public static int CommonTabLayout_iconVisible = 6;
        public static int CommonTabLayout_iconWidth = 7;
        public static int CommonTabLayout_indicator_anim_duration = 8;
        public static int CommonTabLayout_indicator_anim_enable = 9;
        public static int CommonTabLayout_indicator_bounce_enable = 10;
        public static int CommonTabLayout_indicator_color = 11;
        public static int CommonTabLayout_indicator_corner_radius = 12;
        public static int CommonTabLayout_indicator_gravity = 13;
        public static int CommonTabLayout_indicator_height = 14;
        public static int CommonTabLayout_indicator_margin_bottom = 15;
        public static int CommonTabLayout_indicator_margin_left = 16;
        public static int CommonTabLayout_indicator_margin_right = 17;
        public static int CommonTabLayout_indicator_margin_top = 18;
        public static int CommonTabLayout_indicator_style = 19;
        public static int CommonTabLayout_indicator_width = 20;
        public static int CommonTabLayout_tab_padding = 21;
        public static int CommonTabLayout_tab_space_equal = 22;
        public static int CommonTabLayout_tab_width = 23;
        public static int CommonTabLayout_textAllCaps = 24;
        public static int CommonTabLayout_textBold = 25;
        public static int CommonTabLayout_textSelectColor = 26;
        public static int CommonTabLayout_textSelectsize = 27;
        public static int CommonTabLayout_textUnSelectsize = 28;
        public static int CommonTabLayout_textUnselectColor = 29;
        public static int CommonTabLayout_underline_color = 30;
        public static int CommonTabLayout_underline_gravity = 31;
        public static int CommonTabLayout_underline_height = 32;
        public static int ControlDistributeLinearLayout_distribute_event = 0;
        public static int MsgView_mv_backgroundColor = 0;
        public static int MsgView_mv_cornerRadius = 1;
        public static int MsgView_mv_isRadiusHalfHeight = 2;
        public static int MsgView_mv_isWidthHeightEqual = 3;
        public static int MsgView_mv_strokeColor = 4;
        public static int MsgView_mv_strokeWidth = 5;
        public static int SegmentTabLayout_bar_color = 0;
        public static int SegmentTabLayout_bar_stroke_color = 1;
        public static int SegmentTabLayout_bar_stroke_width = 2;
        public static int SegmentTabLayout_divider_color = 3;
        public static int SegmentTabLayout_divider_padding = 4;
        public static int SegmentTabLayout_divider_width = 5;
        public static int SegmentTabLayout_indicator_anim_duration = 6;
        public static int SegmentTabLayout_indicator_anim_enable = 7;
        public static int SegmentTabLayout_indicator_bounce_enable = 8;
        public static int SegmentTabLayout_indicator_color = 9;
        public static int SegmentTabLayout_indicator_corner_radius = 10;
        public static int SegmentTabLayout_indicator_height = 11;
        public static int SegmentTabLayout_indicator_margin_bottom = 12;
        public static int SegmentTabLayout_indicator_margin_left = 13;
        public static int SegmentTabLayout_indicator_margin_right = 14;
        public static int SegmentTabLayout_indicator_margin_top = 15;
        public static int SegmentTabLayout_tab_padding = 16;
        public static int SegmentTabLayout_tab_space_equal = 17;
        public static int SegmentTabLayout_tab_width = 18;
        public static int SegmentTabLayout_textAllCaps = 19;
        public static int SegmentTabLayout_textBold = 20;
        public static int SegmentTabLayout_textSelectColor = 21;
        public static int SegmentTabLayout_textSelectsize = 22;
        public static int SegmentTabLayout_textUnSelectsize = 23;
        public static int SegmentTabLayout_textUnselectColor = 24;
        public static int SlidingTabLayout_divider_color = 0;
        public static int SlidingTabLayout_divider_padding = 1;
        public static int SlidingTabLayout_divider_width = 2;
        public static int SlidingTabLayout_indicator_color = 3;
        public static int SlidingTabLayout_indicator_corner_radius = 4;
        public static int SlidingTabLayout_indicator_gravity = 5;
        public static int SlidingTabLayout_indicator_height = 6;
        public static int SlidingTabLayout_indicator_margin_bottom = 7;
        public static int SlidingTabLayout_indicator_margin_left = 8;
        public static int SlidingTabLayout_indicator_margin_right = 9;
        public static int SlidingTabLayout_indicator_margin_top = 10;
        public static int SlidingTabLayout_indicator_style = 11;
        public static int SlidingTabLayout_indicator_width = 12;
        public static int SlidingTabLayout_indicator_width_equal_title = 13;
        public static int SlidingTabLayout_tab_padding = 14;
        public static int SlidingTabLayout_tab_space_equal = 15;
        public static int SlidingTabLayout_tab_width = 16;
        public static int SlidingTabLayout_textAllCaps = 17;
        public static int SlidingTabLayout_textBold = 18;
        public static int SlidingTabLayout_textSelectColor = 19;
        public static int SlidingTabLayout_textSelectsize = 20;
        public static int SlidingTabLayout_textUnSelectsize = 21;
        public static int SlidingTabLayout_textUnselectColor = 22;
        public static int SlidingTabLayout_underline_color = 23;
        public static int SlidingTabLayout_underline_gravity = 24;
        public static int SlidingTabLayout_underline_height = 25;
        public static int SwitchButton_android_checked = 1;
        public static int SwitchButton_android_enabled = 0;
        public static int VerificationCodeView_icv_et_bg_focus = 0;
        public static int VerificationCodeView_icv_et_bg_normal = 1;
        public static int VerificationCodeView_icv_et_divider_drawable = 2;
        public static int VerificationCodeView_icv_et_number = 3;
        public static int VerificationCodeView_icv_et_pwd = 4;
        public static int VerificationCodeView_icv_et_pwd_radius = 5;
        public static int VerificationCodeView_icv_et_text_color = 6;
        public static int VerificationCodeView_icv_et_text_size = 7;
        public static int VerificationCodeView_icv_et_width = 8;
        public static int[] CommonTabLayout = new int[]{2130969051, 2130969052, 2130969053, 2130969311, 2130969312, 2130969313, 2130969320, 2130969321, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130970191, 2130970192, 2130970193, 2130970201, 2130970244, 2130970263, 2130970264, 2130970266, 2130970267, 2130970411, 2130970412, 2130970413};
        public static int[] ControlDistributeLinearLayout = new int[]{2130969039};
        public static int[] MsgView = new int[]{2130969712, 2130969713, 2130969714, 2130969715, 2130969716, 2130969717};
        public static int[] SegmentTabLayout = new int[]{2130968730, 2130968733, 2130968734, 2130969051, 2130969052, 2130969053, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130970191, 2130970192, 2130970193, 2130970201, 2130970244, 2130970263, 2130970264, 2130970266, 2130970267};
        public static int[] SlidingTabLayout = new int[]{2130969051, 2130969052, 2130969053, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130970191, 2130970192, 2130970193, 2130970201, 2130970244, 2130970263, 2130970264, 2130970266, 2130970267, 2130970411, 2130970412, 2130970413};
        public static int[] SwitchButton = new int[]{16842766, 16843014};
        public static int[] VerificationCodeView = new int[]{2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331};

        private styleable() {}
    }
}

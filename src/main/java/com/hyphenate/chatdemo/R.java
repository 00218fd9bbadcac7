package com.hyphenate.chatdemo;

public final class R {

    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int slide_in_from_left = 2130772061;

        public static int slide_in_from_right = 2130772062;

        public static int slide_out_to_left = 2130772063;

        public static int slide_out_to_right = 2130772064;
    }

    public static final class color {
        private color() {
        }

        public static int black = 2131099689;

        public static int blue = 2131099701;

        public static int demo_background = 2131099787;

        public static int demo_chat_fraud_bg = 2131099788;

        public static int demo_chat_fraud_text_prefix_color = 2131099789;

        public static int demo_chat_fraud_text_report_color = 2131099790;

        public static int demo_desc_bg = 2131099791;

        public static int demo_dialog_btn_text_color_selector = 2131099792;

        public static int demo_login_btn_text_color = 2131099793;

        public static int demo_login_button_bg_end = 2131099794;

        public static int demo_login_button_bg_start = 2131099795;

        public static int demo_login_tv_click_selector = 2131099796;

        public static int demo_main_tab_text_selector = 2131099797;

        public static int demo_subtitle = 2131099798;

        public static int demo_title = 2131099799;

        public static int ease_conversation_color_item_name = 2131099960;

        public static int em_color_brand = 2131100030;

        public static int em_color_common_text_black = 2131100031;

        public static int em_color_warning = 2131100033;

        public static int em_login_color_bg = 2131100039;

        public static int em_login_color_btn_enable_left = 2131100040;

        public static int em_login_color_btn_enable_right = 2131100041;

        public static int em_login_color_btn_right_enable = 2131100042;

        public static int em_login_color_btn_right_unable = 2131100043;

        public static int em_login_color_btn_text_enable = 2131100044;

        public static int em_login_color_btn_text_unable = 2131100045;

        public static int em_login_color_btn_unable = 2131100046;

        public static int em_login_color_text = 2131100047;

        public static int em_main_color_tab_normal = 2131100048;

        public static int em_main_color_tab_selected = 2131100049;

        public static int em_sheet_item_title_color = 2131100051;

        public static int em_toast_color_bg = 2131100054;

        public static int em_toast_color_text = 2131100055;

        public static int gray = 2131100072;

        public static int red = 2131100827;

        public static int transparent = 2131100867;

        public static int white = 2131100911;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int em_about_me_avatar_size = 2131165750;

        public static int em_common_item_height = 2131165752;

        public static int em_login_bg_radius = 2131165759;

        public static int em_login_margin_left = 2131165760;

        public static int em_login_margin_right = 2131165761;

        public static int em_login_margin_top = 2131165762;

        public static int em_login_padding_left = 2131165763;

        public static int em_login_padding_right = 2131165764;

        public static int em_login_server_hint_text_size = 2131165765;

        public static int em_login_text_size = 2131165766;

        public static int em_size_big = 2131165778;

        public static int em_size_big_notify = 2131165779;

        public static int em_size_normal = 2131165780;

        public static int em_size_small = 2131165781;

        public static int em_title_bar_status_icon_size = 2131165782;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int contact_title = 2131230976;

        public static int conversation_title = 2131230977;

        public static int custom_cursor = 2131230980;

        public static int d_about_hx = 2131230983;

        public static int d_chat_video_call_self = 2131230986;

        public static int d_chat_voice_call = 2131230987;

        public static int d_clear = 2131230988;

        public static int d_developer_set = 2131230989;

        public static int d_feedback = 2131230990;

        public static int d_pwd_hide = 2131230991;

        public static int d_pwd_show = 2131230992;

        public static int d_report_email = 2131230993;

        public static int d_set = 2131230994;

        public static int demo_cb_agreement_select = 2131231001;

        public static int demo_chat_fraud_bg = 2131231003;

        public static int demo_check_checked = 2131231004;

        public static int demo_check_uncheck = 2131231006;

        public static int demo_dialog_btn_left_selector = 2131231014;

        public static int demo_dialog_btn_right_selector = 2131231015;

        public static int demo_dialog_btn_selector = 2131231016;

        public static int demo_fraud_exit = 2131231018;

        public static int demo_fraud_icon = 2131231019;

        public static int demo_login_btn_bg = 2131231020;

        public static int demo_login_btn_right_enable = 2131231021;

        public static int demo_login_btn_right_unable = 2131231022;

        public static int demo_login_et_bg = 2131231023;

        public static int demo_login_et_bg_night = 2131231024;

        public static int demo_login_version_bg = 2131231025;

        public static int demo_main_more = 2131231026;

        public static int demo_main_tab_conversation_selector = 2131231027;

        public static int demo_main_tab_discover_selector = 2131231028;

        public static int demo_main_tab_friends_selector = 2131231029;

        public static int demo_main_tab_me_selector = 2131231030;

        public static int demo_main_unread_count_bg = 2131231031;

        public static int demo_switch_thumb_selector = 2131231034;

        public static int demo_switch_track_selector = 2131231035;

        public static int demo_toast_bg = 2131231036;

        public static int ease_presence_away = 2131231112;

        public static int em_conversation_menu_group = 2131231208;

        public static int em_conversation_menu_video = 2131231210;

        public static int em_main_tab_discover = 2131231233;

        public static int em_main_tab_discover_selected = 2131231234;

        public static int em_splash_bg = 2131231244;

        public static int em_splash_name = 2131231245;

        public static int em_toast_fail = 2131231247;

        public static int em_toast_success = 2131231248;

        public static int ic_launcher_background = 2131231415;

        public static int ic_launcher_foreground = 2131231416;

        public static int icon_about = 2131231486;

        public static int icon_add_contact = 2131231487;

        public static int icon_bubble_msg = 2131231494;

        public static int icon_create_group = 2131231496;

        public static int icon_currency = 2131231498;

        public static int icon_information = 2131231499;

        public static int icon_logo = 2131231500;

        public static int icon_mention_all = 2131231501;

        public static int icon_next = 2131231502;

        public static int icon_notify = 2131231504;

        public static int icon_presence = 2131231505;

        public static int icon_privacy = 2131231506;

        public static int im_default_avatar = 2131231513;

        public static int main_tab_conversation = 2131231591;

        public static int main_tab_conversation_selected = 2131231592;

        public static int main_tab_friends = 2131231593;

        public static int main_tab_friends_selected = 2131231594;

        public static int main_tab_me = 2131231595;

        public static int main_tab_me_selected = 2131231596;

        public static int phone_pick = 2131231678;

        public static int splash_bg_dark = 2131231931;

        public static int splash_bg_light = 2131231932;

        public static int uikit_default_navigation_icon = 2131232212;

        public static int uikit_phone_pick = 2131232257;

        public static int uikit_presence_busy = 2131232259;

        public static int uikit_presence_custom = 2131232260;

        public static int uikit_presence_do_not_disturb = 2131232261;

        public static int uikit_presence_offline = 2131232263;

        public static int uikit_presence_online = 2131232264;

        public static int uikit_video_camera = 2131232290;

        public static int video_call = 2131232310;

        public static int video_camera = 2131232311;
    }

    public static final class id {
        private id() {
        }

        public static int about_information_camera = 2131361835;

        public static int about_information_picture = 2131361836;

        public static int about_me_account_cancellation = 2131361837;

        public static int about_me_logout = 2131361838;

        public static int action_group = 2131361915;

        public static int action_language_confirm = 2131361917;

        public static int action_server_set_save = 2131361925;

        public static int action_video = 2131361927;

        public static int arrow_item_business_cooperation = 2131361982;

        public static int arrow_item_channel_cooperation = 2131361983;

        public static int arrow_item_complaint_suggestions = 2131361984;

        public static int arrow_item_extend_style = 2131361985;

        public static int arrow_item_feature = 2131361986;

        public static int arrow_item_language = 2131361987;

        public static int arrow_item_message_style = 2131361988;

        public static int arrow_item_official_website = 2131361989;

        public static int arrow_item_privacy_policy = 2131361990;

        public static int arrow_item_service_hotline = 2131361991;

        public static int arrow_item_target_language = 2131361992;

        public static int avatar_layout = 2131362004;

        public static int btn_dialog_cancel = 2131362102;

        public static int btn_dialog_confirm = 2131362103;

        public static int btn_login = 2131362111;

        public static int bubble = 2131362135;

        public static int cb_select = 2131362165;

        public static int chat_menu_member_call = 2131362192;

        public static int chat_menu_video_call = 2131362195;

        public static int chat_video_call_video = 2131362196;

        public static int chat_video_call_voice = 2131362197;

        public static int cl_bubble_out = 2131362222;

        public static int contact_complaint = 2131362284;

        public static int contact_item_audio_call = 2131362285;

        public static int contact_item_video_call = 2131362286;

        public static int edit_name_layout = 2131362462;

        public static int em_main_nav_friends = 2131362470;

        public static int em_main_nav_home = 2131362471;

        public static int em_main_nav_me = 2131362472;

        public static int ep_presence = 2131362504;

        public static int et_appkey = 2131362508;

        public static int et_login_code = 2131362526;

        public static int et_login_phone = 2131362527;

        public static int et_name = 2131362528;

        public static int et_server_address = 2131362540;

        public static int et_server_port = 2131362541;

        public static int et_server_rest = 2131362542;

        public static int fl_fragment = 2131362652;

        public static int fl_main_fragment = 2131362655;

        public static int function_layout = 2131362692;

        public static int group_complaint = 2131362708;

        public static int group_item_video_call = 2131362711;

        public static int group_middle = 2131362713;

        public static int gvGridview = 2131362732;

        public static int header_group = 2131362736;

        public static int header_new_request = 2131362738;

        public static int ic_notice = 2131362764;

        public static int input_name_count = 2131362863;

        public static int item_about = 2131362886;

        public static int item_clear = 2131362891;

        public static int item_currency = 2131362892;

        public static int item_information = 2131362895;

        public static int item_notify = 2131362898;

        public static int item_presence = 2131362899;

        public static int item_privacy = 2131362900;

        public static int item_remark = 2131362902;

        public static int item_spacing = 2131362904;

        public static int iv_avatar = 2131362937;

        public static int iv_avatar_end = 2131362938;

        public static int iv_back = 2131362940;

        public static int iv_call_icon = 2131362946;

        public static int iv_fraud_exit = 2131362984;

        public static int iv_fraud_icon = 2131362985;

        public static int iv_logo = 2131362998;

        public static int iv_name_end = 2131363009;

        public static int iv_splash = 2131363048;

        public static int iv_toast = 2131363059;

        public static int iv_userhead = 2131363067;

        public static int language_cb = 2131363082;

        public static int language_tag = 2131363083;

        public static int leftRl = 2131363112;

        public static int ll_login_code = 2131363232;

        public static int msg_status = 2131363481;

        public static int nav_view = 2131363526;

        public static int nick_name_layout = 2131363544;

        public static int presence_status_away = 2131363691;

        public static int presence_status_busy = 2131363692;

        public static int presence_status_custom = 2131363693;

        public static int presence_status_do_not_disturb = 2131363694;

        public static int presence_status_online = 2131363695;

        public static int progress_bar = 2131363718;

        public static int rel_title = 2131363791;

        public static int right1Iv = 2131363821;

        public static int right2Iv = 2131363822;

        public static int right2Rl = 2131363823;

        public static int rightRl = 2131363828;

        public static int rlSheetList = 2131363841;

        public static int rl_dialog_middle = 2131363849;

        public static int sheet_item_add_contact = 2131364039;

        public static int sheet_item_create_group = 2131364040;

        public static int sheet_item_new_conversation = 2131364041;

        public static int style_cb = 2131364170;

        public static int style_tag = 2131364171;

        public static int sw_item_black = 2131364197;

        public static int switch_item_black = 2131364203;

        public static int switch_item_dark = 2131364204;

        public static int switch_item_disturb = 2131364205;

        public static int switch_item_notify = 2131364206;

        public static int switch_item_reaction = 2131364207;

        public static int switch_item_topic = 2131364208;

        public static int switch_item_translation = 2131364209;

        public static int switch_item_typing = 2131364210;

        public static int switch_specify_server = 2131364211;

        public static int timestamp = 2131364293;

        public static int title_bar = 2131364307;

        public static int title_nick_name = 2131364313;

        public static int toolbar_server = 2131364320;

        public static int tv_ack = 2131364381;

        public static int tv_agreement = 2131364388;

        public static int tv_avatar = 2131364422;

        public static int tv_chatcontent = 2131364450;

        public static int tv_delivered = 2131364498;

        public static int tv_dialog_title = 2131364504;

        public static int tv_fraud = 2131364539;

        public static int tv_get_code = 2131364541;

        public static int tv_kit_version = 2131364571;

        public static int tv_login_developer = 2131364585;

        public static int tv_login_im = 2131364586;

        public static int tv_logo_title = 2131364590;

        public static int tv_main_home_msg = 2131364591;

        public static int tv_name = 2131364607;

        public static int tv_nick_name = 2131364615;

        public static int tv_number = 2131364626;

        public static int tv_privacy = 2131364687;

        public static int tv_product = 2131364691;

        public static int tv_server_specify = 2131364740;

        public static int tv_signature = 2131364744;

        public static int tv_title = 2131364780;

        public static int tv_toast_content = 2131364784;

        public static int tv_toast_title = 2131364785;

        public static int tv_userid = 2131364824;

        public static int tv_version = 2131364829;

        public static int view_avatar_divider = 2131364940;

        public static int view_divider = 2131364942;

        public static int view_name_divider = 2131364948;

        public static int view_top = 2131364959;

        public static int wb_view = 2131364986;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_chat = 2131558468;

        public static int activity_main = 2131558516;

        public static int demo_activity_about = 2131558623;

        public static int demo_activity_conference_invite = 2131558624;

        public static int demo_activity_currency = 2131558625;

        public static int demo_activity_features = 2131558626;

        public static int demo_activity_language = 2131558627;

        public static int demo_activity_login = 2131558628;

        public static int demo_activity_me_information = 2131558629;

        public static int demo_activity_me_information_edit = 2131558630;

        public static int demo_activity_notify = 2131558631;

        public static int demo_activity_webview = 2131558632;

        public static int demo_badge_home = 2131558633;

        public static int demo_chat_fraud = 2131558634;

        public static int demo_fragment_about_me = 2131558635;

        public static int demo_fragment_dialog_base = 2131558636;

        public static int demo_fragment_login = 2131558637;

        public static int demo_fragment_middle_agreement = 2131558638;

        public static int demo_fragment_server_set = 2131558639;

        public static int demo_row_received_conference_invite = 2131558640;

        public static int demo_row_received_voice_call = 2131558641;

        public static int demo_row_sent_conference_invite = 2131558642;

        public static int demo_row_sent_voice_call = 2131558643;

        public static int demo_splash_activity = 2131558644;

        public static int demo_style_setting_layout = 2131558645;

        public static int demo_toast_layout = 2131558646;

        public static int ease_layout_contact_details = 2131558676;

        public static int ease_layout_language_item = 2131558677;

        public static int ease_layout_style_item = 2131558678;

        public static int layout_chat_tool_bar = 2131559019;
    }

    public static final class menu {
        private menu() {
        }

        public static int bottom_main_nav_menu = 2131689473;

        public static int demo_chat_menu = 2131689474;

        public static int demo_conference_invite_menu = 2131689475;

        public static int demo_conversation_menu = 2131689476;

        public static int demo_language_menu_confirm = 2131689477;

        public static int demo_server_set_menu = 2131689478;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int icon_ellipsis = 2131755260;

        public static int icon_face_call = 2131755264;

        public static int icon_im_back = 2131755266;

        public static int logo = 2131755369;
    }

    public static final class string {
        private string() {
        }

        public static int about_business_cooperation = 2132017185;

        public static int about_business_cooperation_email = 2132017186;

        public static int about_channel_cooperation = 2132017187;

        public static int about_channel_cooperation_email = 2132017188;

        public static int about_complaint_suggestions = 2132017189;

        public static int about_complaint_suggestions_email = 2132017190;

        public static int about_logo = 2132017191;

        public static int about_official_website = 2132017192;

        public static int about_official_website_title = 2132017193;

        public static int about_official_website_url = 2132017194;

        public static int about_privacy_policy = 2132017195;

        public static int about_report_body = 2132017196;

        public static int about_service_hotline = 2132017197;

        public static int about_service_hotline_tl = 2132017198;

        public static int about_uikit_version = 2132017199;

        public static int about_version = 2132017201;

        public static int app_name = 2132017369;

        public static int call_duration = 2132017386;

        public static int cancel = 2132017395;

        public static int confirm = 2132017472;

        public static int currency_feature_extend_style = 2132017490;

        public static int currency_feature_message_style = 2132017491;

        public static int currency_feature_reaction = 2132017492;

        public static int currency_feature_reaction_describe = 2132017493;

        public static int currency_feature_style_num1 = 2132017494;

        public static int currency_feature_style_num2 = 2132017495;

        public static int currency_feature_topic = 2132017496;

        public static int currency_feature_topic_describe = 2132017497;

        public static int currency_feature_translation = 2132017498;

        public static int currency_feature_translation_describe = 2132017499;

        public static int currency_language = 2132017500;

        public static int currency_language_confirm = 2132017501;

        public static int currency_language_en = 2132017502;

        public static int currency_language_zh_cn = 2132017503;

        public static int currency_target_language = 2132017504;

        public static int demo_activity_label_multi_call = 2132017532;

        public static int demo_activity_label_video_call = 2132017533;

        public static int demo_add_contact_already_exist = 2132017534;

        public static int demo_add_contact_not_exist = 2132017535;

        public static int demo_chat_fraud_prefix = 2132017536;

        public static int demo_chat_fraud_report = 2132017537;

        public static int demo_chat_fraud_report_toast = 2132017538;

        public static int demo_contact_added_notify = 2132017539;

        public static int demo_contact_edit_remark = 2132017540;

        public static int demo_contact_remark = 2132017541;

        public static int demo_contact_remark_count = 2132017542;

        public static int demo_email_available = 2132017543;

        public static int demo_error_user_authentication_failed = 2132017544;

        public static int demo_login_dialog_cancel = 2132017545;

        public static int demo_login_dialog_confirm = 2132017546;

        public static int demo_login_dialog_content = 2132017547;

        public static int demo_login_dialog_content_privacy = 2132017548;

        public static int demo_login_dialog_title = 2132017549;

        public static int demo_report_title = 2132017550;

        public static int demo_select_email = 2132017551;

        public static int detail_item_audio = 2132017552;

        public static int detail_item_video = 2132017553;

        public static int ease_presence_away = 2132017558;

        public static int ease_presence_done = 2132017559;

        public static int ease_presence_status = 2132017560;

        public static int em_about_me_set = 2132017562;

        public static int em_conversation_menu_group = 2132017563;

        public static int em_conversation_menu_video = 2132017564;

        public static int em_header_group = 2132017565;

        public static int em_header_request = 2132017566;

        public static int em_login_agreement = 2132017567;

        public static int em_login_btn = 2132017568;

        public static int em_login_btn_info_incomplete = 2132017569;

        public static int em_login_cancel_account_subtitle = 2132017570;

        public static int em_login_cancel_account_title = 2132017571;

        public static int em_login_code_empty = 2132017572;

        public static int em_login_error_send_code_later = 2132017573;

        public static int em_login_error_send_code_limit = 2132017574;

        public static int em_login_failed = 2132017575;

        public static int em_login_get_code_again = 2132017576;

        public static int em_login_get_code_again_time = 2132017577;

        public static int em_login_get_verification_code = 2132017578;

        public static int em_login_illegal_code = 2132017579;

        public static int em_login_im = 2132017580;

        public static int em_login_input_verification_code = 2132017581;

        public static int em_login_name_hint = 2132017582;

        public static int em_login_not_select_agreement = 2132017583;

        public static int em_login_out_hint = 2132017584;

        public static int em_login_password_hint = 2132017585;

        public static int em_login_phone_empty = 2132017586;

        public static int em_login_phone_illegal = 2132017587;

        public static int em_login_post_code = 2132017588;

        public static int em_login_server_configure = 2132017589;

        public static int em_login_token_hint = 2132017590;

        public static int em_login_tv_pwd = 2132017591;

        public static int em_login_tv_token = 2132017592;

        public static int em_main_add_contact_not_found = 2132017593;

        public static int em_main_add_contact_success = 2132017594;

        public static int em_main_title_friends = 2132017595;

        public static int em_main_title_home = 2132017596;

        public static int em_main_title_me = 2132017597;

        public static int group_call_title = 2132017673;

        public static int loading = 2132017738;

        public static int localLogin = 2132017741;

        public static int logout = 2132017772;

        public static int main_about_me_about = 2132017790;

        public static int main_about_me_account_cancellation = 2132017791;

        public static int main_about_me_currency = 2132017792;

        public static int main_about_me_currency_dark_model = 2132017793;

        public static int main_about_me_currency_feature = 2132017794;

        public static int main_about_me_currency_typing = 2132017795;

        public static int main_about_me_currency_typing_desc = 2132017796;

        public static int main_about_me_id = 2132017797;

        public static int main_about_me_information = 2132017798;

        public static int main_about_me_information_avatar = 2132017799;

        public static int main_about_me_information_camera = 2132017800;

        public static int main_about_me_information_change_name_count = 2132017801;

        public static int main_about_me_information_edit_nick_name = 2132017802;

        public static int main_about_me_information_edit_picture = 2132017803;

        public static int main_about_me_information_nick_name = 2132017804;

        public static int main_about_me_information_picture = 2132017805;

        public static int main_about_me_login = 2132017806;

        public static int main_about_me_logout = 2132017807;

        public static int main_about_me_notify = 2132017808;

        public static int main_about_me_notify_describe = 2132017809;

        public static int main_about_me_notify_title = 2132017810;

        public static int main_about_me_privacy = 2132017811;

        public static int main_about_me_setting = 2132017812;

        public static int main_account_cancellation = 2132017813;

        public static int main_information_checked_model = 2132017814;

        public static int menu_member_call = 2132017842;

        public static int menu_video_call = 2132017844;

        public static int menu_voice_call = 2132017845;

        public static int message_combine_fail = 2132017846;

        public static int message_combine_success = 2132017847;

        public static int message_forward_fail = 2132017848;

        public static int message_forward_success = 2132017849;

        public static int message_modify_fail = 2132017850;

        public static int phone_number = 2132017976;

        public static int presence_dialog_input_hint = 2132017979;

        public static int presence_dialog_title = 2132017980;

        public static int presence_status = 2132017981;

        public static int register_phone_number = 2132018080;

        public static int server_close_develop_mode = 2132018105;

        public static int server_open_develop_mode = 2132018106;

        public static int server_set_apns_cert_name = 2132018107;

        public static int server_set_appkey = 2132018108;

        public static int server_set_appkey_empty_hint = 2132018109;

        public static int server_set_dialog_confirm_button_text = 2132018110;

        public static int server_set_dialog_content = 2132018111;

        public static int server_set_dialog_title = 2132018112;

        public static int server_set_illegal_appkey = 2132018113;

        public static int server_set_im_port_empty_hint = 2132018114;

        public static int server_set_im_server_empty_hint = 2132018115;

        public static int server_set_menu_save = 2132018116;

        public static int server_set_rest_server_address = 2132018117;

        public static int server_set_rest_server_empty_hint = 2132018118;

        public static int server_set_server_address = 2132018119;

        public static int server_set_server_port = 2132018120;

        public static int server_set_specify_server = 2132018121;

        public static int server_set_title = 2132018122;

        public static int splash_not_appkey = 2132018138;

        public static int splash_not_init = 2132018139;

        public static int splash_powered = 2132018140;

        public static int splash_title = 2132018141;

        public static int system_copy_success = 2132018342;

        public static int tips_select_contacts_first = 2132018355;

        public static int uikit_conv_dialog_add_contact = 2132018437;

        public static int uikit_dialog_edit_input_id_hint = 2132018464;

        public static int uikit_presence_busy = 2132018560;

        public static int uikit_presence_custom = 2132018561;

        public static int uikit_presence_do_not_disturb = 2132018562;

        public static int uikit_presence_offline = 2132018563;

        public static int uikit_presence_online = 2132018564;

        public static int video_call = 2132018608;

        public static int voice_call = 2132018612;
    }

    public static final class style {
        private style() {
        }

        public static int Base_Theme_ChatUIKit = 2132082780;

        public static int ButtonStyle = 2132082979;

        public static int Dialog_Light = 2132082994;

        public static int Theme_ChatUIKit = 2132083344;

        public static int about_logo = 2132083921;

        public static int about_uikit_version = 2132083922;

        public static int about_version = 2132083923;

        public static int contact_detail_arrow_item = 2132083926;

        public static int currency_arrow_item_feature = 2132083927;

        public static int currency_arrow_item_language = 2132083928;

        public static int currency_switch_item_dark_mode = 2132083929;

        public static int currency_switch_item_typing = 2132083930;

        public static int currency_typing_desc = 2132083931;

        public static int em_login_bottom_layout = 2132084219;

        public static int em_login_btn = 2132084220;

        public static int em_login_et_input = 2132084221;

        public static int em_main_badge_tv = 2132084223;

        public static int main_about_account_cancellation_arrow_item = 2132084226;

        public static int main_about_logout_arrow_item = 2132084227;

        public static int main_about_me_about_subtitle = 2132084228;

        public static int main_about_me_arrow_item = 2132084229;

        public static int main_about_me_feature_text_describe = 2132084230;

        public static int main_about_me_information_subtitle = 2132084231;

        public static int main_about_me_information_title = 2132084232;

        public static int main_bottom_view_normal = 2132084233;

        public static int main_bottom_view_selected = 2132084234;

        public static int splash_brand_text_style = 2132084242;

        public static int splash_iv_bg_style = 2132084243;

        public static int splash_powered_text_style = 2132084244;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 2132213760;

        public static int data_extraction_rules = 2132213761;

        public static int file_paths = 2132213764;
    }
}

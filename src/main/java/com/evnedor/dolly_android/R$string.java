package com.evnedor.dolly_android;

/**
 * Maps each string name to the id passed to getString or setText. A field holds only the id. The
 * text is looked up in the resource table for the current locale at run time. As in the other R
 * classes, these are inlined compile-time constants, so every class that reads them must be
 * rebuilt when the ids change.
 */
public final class R$string {
    /**
     * The fields are sorted by name in character order, so an uppercase name like SAM_prefs_name
     * comes before every lowercase one. The ids do not follow that order. They form three runs,
     * each alphabetical within itself: 0x0000–0x006b, 0x006c–0x00b6 and 0x00b7–0x010b. Never
     * compute one id from another by offset, and never infer anything from numeric order.
     */
    public static final int SAM_prefs_name = 0x7f0800b7;
    /**
     * Type byte 0x08 is shared by every string here. For example, 0x7f08001a is entry 26,
     * common_google_play_services_invalid_account_title.
     */
    public static final int abc_action_bar_home_description = 0x7f080000;
    public static final int abc_action_bar_home_description_format = 0x7f0800b8;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f0800b9;
    public static final int abc_action_bar_up_description = 0x7f080001;
    public static final int abc_action_menu_overflow_description = 0x7f080002;
    public static final int abc_action_mode_done = 0x7f080003;
    public static final int abc_activity_chooser_view_see_all = 0x7f080004;
    public static final int abc_activitychooserview_choose_application = 0x7f080005;
    public static final int abc_search_hint = 0x7f0800ba;
    public static final int abc_searchview_description_clear = 0x7f080006;
    public static final int abc_searchview_description_query = 0x7f080007;
    public static final int abc_searchview_description_search = 0x7f080008;
    public static final int abc_searchview_description_submit = 0x7f080009;
    public static final int abc_searchview_description_voice = 0x7f08000a;
    public static final int abc_shareactionprovider_share_with = 0x7f08000b;
    public static final int abc_shareactionprovider_share_with_application = 0x7f08000c;
    public static final int abc_toolbar_collapse_description = 0x7f0800bb;
    public static final int accept = 0x7f0800bc;
    /**
     * The second run begins here at entry 0x6c = 108 and ends with unable_to_connect at 0xb6 =
     * 182.
     */
    public static final int action_settings = 0x7f08006c;
    public static final int advanced_options = 0x7f0800bd;
    public static final int alerts = 0x7f08006d;
    public static final int app_name = 0x7f0800be;
    public static final int auth_google_play_services_client_facebook_display_name = 0x7f0800bf;
    public static final int auth_google_play_services_client_google_display_name = 0x7f0800c0;
    public static final int caption_dialog_title = 0x7f0800c1;
    public static final int captions = 0x7f0800c2;
    public static final int closed_captioning_available = 0x7f0800c3;
    public static final int closed_captioning_black_tag = 0x7f0800c4;
    public static final int closed_captioning_blue_tag = 0x7f0800c5;
    public static final int closed_captioning_cyan_tag = 0x7f0800c6;
    public static final int closed_captioning_green_tag = 0x7f0800c7;
    public static final int closed_captioning_magenta_tag = 0x7f0800c8;
    public static final int closed_captioning_preview_text = 0x7f0800c9;
    public static final int closed_captioning_red_tag = 0x7f0800ca;
    public static final int closed_captioning_unavailable = 0x7f0800cb;
    public static final int closed_captioning_white_tag = 0x7f0800cc;
    public static final int closed_captioning_yellow_tag = 0x7f0800cd;
    public static final int com_crashlytics_android_build_id = 0x7f0800ce;
    public static final int com_facebook_choose_friends = 0x7f08006e;
    public static final int com_facebook_dialogloginactivity_ok_button = 0x7f08006f;
    public static final int com_facebook_image_download_unknown_error = 0x7f080070;
    public static final int com_facebook_internet_permission_error_message = 0x7f080071;
    public static final int com_facebook_internet_permission_error_title = 0x7f080072;
    public static final int com_facebook_like_button_liked = 0x7f0800cf;
    public static final int com_facebook_like_button_not_liked = 0x7f0800d0;
    public static final int com_facebook_loading = 0x7f080073;
    public static final int com_facebook_loginview_cancel_action = 0x7f080074;
    public static final int com_facebook_loginview_log_in_button = 0x7f080075;
    public static final int com_facebook_loginview_log_out_action = 0x7f080076;
    public static final int com_facebook_loginview_log_out_button = 0x7f080077;
    public static final int com_facebook_loginview_logged_in_as = 0x7f080078;
    public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f080079;
    public static final int com_facebook_logo_content_description = 0x7f08007a;
    public static final int com_facebook_nearby = 0x7f08007b;
    public static final int com_facebook_picker_done_button_text = 0x7f08007c;
    public static final int com_facebook_placepicker_subtitle_catetory_only_format = 0x7f08007d;
    public static final int com_facebook_placepicker_subtitle_format = 0x7f08007e;
    public static final int com_facebook_placepicker_subtitle_were_here_only_format = 0x7f08007f;
    public static final int com_facebook_requesterror_password_changed = 0x7f080080;
    public static final int com_facebook_requesterror_permissions = 0x7f080081;
    public static final int com_facebook_requesterror_reconnect = 0x7f080082;
    public static final int com_facebook_requesterror_relogin = 0x7f080083;
    public static final int com_facebook_requesterror_web_login = 0x7f080084;
    public static final int com_facebook_tooltip_default = 0x7f0800d1;
    public static final int com_facebook_usersettingsfragment_log_in_button = 0x7f080085;
    public static final int com_facebook_usersettingsfragment_logged_in = 0x7f080086;
    public static final int com_facebook_usersettingsfragment_not_logged_in = 0x7f080087;
    public static final int common_android_wear_notification_needs_update_text = 0x7f08000d;
    public static final int common_android_wear_update_text = 0x7f08000e;
    public static final int common_android_wear_update_title = 0x7f08000f;
    public static final int common_google_play_services_api_unavailable_text = 0x7f080010;
    public static final int common_google_play_services_enable_button = 0x7f080011;
    public static final int common_google_play_services_enable_text = 0x7f080012;
    public static final int common_google_play_services_enable_title = 0x7f080013;
    public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f080014;
    public static final int common_google_play_services_install_button = 0x7f080015;
    public static final int common_google_play_services_install_text_phone = 0x7f080016;
    public static final int common_google_play_services_install_text_tablet = 0x7f080017;
    public static final int common_google_play_services_install_title = 0x7f080018;
    public static final int common_google_play_services_invalid_account_text = 0x7f080019;
    public static final int common_google_play_services_invalid_account_title = 0x7f08001a;
    public static final int common_google_play_services_needs_enabling_title = 0x7f08001b;
    public static final int common_google_play_services_network_error_text = 0x7f08001c;
    public static final int common_google_play_services_network_error_title = 0x7f08001d;
    public static final int common_google_play_services_notification_needs_update_title = 0x7f08001e;
    public static final int common_google_play_services_notification_ticker = 0x7f08001f;
    public static final int common_google_play_services_sign_in_failed_text = 0x7f080020;
    public static final int common_google_play_services_sign_in_failed_title = 0x7f080021;
    public static final int common_google_play_services_unknown_issue = 0x7f080022;
    public static final int common_google_play_services_unsupported_text = 0x7f080023;
    public static final int common_google_play_services_unsupported_title = 0x7f080024;
    public static final int common_google_play_services_update_button = 0x7f080025;
    public static final int common_google_play_services_update_text = 0x7f080026;
    public static final int common_google_play_services_update_title = 0x7f080027;
    public static final int common_google_play_services_updating_text = 0x7f080028;
    public static final int common_google_play_services_updating_title = 0x7f080029;
    public static final int common_open_on_phone = 0x7f08002a;
    public static final int common_signin_button_text = 0x7f08002b;
    public static final int common_signin_button_text_long = 0x7f08002c;
    public static final int create_calendar_message = 0x7f0800d2;
    public static final int create_calendar_title = 0x7f0800d3;
    public static final int decline = 0x7f0800d4;
    public static final int depressed = 0x7f0800d5;
    public static final int desc_captions = 0x7f0800d6;
    public static final int desc_enter_full_screen = 0x7f0800d7;
    public static final int desc_exit_full_screen = 0x7f0800d8;
    public static final int desc_live = 0x7f0800d9;
    public static final int desc_pause = 0x7f0800da;
    public static final int desc_play = 0x7f0800db;
    public static final int desc_rewind = 0x7f0800dc;
    public static final int dgts__associated_with_twitter_error = 0x7f0800dd;
    public static final int dgts__associated_with_twitter_error_alternative = 0x7f0800de;
    public static final int dgts__cancel = 0x7f08002d;
    public static final int dgts__communication_error = 0x7f08002e;
    public static final int dgts__confirmation_code = 0x7f08002f;
    public static final int dgts__confirmation_edit_hint = 0x7f080030;
    public static final int dgts__confirmation_error = 0x7f080031;
    public static final int dgts__confirmation_error_alternative = 0x7f080032;
    public static final int dgts__confirmation_expired = 0x7f080033;
    public static final int dgts__confirmation_send_text = 0x7f080034;
    public static final int dgts__confirmation_sending_text = 0x7f080035;
    public static final int dgts__confirmation_sent_text = 0x7f080036;
    public static final int dgts__confirmation_sms = 0x7f080037;
    public static final int dgts__country_spinner_format = 0x7f0800df;
    public static final int dgts__create_account_text = 0x7f080038;
    public static final int dgts__creating_account_text = 0x7f080039;
    public static final int dgts__digits_logo_desc = 0x7f0800e0;
    public static final int dgts__digits_logo_name_desc = 0x7f0800e1;
    public static final int dgts__dismiss = 0x7f08003a;
    public static final int dgts__find_your_friends = 0x7f08003b;
    public static final int dgts__image_header_description = 0x7f08003c;
    public static final int dgts__login_digits_text = 0x7f08003d;
    public static final int dgts__network_error = 0x7f08003e;
    public static final int dgts__not_now = 0x7f08003f;
    public static final int dgts__okay = 0x7f080040;
    public static final int dgts__phone_number_edit_hint = 0x7f080041;
    public static final int dgts__phone_number_text = 0x7f080042;
    public static final int dgts__pin_code_verification_title = 0x7f0800e2;
    public static final int dgts__resend = 0x7f080043;
    public static final int dgts__resend_confirmation_text = 0x7f080044;
    public static final int dgts__sign_in = 0x7f080045;
    public static final int dgts__sign_in_error = 0x7f080046;
    public static final int dgts__sign_in_twitter = 0x7f080047;
    public static final int dgts__signing_in = 0x7f080048;
    public static final int dgts__success_desc = 0x7f080049;
    public static final int dgts__terms_text = 0x7f08004a;
    public static final int dgts__terms_text_create = 0x7f08004b;
    public static final int dgts__terms_text_create_app = 0x7f08004c;
    public static final int dgts__try_again = 0x7f08004d;
    public static final int dgts__try_again_confirmation = 0x7f08004e;
    public static final int dgts__try_again_phone_number = 0x7f08004f;
    public static final int dgts__try_another_phone = 0x7f080050;
    public static final int dgts__upload_contacts = 0x7f080051;
    public static final int dgts__verification_code = 0x7f0800e3;
    public static final int dgts_pin_code_terms = 0x7f0800e4;
    public static final int dgts_verify = 0x7f0800e5;
    public static final int dgts_verifying = 0x7f0800e6;
    public static final int dialog_closed_captioning_options_default = 0x7f0800e7;
    public static final int dialog_closed_captioning_options_title = 0x7f0800e8;
    public static final int done = 0x7f0800e9;
    public static final int drawer_close = 0x7f080088;
    public static final int drawer_open = 0x7f080089;
    public static final int drop_shadow = 0x7f0800ea;
    public static final int enter_full_screen = 0x7f0800eb;
    public static final int exit_full_screen = 0x7f0800ec;
    public static final int facebook_app_id = 0x7f0800ed;
    public static final int full_access_string = 0x7f08008a;
    /**
     * fuzzy_one_hour and fuzzy_hours, and the other one/many pairs, are separate string ids rather
     * than a plurals entry. The caller chooses singular or plural itself. R$plurals holds only the
     * three tw__time_* entries.
     */
    public static final int fuzzy_days = 0x7f08008b;
    public static final int fuzzy_hours = 0x7f08008c;
    public static final int fuzzy_minutes = 0x7f08008d;
    public static final int fuzzy_months = 0x7f08008e;
    public static final int fuzzy_not_yet = 0x7f08008f;
    public static final int fuzzy_one_hour = 0x7f080090;
    public static final int fuzzy_one_minute = 0x7f080091;
    public static final int fuzzy_one_month = 0x7f080092;
    public static final int fuzzy_one_second = 0x7f080093;
    public static final int fuzzy_one_year = 0x7f080094;
    public static final int fuzzy_seconds = 0x7f080095;
    public static final int fuzzy_years = 0x7f080096;
    public static final int fuzzy_yesterday = 0x7f080097;
    public static final int gcmSender = 0x7f0800ee;
    public static final int generic_error = 0x7f080098;
    public static final int hello_blank_fragment = 0x7f0800ef;
    public static final int hello_world = 0x7f0800f0;
    public static final int kit_name = 0x7f0800f1;
    public static final int live = 0x7f0800f2;
    public static final int load_alerts_failed = 0x7f080099;
    public static final int localytics_app_key = 0x7f0800f3;
    public static final int localytics_test_scheme = 0x7f0800f4;
    public static final int login = 0x7f08009a;
    public static final int login_with_arrows = 0x7f08009b;
    public static final int logout = 0x7f08009c;
    public static final int manage_push_alerts = 0x7f08009d;
    public static final int monthly_or_annual_string = 0x7f08009e;
    public static final int no_access_button_text = 0x7f08009f;
    public static final int no_alerts = 0x7f0800a0;
    public static final int no_edge = 0x7f0800f5;
    public static final int no_market_access = 0x7f0800a1;
    public static final int no_thanks = 0x7f0800a2;
    public static final int off = 0x7f0800a3;
    public static final int on = 0x7f0800a4;
    public static final int or = 0x7f0800a5;
    public static final int pause = 0x7f0800f6;
    public static final int photo_loading_message = 0x7f0800a6;
    public static final int play = 0x7f0800f7;
    public static final int podcast_pause = 0x7f0800a7;
    public static final int podcast_play = 0x7f0800a8;
    public static final int podcast_ticker = 0x7f0800a9;
    public static final int push_alert_menu_text = 0x7f0800aa;
    public static final int raised = 0x7f0800f8;
    public static final int register_subscription = 0x7f0800ab;
    public static final int restore_purchases = 0x7f0800ac;
    public static final int rewind = 0x7f0800f9;
    public static final int send_mail = 0x7f0800ad;
    public static final int sms_error = 0x7f0800ae;
    public static final int status_bar_notification_info_overflow = 0x7f0800fa;
    public static final int store_picture_message = 0x7f0800fb;
    public static final int store_picture_title = 0x7f0800fc;
    public static final int subscribe = 0x7f0800af;
    public static final int subscribe_already = 0x7f0800b0;
    public static final int subscribe_month = 0x7f0800b1;
    public static final int subscribe_options = 0x7f0800b2;
    public static final int subscribe_select = 0x7f0800b3;
    public static final int subscribe_tagline = 0x7f0800b4;
    public static final int subscribe_year = 0x7f0800b5;
    public static final int time_placeholder = 0x7f0800fd;
    public static final int time_separator = 0x7f0800fe;
    public static final int title_activity_video_player = 0x7f0800ff;
    public static final int tw__allow_btn_txt = 0x7f080100;
    public static final int tw__loading_tweet = 0x7f080052;
    public static final int tw__login_btn_txt = 0x7f080053;
    public static final int tw__not_now_btn_txt = 0x7f080101;
    public static final int tw__relative_date_format_long = 0x7f080054;
    public static final int tw__relative_date_format_short = 0x7f080055;
    public static final int tw__share_content_format = 0x7f080056;
    public static final int tw__share_email_desc = 0x7f080102;
    public static final int tw__share_email_title = 0x7f080103;
    public static final int tw__share_subject_format = 0x7f080057;
    public static final int tw__share_tweet = 0x7f080058;
    public static final int tw__tweet_content_description = 0x7f080059;
    public static final int twitter_access_secret = 0x7f080104;
    public static final int twitter_access_token = 0x7f080105;
    public static final int twitter_consumer_key = 0x7f080106;
    public static final int twitter_consumer_secret = 0x7f080107;
    public static final int ua_channel_notification_ticker = 0x7f080108;
    public static final int ua_notification_button_accept = 0x7f08005a;
    public static final int ua_notification_button_buy_now = 0x7f08005b;
    public static final int ua_notification_button_copy = 0x7f080109;
    public static final int ua_notification_button_decline = 0x7f08005c;
    public static final int ua_notification_button_dislike = 0x7f08005d;
    public static final int ua_notification_button_download = 0x7f08005e;
    public static final int ua_notification_button_follow = 0x7f08005f;
    public static final int ua_notification_button_less_like = 0x7f080060;
    public static final int ua_notification_button_like = 0x7f080061;
    public static final int ua_notification_button_more_like = 0x7f080062;
    public static final int ua_notification_button_no = 0x7f080063;
    public static final int ua_notification_button_opt_in = 0x7f080064;
    public static final int ua_notification_button_opt_out = 0x7f080065;
    public static final int ua_notification_button_remind = 0x7f080066;
    public static final int ua_notification_button_save = 0x7f08010a;
    public static final int ua_notification_button_share = 0x7f080067;
    public static final int ua_notification_button_shop_now = 0x7f080068;
    public static final int ua_notification_button_unfollow = 0x7f080069;
    public static final int ua_notification_button_yes = 0x7f08006a;
    public static final int ua_share_dialog_title = 0x7f08006b;
    public static final int unable_to_connect = 0x7f0800b6;
    /**
     * This is the highest entry index: 0x10b = 267, so the class holds 268 strings. A new name can
     * land inside any of the three runs and renumber every later id in that run.
     */
    public static final int uniform = 0x7f08010b;
}

package com.evnedor.dolly_android;

/**
 * Maps each layout file name to the integer id that the resource table assigns it. Code passes
 * these ids to inflate or setContentView. Every field is a static final int, so javac copies the
 * value into each class that reads it. A changed value only reaches classes recompiled against
 * this file. A stale copy inflates the wrong layout or throws Resources.NotFoundException.
 */
public final class R$layout {
    /**
     * Ids take the form 0xPPTTEEEE. 0x7f is the application package, 0x04 is the type byte shared
     * by every layout here, and the low 16 bits are the entry index. So 0x7f04001a,
     * activity_video_player, is entry 26 of this type.
     */
    public static final int abc_action_bar_title_item = 0x7f040000;
    public static final int abc_action_bar_up_container = 0x7f040001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f040002;
    public static final int abc_action_menu_item_layout = 0x7f040003;
    public static final int abc_action_menu_layout = 0x7f040004;
    public static final int abc_action_mode_bar = 0x7f040005;
    public static final int abc_action_mode_close_item_material = 0x7f040006;
    public static final int abc_activity_chooser_view = 0x7f040007;
    public static final int abc_activity_chooser_view_list_item = 0x7f040008;
    public static final int abc_alert_dialog_material = 0x7f040009;
    public static final int abc_dialog_title_material = 0x7f04000a;
    public static final int abc_expanded_menu_layout = 0x7f04000b;
    public static final int abc_list_menu_item_checkbox = 0x7f04000c;
    public static final int abc_list_menu_item_icon = 0x7f04000d;
    public static final int abc_list_menu_item_layout = 0x7f04000e;
    public static final int abc_list_menu_item_radio = 0x7f04000f;
    public static final int abc_popup_menu_item_layout = 0x7f040010;
    public static final int abc_screen_content_include = 0x7f040011;
    public static final int abc_screen_simple = 0x7f040012;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f040013;
    public static final int abc_screen_toolbar = 0x7f040014;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f040015;
    public static final int abc_search_view = 0x7f040016;
    public static final int abc_select_dialog_material = 0x7f040017;
    public static final int abc_simple_dropdown_hint = 0x7f040018;
    /**
     * Entry indices here follow the alphabetical field order, starting at 0 with no gaps. Adding
     * or renaming a layout shifts the index of every later name, so an id must never be stored or
     * hard-coded outside the build.
     */
    public static final int activity_main = 0x7f040019;
    public static final int activity_video_player = 0x7f04001a;
    public static final int alert_list_item = 0x7f04001b;
    public static final int breaking_alert = 0x7f04001c;
    public static final int caption_block = 0x7f04001d;
    public static final int caption_dialog = 0x7f04001e;
    public static final int caption_text = 0x7f04001f;
    public static final int closed_captioning_options_color_selection = 0x7f040020;
    public static final int closed_captioning_options_dialog = 0x7f040021;
    public static final int closed_captioning_options_edge_type_selection = 0x7f040022;
    public static final int closed_captioning_options_font_selection = 0x7f040023;
    public static final int closed_captioning_options_group_item = 0x7f040024;
    public static final int closed_captioning_options_text_size_selection = 0x7f040025;
    public static final int com_facebook_friendpickerfragment = 0x7f040026;
    public static final int com_facebook_login_activity_layout = 0x7f040027;
    public static final int com_facebook_picker_activity_circle_row = 0x7f040028;
    public static final int com_facebook_picker_checkbox = 0x7f040029;
    public static final int com_facebook_picker_image = 0x7f04002a;
    public static final int com_facebook_picker_list_row = 0x7f04002b;
    public static final int com_facebook_picker_list_section_header = 0x7f04002c;
    public static final int com_facebook_picker_search_box = 0x7f04002d;
    public static final int com_facebook_picker_title_bar = 0x7f04002e;
    public static final int com_facebook_picker_title_bar_stub = 0x7f04002f;
    public static final int com_facebook_placepickerfragment = 0x7f040030;
    public static final int com_facebook_placepickerfragment_list_row = 0x7f040031;
    public static final int com_facebook_search_bar_layout = 0x7f040032;
    public static final int com_facebook_tooltip_bubble = 0x7f040033;
    public static final int com_facebook_usersettingsfragment = 0x7f040034;
    public static final int default_media_controller = 0x7f040035;
    public static final int dgts__activity_confirmation = 0x7f040036;
    public static final int dgts__activity_contacts = 0x7f040037;
    public static final int dgts__activity_failure = 0x7f040038;
    public static final int dgts__activity_phone_number = 0x7f040039;
    public static final int dgts__activity_pin_code = 0x7f04003a;
    public static final int dgts__country_row = 0x7f04003b;
    public static final int dgts__state_button = 0x7f04003c;
    public static final int ff__default = 0x7f04003d;
    public static final int fragment_account_options = 0x7f04003e;
    public static final int fragment_alert_inbox = 0x7f04003f;
    public static final int fragment_create_account = 0x7f040040;
    public static final int fragment_main = 0x7f040041;
    public static final int fragment_manage_push_alerts = 0x7f040042;
    public static final int fragment_photo_view_pager = 0x7f040043;
    public static final int fragment_podcast = 0x7f040044;
    public static final int fragment_presto = 0x7f040045;
    public static final int fragment_presto_photo = 0x7f040046;
    public static final int fragment_presto_photo_gallery = 0x7f040047;
    public static final int fragment_presto_tablet = 0x7f040048;
    public static final int fragment_presto_tablet_ad = 0x7f040049;
    public static final int fragment_presto_tablet_cell = 0x7f04004a;
    public static final int fragment_presto_tablet_gridview = 0x7f04004b;
    public static final int fragment_presto_tablet_header = 0x7f04004c;
    public static final int fragment_presto_tablet_pager = 0x7f04004d;
    public static final int fragment_presto_tablet_photo = 0x7f04004e;
    public static final int fragment_presto_tablet_standard = 0x7f04004f;
    public static final int fragment_presto_video_list = 0x7f040050;
    public static final int fragment_sam_webview = 0x7f040051;
    public static final int fragment_saved_articles = 0x7f040052;
    public static final int fragment_splash = 0x7f040053;
    public static final int fragment_story_detail = 0x7f040054;
    public static final int fragment_subscribe = 0x7f040055;
    public static final int fragment_subscribe_options = 0x7f040056;
    public static final int fragment_twitter = 0x7f040057;
    public static final int fragment_video_tablet = 0x7f040058;
    public static final int fragment_video_tablet_cell = 0x7f040059;
    public static final int fragment_video_tablet_header = 0x7f04005a;
    public static final int fragment_video_tablet_standard = 0x7f04005b;
    public static final int fragment_web_app_loader = 0x7f04005c;
    public static final int fragment_web_breakout_loader = 0x7f04005d;
    public static final int fragment_web_view_pager = 0x7f04005e;
    public static final int logged_in = 0x7f04005f;
    public static final int manage_alerts_switch_view = 0x7f040060;
    public static final int nav_menu_item = 0x7f040061;
    public static final int notification_media_action = 0x7f040062;
    public static final int notification_media_cancel_action = 0x7f040063;
    public static final int notification_template_big_media = 0x7f040064;
    public static final int notification_template_big_media_narrow = 0x7f040065;
    public static final int notification_template_lines = 0x7f040066;
    public static final int notification_template_media = 0x7f040067;
    public static final int notification_template_part_chronometer = 0x7f040068;
    public static final int notification_template_part_time = 0x7f040069;
    public static final int podcast_list_item = 0x7f04006a;
    public static final int podcast_player = 0x7f04006b;
    public static final int presto_ad_layout = 0x7f04006c;
    public static final int presto_header = 0x7f04006d;
    public static final int presto_item = 0x7f04006e;
    public static final int presto_item_cell = 0x7f04006f;
    public static final int presto_phone_header_cell = 0x7f040070;
    public static final int presto_tablet_header_cell = 0x7f040071;
    public static final int row_null = 0x7f040072;
    public static final int select_dialog_item_material = 0x7f040073;
    public static final int select_dialog_multichoice_material = 0x7f040074;
    public static final int select_dialog_singlechoice_material = 0x7f040075;
    public static final int splash_screen = 0x7f040076;
    public static final int support_simple_spinner_dropdown_item = 0x7f040077;
    public static final int tw__activity_oauth = 0x7f040078;
    public static final int tw__activity_share_email = 0x7f040079;
    public static final int tw__tweet = 0x7f04007a;
    public static final int tw__tweet_compact = 0x7f04007b;
    public static final int twitter_item = 0x7f04007c;
    public static final int ua_fragment_iam = 0x7f04007d;
    public static final int ua_fragment_iam_card = 0x7f04007e;
    public static final int ua_iam_button = 0x7f04007f;
    public static final int ua_iam_content = 0x7f040080;
    public static final int url_item = 0x7f040081;
    public static final int video_list = 0x7f040082;
    /**
     * This is the highest index of the type: 0x83 = 131, so the class holds 132 layouts.
     */
    public static final int video_list_item = 0x7f040083;
}

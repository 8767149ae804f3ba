package com.evnedor.dolly_android;

/**
 * Resource ID values.
 */
public final class R$id {
    /**
     * Each field is a compile-time constant, so any class that reads it gets the number copied in
     * when it is built. Renumbering a field here does not reach code built against the old value
     * until that code is rebuilt as well.
     */
    public static final int account_options_overlay = 2131689686;
    public static final int action0 = 2131689786;
    public static final int action_account = 2131689855;
    public static final int action_bar = 2131689558;
    /**
     * This field holds the lowest value in the class, 2131689472, which is 0x7F0F0000. Android
     * packs package, type and entry into one int, so every ID here shares the upper 16 bits and
     * only the low 16 bits differ. The 385 fields span 2131689472 to 2131689856, exactly 385
     * values, so two fields sharing a number would leave a gap somewhere in that span.
     */
    public static final int action_bar_activity_content = 2131689472;
    public static final int action_bar_container = 2131689557;
    public static final int action_bar_root = 2131689553;
    public static final int action_bar_spinner = 2131689473;
    public static final int action_bar_subtitle = 2131689530;
    public static final int action_bar_title = 2131689529;
    public static final int action_button = 2131689843;
    public static final int action_buttons = 2131689846;
    public static final int action_context_bar = 2131689559;
    public static final int action_divider = 2131689790;
    public static final int action_menu_divider = 2131689474;
    public static final int action_menu_presenter = 2131689475;
    public static final int action_mode_bar = 2131689555;
    public static final int action_mode_bar_stub = 2131689554;
    public static final int action_mode_close_button = 2131689531;
    /**
     * This field holds the highest value in the class, 2131689856, or 0x7F0F0180. Its entry part,
     * 0x180, is 384, one less than the field count because entries start at zero.
     */
    public static final int action_settings = 2131689856;
    public static final int activity_chooser_view_content = 2131689532;
    public static final int adjust_height = 2131689495;
    public static final int adjust_width = 2131689496;
    public static final int alert = 2131689845;
    /**
     * Fields are sorted by name in plain character order, not by value or by ignoring case. An
     * uppercase letter sorts before an underscore, so alertTitle falls between alert and
     * alert_container. A new field keeps that order only if it follows the same rule.
     */
    public static final int alertTitle = 2131689542;
    public static final int alert_container = 2131689580;
    public static final int alert_label = 2131689581;
    public static final int alert_text = 2131689582;
    /**
     * Names such as always, never, ifRoom, withText and collapseActionView match attribute values,
     * but each is a view ID. Their numbers are the consecutive IDs 2131689500 to 2131689504, not
     * the attribute's own values. Passing one where an attribute value is expected is therefore
     * not the same thing.
     */
    public static final int always = 2131689500;
    public static final int always_allow = 2131689508;
    public static final int background_container = 2131689717;
    public static final int bc_video_view = 2131689577;
    public static final int beginning = 2131689492;
    public static final int bottom = 2131689519;
    public static final int box_count = 2131689516;
    public static final int brightcove_control_bar = 2131689643;
    public static final int btn_close_alert = 2131689583;
    public static final int btn_login_page = 2131689679;
    public static final int btn_logout = 2131689681;
    public static final int btn_manage_push_alerts = 2131689683;
    public static final int btn_play_pause = 2131689807;
    public static final int btn_register_subscription = 2131689684;
    public static final int btn_restore_purchases = 2131689682;
    public static final int btn_subscribe_full_access = 2131689760;
    public static final int btn_subscribe_monthly = 2131689754;
    public static final int btn_subscribe_page = 2131689680;
    public static final int btn_subscribe_yearly = 2131689756;
    public static final int button = 2131689517;
    public static final int buttonPanel = 2131689548;
    public static final int calligraphy_tag_id = 2131689476;
    public static final int cancel_action = 2131689787;
    public static final int cancel_button = 2131689696;
    public static final int caption_block_caption_container = 2131689584;
    public static final int captions = 2131689651;
    public static final int captions_dialog_msg = 2131689587;
    public static final int captions_dialog_options_link = 2131689588;
    /**
     * The numbers in these cell names sort alphabetically, not numerically, so field order hides
     * their value order. The standard cells zero through eleven take the consecutive values
     * 2131689724 to 2131689735 in counting order.
     */
    public static final int cell_eight_tablet_standard = 2131689732;
    public static final int cell_eleven_tablet_standard = 2131689735;
    public static final int cell_five_tablet_header = 2131689721;
    public static final int cell_five_tablet_standard = 2131689729;
    public static final int cell_four_tablet_header = 2131689702;
    public static final int cell_four_tablet_standard = 2131689728;
    public static final int cell_nine_tablet_standard = 2131689733;
    public static final int cell_one_tablet_header = 2131689699;
    public static final int cell_one_tablet_standard = 2131689725;
    public static final int cell_seven_tablet_standard = 2131689731;
    public static final int cell_six_tablet_header = 2131689722;
    public static final int cell_six_tablet_standard = 2131689730;
    public static final int cell_ten_tablet_standard = 2131689734;
    public static final int cell_three_tablet_header = 2131689701;
    public static final int cell_three_tablet_standard = 2131689727;
    public static final int cell_two_tablet_header = 2131689700;
    public static final int cell_two_tablet_standard = 2131689726;
    /**
     * The tablet header cells zero through four take 2131689698 to 2131689702 in counting order.
     * Five and six jump ahead to 2131689721 and 2131689722, so the header values are not one
     * unbroken run. Code that adds an offset to the zero ID reaches the right field only from zero
     * to four.
     */
    public static final int cell_zero_tablet_header = 2131689698;
    public static final int cell_zero_tablet_standard = 2131689724;
    public static final int center = 2131689522;
    public static final int checkbox = 2131689550;
    public static final int chronometer = 2131689793;
    public static final int close = 2131689844;
    public static final int closed_captioning_dialog_btn = 2131689589;
    public static final int closed_captioning_options_color_selector = 2131689590;
    public static final int closed_captioning_options_done_button = 2131689599;
    public static final int closed_captioning_options_edge_selection_depressed_edges = 2131689602;
    public static final int closed_captioning_options_edge_selection_drop_shadow_edges = 2131689605;
    public static final int closed_captioning_options_edge_selection_no_edge_attribute = 2131689601;
    public static final int closed_captioning_options_edge_selection_raised_edges = 2131689603;
    public static final int closed_captioning_options_edge_selection_uniform_edges = 2131689604;
    public static final int closed_captioning_options_edge_type_selector = 2131689600;
    public static final int closed_captioning_options_example_captions = 2131689597;
    public static final int closed_captioning_options_example_captions_container = 2131689596;
    public static final int closed_captioning_options_font_selection_monospace = 2131689607;
    public static final int closed_captioning_options_font_selection_normal = 2131689606;
    public static final int closed_captioning_options_font_selection_sans_serif = 2131689609;
    public static final int closed_captioning_options_font_selection_serif = 2131689608;
    public static final int closed_captioning_options_group_title = 2131689610;
    public static final int closed_captioning_options_list = 2131689598;
    /**
     * Name order scatters the opacity choices. By value they run none 2131689592,
     * semi_transparent_light 2131689593, semi_transparent 2131689594, opaque 2131689595.
     */
    public static final int closed_captioning_options_opacity_none = 2131689592;
    public static final int closed_captioning_options_opacity_opaque = 2131689595;
    public static final int closed_captioning_options_opacity_selector = 2131689591;
    public static final int closed_captioning_options_opacity_semi_transparent = 2131689594;
    public static final int closed_captioning_options_opacity_semi_transparent_light = 2131689593;
    /**
     * Text-size names sort as strings, so 100 comes before 50 here. By value they rise with the
     * percentage: 50 is 2131689612, 75 is 2131689613, 100 is 2131689614, 150 is 2131689615 and 200
     * is 2131689616. The selector itself sits just below them at 2131689611.
     */
    public static final int closed_captioning_options_text_size_100_percent = 2131689614;
    public static final int closed_captioning_options_text_size_150_percent = 2131689615;
    public static final int closed_captioning_options_text_size_200_percent = 2131689616;
    public static final int closed_captioning_options_text_size_50_percent = 2131689612;
    public static final int closed_captioning_options_text_size_75_percent = 2131689613;
    public static final int closed_captioning_options_text_size_selector = 2131689611;
    public static final int collapseActionView = 2131689501;
    /**
     * The 25 com_facebook_ fields fill 2131689617 to 2131689642 except for one value. That value,
     * 2131689632, belongs to picker_subtitle, which lacks the prefix and so sorts far below this
     * group.
     */
    public static final int com_facebook_body_frame = 2131689635;
    public static final int com_facebook_button_xout = 2131689637;
    public static final int com_facebook_login_activity_progress_bar = 2131689619;
    public static final int com_facebook_picker_activity_circle = 2131689618;
    public static final int com_facebook_picker_checkbox = 2131689621;
    public static final int com_facebook_picker_checkbox_stub = 2131689625;
    public static final int com_facebook_picker_divider = 2131689629;
    public static final int com_facebook_picker_done_button = 2131689628;
    public static final int com_facebook_picker_image = 2131689622;
    public static final int com_facebook_picker_list_section_header = 2131689626;
    public static final int com_facebook_picker_list_view = 2131689617;
    public static final int com_facebook_picker_profile_pic_stub = 2131689623;
    public static final int com_facebook_picker_row_activity_circle = 2131689620;
    public static final int com_facebook_picker_search_text = 2131689634;
    public static final int com_facebook_picker_title = 2131689624;
    public static final int com_facebook_picker_title_bar = 2131689631;
    public static final int com_facebook_picker_title_bar_stub = 2131689630;
    public static final int com_facebook_picker_top_bar = 2131689627;
    public static final int com_facebook_search_bar_view = 2131689633;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131689639;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131689638;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131689636;
    public static final int com_facebook_usersettingsfragment_login_button = 2131689642;
    public static final int com_facebook_usersettingsfragment_logo_image = 2131689640;
    public static final int com_facebook_usersettingsfragment_profile_name = 2131689641;
    public static final int compatibility_mode = 2131689509;
    public static final int contentPanel = 2131689543;
    public static final int content_frame = 2131689575;
    public static final int create_account_layout = 2131689685;
    public static final int current_time = 2131689644;
    public static final int custom = 2131689547;
    public static final int customPanel = 2131689546;
    public static final int decor_content_parent = 2131689556;
    public static final int default_activity_button = 2131689535;
    /**
     * The 22 dgts__ fields fill 2131689655 to 2131689676 with no gap. The double underscore sorts
     * after every letter, so this group follows dgts-free names only by accident of spelling.
     */
    public static final int dgts__confirmationEditText = 2131689655;
    public static final int dgts__countryCode = 2131689668;
    public static final int dgts__createAccount = 2131689656;
    public static final int dgts__dismiss_button = 2131689666;
    public static final int dgts__error_text = 2131689665;
    public static final int dgts__error_title = 2131689664;
    public static final int dgts__find_your_friends = 2131689660;
    public static final int dgts__header_image = 2131689659;
    public static final int dgts__logo_icon = 2131689672;
    public static final int dgts__logo_name = 2131689673;
    public static final int dgts__not_now = 2131689662;
    public static final int dgts__okay = 2131689663;
    public static final int dgts__phoneNumberEditText = 2131689669;
    public static final int dgts__resendConfirmation = 2131689657;
    public static final int dgts__sendCodeButton = 2131689670;
    public static final int dgts__state_button = 2131689674;
    public static final int dgts__state_progress = 2131689675;
    public static final int dgts__state_success = 2131689676;
    public static final int dgts__termsText = 2131689671;
    public static final int dgts__termsTextCreateAccount = 2131689658;
    public static final int dgts__try_another_phone = 2131689667;
    public static final int dgts__upload_contacts = 2131689661;
    public static final int dialog = 2131689505;
    public static final int disableHome = 2131689485;
    public static final int disable_captions_btn = 2131689586;
    public static final int drawer_layout = 2131689574;
    public static final int dropdown = 2131689506;
    public static final int duration = 2131689800;
    public static final int edit_query = 2131689560;
    public static final int enable_captions_btn = 2131689585;
    public static final int end = 2131689493;
    public static final int end_padder = 2131689798;
    public static final int end_time = 2131689646;
    public static final int expand_activities_button = 2131689533;
    public static final int expanded_menu = 2131689549;
    public static final int ff__webview = 2131689677;
    public static final int flag_bar = 2131689816;
    public static final int flag_bar_holder = 2131689713;
    public static final int flag_corners = 2131689817;
    public static final int full_access_description_text = 2131689759;
    public static final int full_access_text = 2131689758;
    public static final int full_screen = 2131689652;
    public static final int fuzzy_time = 2131689719;
    public static final int gridView = 2131689697;
    public static final int header_key_icon = 2131689711;
    public static final int headline = 2131689579;
    public static final int height = 2131689527;
    public static final int home = 2131689477;
    public static final int homeAsUp = 2131689486;
    public static final int hybrid = 2131689497;
    public static final int icon = 2131689537;
    public static final int ifRoom = 2131689502;
    public static final int image = 2131689534;
    public static final int imageView = 2131689693;
    public static final int img_company_banner = 2131689678;
    public static final int img_subscribe_art = 2131689746;
    public static final int in_app_message = 2131689842;
    public static final int info = 2131689797;
    public static final int inline = 2131689520;
    public static final int key_icon = 2131689720;
    public static final int large = 2131689525;
    public static final int left = 2131689523;
    public static final int line1 = 2131689791;
    public static final int line3 = 2131689795;
    public static final int listMode = 2131689482;
    public static final int list_item = 2131689536;
    public static final int live = 2131689650;
    public static final int logged_in_message = 2131689781;
    public static final int manage_alerts_layout = 2131689687;
    public static final int manage_alerts_switch_text = 2131689782;
    public static final int manage_alerts_text = 2131689688;
    public static final int media_actions = 2131689789;
    public static final int menu_item_display = 2131689785;
    public static final int middle = 2131689494;
    public static final int monthly_or_annual_text = 2131689753;
    /**
     * The blending names multiply, screen, src_atop, src_in and src_over are view IDs 2131689511
     * to 2131689515. They are not blending-mode values.
     */
    public static final int multiply = 2131689511;
    public static final int navigation_list = 2131689576;
    public static final int never = 2131689503;
    public static final int never_allow = 2131689510;
    public static final int no_saved_articles_text = 2131689741;
    public static final int none = 2131689487;
    public static final int normal = 2131689483;
    public static final int one_line_spacer = 2131689654;
    public static final int or_text = 2131689755;
    public static final int parentPanel = 2131689539;
    public static final int picker_subtitle = 2131689632;
    public static final int play = 2131689647;
    public static final int play_arrow = 2131689801;
    public static final int player_art = 2131689806;
    public static final int player_container = 2131689802;
    public static final int player_current_time = 2131689803;
    public static final int player_duration = 2131689804;
    public static final int player_info = 2131689809;
    public static final int player_seekbar = 2131689805;
    public static final int player_title = 2131689808;
    public static final int presto_ad = 2131689737;
    public static final int presto_cell_header_headline = 2131689709;
    public static final int presto_cell_header_last_updated = 2131689710;
    public static final int presto_cell_header_provider = 2131689708;
    public static final int presto_cell_header_text_holder = 2131689707;
    public static final int presto_cell_image = 2131689706;
    public static final int presto_cell_provider = 2131689718;
    public static final int presto_header_provider = 2131689812;
    public static final int presto_header_text_holder = 2131689811;
    public static final int presto_item_image = 2131689810;
    public static final int presto_linear_layout = 2131689690;
    public static final int presto_list = 2131689691;
    public static final int presto_photo_ad = 2131689695;
    public static final int presto_relative_layout = 2131689692;
    public static final int presto_tablet_cell_provider_flag_bar = 2131689714;
    public static final int presto_tablet_cell_provider_flag_corners = 2131689716;
    public static final int presto_tablet_cell_provider_holder = 2131689712;
    public static final int presto_tablet_cell_provider_text = 2131689715;
    public static final int presto_tablet_header_layout = 2131689704;
    public static final int presto_tablet_pager = 2131689723;
    public static final int presto_tablet_relative_layout = 2131689705;
    public static final int presto_tablet_standard_layout = 2131689736;
    public static final int progress_circular = 2131689478;
    public static final int progress_horizontal = 2131689479;
    public static final int provider_container = 2131689815;
    public static final int provider_text = 2131689813;
    public static final int push_alert_switch = 2131689783;
    public static final int radio = 2131689552;
    public static final int rewind = 2131689648;
    public static final int right = 2131689524;
    public static final int sam_web_view = 2131689739;
    public static final int satellite = 2131689498;
    public static final int saved_articles_layout = 2131689740;
    public static final int saved_articles_list = 2131689742;
    public static final int screen = 2131689512;
    public static final int scrollView = 2131689544;
    public static final int search_badge = 2131689562;
    public static final int search_bar = 2131689561;
    public static final int search_button = 2131689563;
    public static final int search_close_btn = 2131689568;
    public static final int search_edit_frame = 2131689564;
    public static final int search_go_btn = 2131689570;
    public static final int search_mag_icon = 2131689565;
    public static final int search_plate = 2131689566;
    public static final int search_src_text = 2131689567;
    public static final int search_voice_btn = 2131689571;
    public static final int seek_bar = 2131689645;
    public static final int select_dialog_listview = 2131689572;
    public static final int shadow_gradient = 2131689814;
    public static final int shortcut = 2131689551;
    public static final int showCustom = 2131689488;
    public static final int showHome = 2131689489;
    public static final int showTitle = 2131689490;
    public static final int small = 2131689526;
    public static final int splash = 2131689743;
    public static final int splashImage = 2131689818;
    public static final int split_action_bar = 2131689480;
    public static final int src_atop = 2131689513;
    public static final int src_in = 2131689514;
    public static final int src_over = 2131689515;
    public static final int standard = 2131689518;
    /**
     * The status bar, notification action and media entries cluster between 2131689786 and
     * 2131689801. Their field names share no prefix, so the cluster shows only in the values.
     */
    public static final int status_bar_latest_event_content = 2131689788;
    public static final int submit_area = 2131689569;
    public static final int subscribe_already = 2131689750;
    public static final int subscribe_layout = 2131689745;
    public static final int subscribe_login = 2131689751;
    public static final int subscribe_no_thanks = 2131689749;
    public static final int subscribe_options_button = 2131689748;
    public static final int subscribe_options_layout = 2131689752;
    public static final int subscribe_options_view_spacer = 2131689757;
    public static final int subscribe_tagline = 2131689747;
    public static final int swing_frame = 2131689703;
    public static final int switch_tag = 2131689784;
    public static final int tabMode = 2131689484;
    public static final int terrain = 2131689499;
    public static final int text = 2131689796;
    public static final int text2 = 2131689794;
    public static final int textSpacerNoButtons = 2131689545;
    public static final int text_view = 2131689694;
    public static final int thumbnail = 2131689799;
    public static final int time = 2131689792;
    public static final int time_separator = 2131689653;
    public static final int timestamp = 2131689578;
    public static final int title = 2131689538;
    public static final int title_template = 2131689541;
    public static final int toolbar = 2131689573;
    public static final int top = 2131689521;
    public static final int topPanel = 2131689540;
    /**
     * The 16 tw__ fields fill 2131689819 to 2131689834 with no gap.
     */
    public static final int tw__allow_btn = 2131689823;
    public static final int tw__author_attribution = 2131689834;
    public static final int tw__not_now_btn = 2131689822;
    public static final int tw__share_email_desc = 2131689821;
    public static final int tw__spinner = 2131689820;
    public static final int tw__tweet_author_avatar = 2131689826;
    public static final int tw__tweet_author_full_name = 2131689827;
    public static final int tw__tweet_author_screen_name = 2131689830;
    public static final int tw__tweet_author_verified = 2131689828;
    public static final int tw__tweet_media = 2131689825;
    public static final int tw__tweet_share = 2131689833;
    public static final int tw__tweet_text = 2131689832;
    public static final int tw__tweet_timestamp = 2131689831;
    public static final int tw__tweet_view = 2131689824;
    public static final int tw__twitter_logo = 2131689829;
    public static final int tw__web_view = 2131689819;
    /**
     * The twitter_item_ fields take 2131689835 to 2131689841, directly after the last tw__ value.
     * The prefixes differ, so name order places them apart from that run.
     */
    public static final int twitter_item_fuzzy_time = 2131689837;
    public static final int twitter_item_message = 2131689839;
    public static final int twitter_item_name = 2131689836;
    public static final int twitter_item_sname = 2131689838;
    public static final int twitter_item_thumbnail = 2131689835;
    public static final int twitter_item_time_stamp = 2131689840;
    public static final int twitter_item_time_zone = 2131689841;
    public static final int twitter_list_container = 2131689761;
    public static final int two_line_spacer = 2131689649;
    public static final int up = 2131689481;
    public static final int url_item_display = 2131689847;
    public static final int url_item_url = 2131689848;
    public static final int useLogo = 2131689491;
    /**
     * video_cell_ and video_tablet_ fields share 2131689762 to 2131689776 with the video pager and
     * layout IDs. Lookups keyed on the prefix alone would miss video_tablet_pager and
     * video_tablet_relative_layout.
     */
    public static final int video_cell_fuzzy_time = 2131689776;
    public static final int video_cell_header_headline = 2131689767;
    public static final int video_cell_header_last_updated = 2131689768;
    public static final int video_cell_header_provider = 2131689766;
    public static final int video_cell_header_text_holder = 2131689765;
    public static final int video_cell_headline = 2131689775;
    public static final int video_cell_image = 2131689764;
    public static final int video_cell_provider = 2131689774;
    public static final int video_cell_text_container = 2131689773;
    public static final int video_header_provider = 2131689854;
    public static final int video_header_text_holder = 2131689853;
    public static final int video_id = 2131689852;
    public static final int video_item_provider = 2131689850;
    public static final int video_list = 2131689738;
    public static final int video_list_item_headline = 2131689851;
    public static final int video_list_item_image = 2131689849;
    public static final int video_tablet_cell_provider_flag_bar = 2131689770;
    public static final int video_tablet_cell_provider_flag_corners = 2131689772;
    public static final int video_tablet_cell_provider_holder = 2131689769;
    public static final int video_tablet_cell_provider_text = 2131689771;
    public static final int video_tablet_pager = 2131689762;
    public static final int video_tablet_relative_layout = 2131689763;
    public static final int viewPager = 2131689689;
    public static final int web_app_layout = 2131689777;
    public static final int web_app_loader_ad_holder = 2131689778;
    public static final int web_app_loader_webview = 2131689779;
    public static final int web_breakout_list = 2131689780;
    public static final int webview = 2131689744;
    public static final int width = 2131689528;
    public static final int withText = 2131689504;
    public static final int wrap_content = 2131689507;

    /**
     * Every field is static, so an instance carries no state, and the public constructor only
     * yields an empty object.
     */
    public R$id() {
    }
}

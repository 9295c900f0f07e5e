/*
 * Holds one public int constant per string resource, each a fixed identifier that Android resource
 * lookups take in place of the text itself. The 366 fields take every value from 2131689472 to
 * 2131689837 with no gaps and no repeats, so each identifier maps back to exactly one name.
 * Nothing is computed at run time, and reading a field has no side effects, so there is no shared
 * state and no call order to respect. Values follow spelling order, which matters wherever names
 * contain numbers or near-identical words.
 */
package com.selnerio.esh;

/**
 * The class is final and declares only static fields, so it is never extended and its constants
 * are read through the class name. Each field is static final and set from an int literal, so Java
 * treats it as a compile-time constant and copies its value into every class that references it.
 * Changing a value here without rebuilding those classes leaves them holding the old number. The
 * same rule lets these fields serve as switch case labels, and their distinct values keep such
 * labels from colliding.
 */
public final class R$string {
    /**
     * Lowest value in the class; every other field is this base plus an offset from 1 to 365, e.g.
     * about_us is 2131689472 + 29 = 2131689501.
     */
    public static final int abc_action_bar_home_description = 2131689472;
    public static final int abc_action_bar_up_description = 2131689473;
    public static final int abc_action_menu_overflow_description = 2131689474;
    public static final int abc_action_mode_done = 2131689475;
    /**
     * Declared before the next field but holds the larger value, 2131689477 against 2131689476; it
     * is the only place in the class where declaration order and numeric order disagree, so code
     * must not assume that the nth field holds the base plus n.
     */
    public static final int abc_activitychooserview_choose_application = 2131689477;
    /**
     * The pair 2131689476 and 2131689477 exactly fills the space between abc_action_mode_done at
     * 2131689475 and abc_capital_off at 2131689478, so the block stays contiguous.
     */
    public static final int abc_activity_chooser_view_see_all = 2131689476;
    /**
     * From here to the end, each field's value is exactly one more than the field declared before
     * it, e.g. abc_capital_off 2131689478 and abc_capital_on 2131689479.
     */
    public static final int abc_capital_off = 2131689478;
    public static final int abc_capital_on = 2131689479;
    public static final int abc_font_family_body_1_material = 2131689480;
    public static final int abc_font_family_body_2_material = 2131689481;
    public static final int abc_font_family_button_material = 2131689482;
    public static final int abc_font_family_caption_material = 2131689483;
    public static final int abc_font_family_display_1_material = 2131689484;
    public static final int abc_font_family_display_2_material = 2131689485;
    public static final int abc_font_family_display_3_material = 2131689486;
    public static final int abc_font_family_display_4_material = 2131689487;
    public static final int abc_font_family_headline_material = 2131689488;
    public static final int abc_font_family_menu_material = 2131689489;
    public static final int abc_font_family_subhead_material = 2131689490;
    public static final int abc_font_family_title_material = 2131689491;
    public static final int abc_search_hint = 2131689492;
    public static final int abc_searchview_description_clear = 2131689493;
    public static final int abc_searchview_description_query = 2131689494;
    public static final int abc_searchview_description_search = 2131689495;
    public static final int abc_searchview_description_submit = 2131689496;
    public static final int abc_searchview_description_voice = 2131689497;
    public static final int abc_shareactionprovider_share_with = 2131689498;
    public static final int abc_shareactionprovider_share_with_application = 2131689499;
    public static final int abc_toolbar_collapse_description = 2131689500;
    /**
     * The abc_ group ends with the previous field at 2131689500, giving 29 identifiers starting at
     * 2131689472; about_us opens the unprefixed names at 2131689501.
     */
    public static final int about_us = 2131689501;
    public static final int action_search = 2131689502;
    public static final int action_settings = 2131689503;
    public static final int add = 2131689504;
    public static final int again_password_false_format = 2131689505;
    public static final int album_view = 2131689506;
    public static final int all_files = 2131689507;
    public static final int all_images = 2131689508;
    public static final int all_photos = 2131689509;
    public static final int all_videos = 2131689510;
    public static final int allow_input_character = 2131689511;
    /**
     * app_name sits at offset 40 from the base (2131689512 minus 2131689472); the value is only an
     * identifier, and the text it names is not stored in this class.
     */
    public static final int app_name = 2131689512;
    public static final int appbar_scrolling_view_behavior = 2131689513;
    public static final int attachments_num = 2131689514;
    public static final int attachments_title_text = 2131689515;
    public static final int auto_login = 2131689516;
    public static final int back = 2131689517;
    public static final int baidukey = 2131689518;
    public static final int baidunet = 2131689519;
    public static final int baidusdk = 2131689520;
    public static final int bottom_msg = 2131689521;
    public static final int bottom_setting = 2131689522;
    public static final int bottom_sheet_behavior = 2131689523;
    public static final int btn_submit = 2131689524;
    public static final int calendar = 2131689525;
    public static final int change_password_error = 2131689526;
    public static final int change_password_success = 2131689527;
    public static final int changepsw_page = 2131689528;
    public static final int character_counter_pattern = 2131689529;
    public static final int choice_service_net_point = 2131689530;
    public static final int choose_service_staff = 2131689531;
    public static final int company_name = 2131689532;
    public static final int company_s = 2131689533;
    public static final int contact_us = 2131689534;
    public static final int create_customer = 2131689535;
    public static final int create_order_tip = 2131689536;
    public static final int custom_msg_text = 2131689537;
    public static final int customer_name = 2131689538;
    public static final int data_error_tip = 2131689539;
    public static final int delete = 2131689540;
    public static final int diatitle = 2131689541;
    public static final int disclaimer = 2131689542;
    public static final int done = 2131689543;
    public static final int dummy_button = 2131689544;
    public static final int dummy_content = 2131689545;
    public static final int error_null_cursor = 2131689546;
    public static final int excel_title = 2131689547;
    public static final int find_password_fail = 2131689548;
    public static final int find_password_success = 2131689549;
    public static final int first_password_false_format = 2131689550;
    public static final int footer_hint_load_normal = 2131689551;
    public static final int footer_hint_load_ready = 2131689552;
    public static final int forget_password = 2131689553;
    public static final int has_new_version = 2131689554;
    /**
     * The header_hint_refresh_ names run from 2131689555 to 2131689558, apart from
     * footer_hint_load_ at 2131689551 and 2131689552, because forget_password and has_new_version
     * sort between the two groups.
     */
    public static final int header_hint_refresh_loading = 2131689555;
    public static final int header_hint_refresh_normal = 2131689556;
    public static final int header_hint_refresh_ready = 2131689557;
    public static final int header_hint_refresh_time = 2131689558;
    public static final int hello_blank_fragment = 2131689559;
    public static final int hello_world = 2131689560;
    public static final int howmuch_system_message = 2131689561;
    public static final int illegal_character_for_password = 2131689562;
    public static final int illegal_vreify_code = 2131689563;
    public static final int image_view = 2131689564;
    public static final int images = 2131689565;
    public static final int input_cancal_reason = 2131689566;
    public static final int input_contrct_name = 2131689567;
    public static final int input_correct_email = 2131689568;
    public static final int input_correct_tel = 2131689569;
    public static final int input_correct_tel_number = 2131689570;
    public static final int input_customer_detail_address = 2131689571;
    public static final int input_customer_name = 2131689572;
    public static final int input_customer_tel = 2131689573;
    public static final int input_default_type = 2131689574;
    public static final int input_delete_reason = 2131689575;
    public static final int input_new_password = 2131689576;
    public static final int input_old_password = 2131689577;
    public static final int input_password = 2131689578;
    public static final int input_repeat_password = 2131689579;
    public static final int input_tel = 2131689580;
    public static final int input_verify_code = 2131689581;
    /**
     * The four jg_channel_name_p_ identifiers run from 2131689582 to 2131689585 in the order
     * default, high, low, min, which is alphabetical, so a larger number here does not mean a
     * greater or later item; code that needs an order among them must state it itself.
     */
    public static final int jg_channel_name_p_default = 2131689582;
    public static final int jg_channel_name_p_high = 2131689583;
    public static final int jg_channel_name_p_low = 2131689584;
    public static final int jg_channel_name_p_min = 2131689585;
    public static final int jiesuan_income_money = 2131689586;
    public static final int just_now = 2131689587;
    public static final int limit_exceeded = 2131689588;
    public static final int listview_header_hint_normal = 2131689589;
    public static final int listview_header_hint_release = 2131689590;
    public static final int listview_header_last_time = 2131689591;
    public static final int listview_loading = 2131689592;
    public static final int load_more_f = 2131689593;
    public static final int loading_done = 2131689594;
    public static final int location_info = 2131689595;
    public static final int login = 2131689596;
    public static final int login_cancel = 2131689597;
    public static final int login_client = 2131689598;
    public static final int login_in_fail = 2131689599;
    public static final int login_login = 2131689600;
    public static final int login_nick = 2131689601;
    public static final int login_nick_hint = 2131689602;
    public static final int login_register = 2131689603;
    public static final int login_select = 2131689604;
    public static final int login_sure = 2131689605;
    public static final int map_tip = 2131689606;
    public static final int mapnavigation = 2131689607;
    public static final int max_length_text_tip = 2131689608;
    public static final int message_code = 2131689609;
    public static final int message_page = 2131689610;
    public static final int more = 2131689611;
    public static final int must_format_true = 2131689612;
    public static final int my_pay_notes = 2131689613;
    public static final int network_error = 2131689614;
    public static final int next = 2131689615;
    public static final int no_camera_exists = 2131689616;
    public static final int no_files_found = 2131689617;
    public static final int no_more_data = 2131689618;
    public static final int no_more_knowledge = 2131689619;
    public static final int no_more_message_tip = 2131689620;
    public static final int no_more_operation = 2131689621;
    public static final int no_nore_notice = 2131689622;
    public static final int no_system_message = 2131689623;
    /**
     * no_more_data (2131689618) and nomore_loading (2131689624) are separate fields despite their
     * similar spelling, with five other identifiers between them.
     */
    public static final int nomore_loading = 2131689624;
    public static final int noresult = 2131689625;
    public static final int notran = 2131689626;
    public static final int now_version = 2131689627;
    public static final int nowalk = 2131689628;
    public static final int old_new_not_same = 2131689629;
    public static final int old_password_error = 2131689630;
    public static final int old_password_not_true = 2131689631;
    public static final int operation_error_fail = 2131689632;
    public static final int operation_fail = 2131689633;
    public static final int paigong_tip = 2131689634;
    public static final int password_illegal_length = 2131689635;
    public static final int password_toggle_content_description = 2131689636;
    public static final int path_password_eye = 2131689637;
    public static final int path_password_eye_mask_strike_through = 2131689638;
    public static final int path_password_eye_mask_visible = 2131689639;
    public static final int path_password_strike_through = 2131689640;
    public static final int pdf_title = 2131689641;
    public static final int perfect_personal_password_hint = 2131689642;
    public static final int permission_filepicker_rationale = 2131689643;
    public static final int permission_force = 2131689644;
    public static final int permission_info = 2131689645;
    public static final int permission_ok = 2131689646;
    public static final int permission_package = 2131689647;
    public static final int permission_settings = 2131689648;
    public static final int phone = 2131689649;
    /**
     * The eight pickerview_ identifiers take 2131689650 through 2131689657, and the unit names are
     * ordered by spelling, so pickerview_day is 2131689651 and pickerview_year is 2131689657; no
     * arithmetic on these values produces a sequence of units.
     */
    public static final int pickerview_cancel = 2131689650;
    public static final int pickerview_day = 2131689651;
    public static final int pickerview_hours = 2131689652;
    public static final int pickerview_minutes = 2131689653;
    public static final int pickerview_month = 2131689654;
    public static final int pickerview_seconds = 2131689655;
    public static final int pickerview_submit = 2131689656;
    public static final int pickerview_year = 2131689657;
    public static final int please_check_message = 2131689658;
    public static final int please_input_messagecode = 2131689659;
    public static final int please_input_password = 2131689660;
    public static final int ppt_title = 2131689661;
    public static final int previous = 2131689662;
    /**
     * Seven pull_to_refresh_ identifiers, 2131689663 to 2131689669, form their own block, apart
     * from the srl_ block further down and the header_hint_ and listview_ groups above; each group
     * must be referenced by its own names.
     */
    public static final int pull_to_refresh_footer_pull_label = 2131689663;
    public static final int pull_to_refresh_from_bottom_pull_label = 2131689664;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131689665;
    public static final int pull_to_refresh_from_bottom_release_label = 2131689666;
    public static final int pull_to_refresh_pull_label = 2131689667;
    public static final int pull_to_refresh_refreshing_label = 2131689668;
    public static final int pull_to_refresh_release_label = 2131689669;
    public static final int pwd = 2131689670;
    public static final int refresh_done = 2131689671;
    public static final int refresh_f = 2131689672;
    public static final int refreshing = 2131689673;
    /**
     * regist_1 to regist_3 hold 2131689674 to 2131689676, so adding 1 to regist_1 happens to give
     * regist_2 here; the regist_text series below does not behave that way.
     */
    public static final int regist_1 = 2131689674;
    public static final int regist_2 = 2131689675;
    public static final int regist_3 = 2131689676;
    public static final int regist_failure_tip = 2131689677;
    /**
     * regist_text and its numbered siblings are ordered as text, not as numbers: regist_text is
     * 2131689678, regist_text10 to regist_text15 follow at 2131689679 to 2131689684, and only then
     * come regist_text2 to regist_text9. Computing regist_text + 2 gives 2131689680, which is
     * regist_text11, not regist_text2, so code walking this series must reference each field by
     * name or keep its own array.
     */
    public static final int regist_text = 2131689678;
    public static final int regist_text10 = 2131689679;
    public static final int regist_text11 = 2131689680;
    public static final int regist_text12 = 2131689681;
    public static final int regist_text13 = 2131689682;
    public static final int regist_text14 = 2131689683;
    public static final int regist_text15 = 2131689684;
    /**
     * regist_text2 is 2131689685, seven above regist_text; together the fifteen regist_text fields
     * fill exactly the fifteen values from 2131689678 to 2131689692.
     */
    public static final int regist_text2 = 2131689685;
    public static final int regist_text3 = 2131689686;
    public static final int regist_text4 = 2131689687;
    public static final int regist_text5 = 2131689688;
    public static final int regist_text6 = 2131689689;
    public static final int regist_text7 = 2131689690;
    public static final int regist_text8 = 2131689691;
    public static final int regist_text9 = 2131689692;
    public static final int remember_password = 2131689693;
    public static final int repair_status = 2131689694;
    public static final int repeat_paigong_tip = 2131689695;
    public static final int request_error = 2131689696;
    public static final int request_fail_tip = 2131689697;
    /**
     * The res_ group is the largest run in the class: 72 fields in spelling order, from 2131689698
     * (res_address_error) to 2131689769 (res_update_image_up_to_max).
     */
    public static final int res_address_error = 2131689698;
    public static final int res_address_is_empty = 2131689699;
    public static final int res_can_not_update_cutomer = 2131689700;
    public static final int res_choose_address_from_map = 2131689701;
    public static final int res_choose_maintain_employer = 2131689702;
    public static final int res_choose_maintain_staff = 2131689703;
    public static final int res_choose_nation = 2131689704;
    public static final int res_choose_service_net = 2131689705;
    public static final int res_choose_warehouse_tip = 2131689706;
    public static final int res_confirm = 2131689707;
    public static final int res_create_constract_success = 2131689708;
    public static final int res_create_device_file = 2131689709;
    public static final int res_create_get_accessory_order_success = 2131689710;
    public static final int res_create_new_customer = 2131689711;
    public static final int res_create_success = 2131689712;
    public static final int res_customer_project = 2131689713;
    public static final int res_default_customer_no = 2131689714;
    public static final int res_default_customer_no2 = 2131689715;
    public static final int res_default_device_no = 2131689716;
    public static final int res_default_device_no2 = 2131689717;
    /**
     * res_default_project_no2 (2131689718) comes before res_default_projext_no (2131689719)
     * because the names differ in spelling; they are two separate identifiers with no numeric link
     * between them.
     */
    public static final int res_default_project_no2 = 2131689718;
    public static final int res_default_projext_no = 2131689719;
    public static final int res_delete_constracts_success = 2131689720;
    public static final int res_delete_failed = 2131689721;
    public static final int res_delete_success = 2131689722;
    public static final int res_device_file_number = 2131689723;
    public static final int res_edit_constract_success = 2131689724;
    public static final int res_edit_customer = 2131689725;
    public static final int res_edit_customer_success = 2131689726;
    public static final int res_edit_device_file = 2131689727;
    public static final int res_falied_to_navigation = 2131689728;
    public static final int res_go_search = 2131689729;
    public static final int res_input_deal_message = 2131689730;
    public static final int res_input_district_country = 2131689731;
    public static final int res_input_search_text_empty = 2131689732;
    public static final int res_input_title = 2131689733;
    public static final int res_is_dealing_iamge_wait_for_minutes = 2131689734;
    public static final int res_is_loading = 2131689735;
    public static final int res_location_infor_error = 2131689736;
    public static final int res_name_error = 2131689737;
    public static final int res_no_data = 2131689738;
    public static final int res_no_data_time = 2131689739;
    public static final int res_not_area_info_select = 2131689740;
    public static final int res_not_more_data = 2131689741;
    public static final int res_permission_warning = 2131689742;
    public static final int res_please_choose_address = 2131689743;
    public static final int res_please_input_destination = 2131689744;
    public static final int res_please_input_right_text = 2131689745;
    public static final int res_please_input_text = 2131689746;
    public static final int res_please_input_text_must = 2131689747;
    public static final int res_please_select = 2131689748;
    public static final int res_please_select_must = 2131689749;
    public static final int res_pleast_input_search_text = 2131689750;
    public static final int res_product_info = 2131689751;
    public static final int res_product_serial_number = 2131689752;
    public static final int res_project_name = 2131689753;
    public static final int res_project_number = 2131689754;
    public static final int res_project_of_device_info = 2131689755;
    /**
     * Fields must be referenced exactly as spelled here; a reference under any other spelling
     * names no field in this class and will not compile.
     */
    public static final int res_reqeust_camera = 2131689756;
    public static final int res_reqeust_file = 2131689757;
    public static final int res_request_location_permission = 2131689758;
    public static final int res_request_some_permission = 2131689759;
    public static final int res_search_project_tip = 2131689760;
    public static final int res_select_area = 2131689761;
    public static final int res_select_customer_first = 2131689762;
    public static final int res_select_date = 2131689763;
    public static final int res_select_maintain_staff = 2131689764;
    public static final int res_select_nation_first = 2131689765;
    public static final int res_select_product_info = 2131689766;
    public static final int res_some_location_permission = 2131689767;
    public static final int res_upate_success = 2131689768;
    public static final int res_update_image_up_to_max = 2131689769;
    public static final int search_menu_title = 2131689770;
    public static final int searchresults = 2131689771;
    public static final int searchresults1 = 2131689772;
    public static final int searchresults2 = 2131689773;
    public static final int select_all = 2131689774;
    public static final int select_customer_area = 2131689775;
    public static final int select_doc_text = 2131689776;
    public static final int select_photo_text = 2131689777;
    public static final int selected = 2131689778;
    public static final int send_msg_text = 2131689779;
    public static final int server_error_tip = 2131689780;
    public static final int service_hsa_new_version = 2131689781;
    public static final int setting_quite = 2131689782;
    public static final int setting_vibrator = 2131689783;
    public static final int setting_voice = 2131689784;
    public static final int shanghai = 2131689785;
    /**
     * The srl_ group holds 17 identifiers from 2131689786 to 2131689802: two unprefixed ones, then
     * seven srl_footer_ names from 2131689788 to 2131689794, then eight srl_header_ names from
     * 2131689795 to 2131689802.
     */
    public static final int srl_component_falsify = 2131689786;
    public static final int srl_content_empty = 2131689787;
    public static final int srl_footer_failed = 2131689788;
    public static final int srl_footer_finish = 2131689789;
    public static final int srl_footer_loading = 2131689790;
    public static final int srl_footer_nothing = 2131689791;
    public static final int srl_footer_pulling = 2131689792;
    public static final int srl_footer_refreshing = 2131689793;
    public static final int srl_footer_release = 2131689794;
    public static final int srl_header_failed = 2131689795;
    public static final int srl_header_finish = 2131689796;
    public static final int srl_header_loading = 2131689797;
    public static final int srl_header_pulling = 2131689798;
    public static final int srl_header_refreshing = 2131689799;
    public static final int srl_header_release = 2131689800;
    public static final int srl_header_secondary = 2131689801;
    public static final int srl_header_update = 2131689802;
    public static final int status_bar_notification_info_overflow = 2131689803;
    public static final int submit_success = 2131689804;
    public static final int sure_psw = 2131689805;
    public static final int system_message_list = 2131689806;
    /**
     * The eight title_activity_ identifiers occupy 2131689807 to 2131689814, each naming one
     * string and none derived from another.
     */
    public static final int title_activity_guide = 2131689807;
    public static final int title_activity_handle_notice = 2131689808;
    public static final int title_activity_installed_app = 2131689809;
    public static final int title_activity_notice = 2131689810;
    public static final int title_activity_popup_back = 2131689811;
    public static final int title_activity_sign = 2131689812;
    public static final int title_activity_sign_rexords = 2131689813;
    public static final int title_activity_test = 2131689814;
    public static final int title_knowledge_share_detail = 2131689815;
    public static final int txt_title = 2131689816;
    /**
     * The six umeng_socialize_ identifiers run from 2131689817 to 2131689822 in spelling order.
     */
    public static final int umeng_socialize_sharetodouban = 2131689817;
    public static final int umeng_socialize_sharetolinkin = 2131689818;
    public static final int umeng_socialize_sharetorenren = 2131689819;
    public static final int umeng_socialize_sharetosina = 2131689820;
    public static final int umeng_socialize_sharetotencent = 2131689821;
    public static final int umeng_socialize_sharetotwitter = 2131689822;
    public static final int update_info_tip = 2131689823;
    public static final int upload_error = 2131689824;
    public static final int upload_file = 2131689825;
    public static final int upload_tip = 2131689826;
    public static final int upload_tip_file = 2131689827;
    /**
     * The version_ names sit together from 2131689829 to 2131689832, while has_new_version
     * (2131689554), now_version (2131689627) and service_hsa_new_version (2131689781) are
     * scattered elsewhere, because grouping follows the start of each name.
     */
    public static final int usercacle = 2131689828;
    public static final int version_info_tip = 2131689829;
    public static final int version_is_newest = 2131689830;
    public static final int version_new = 2131689831;
    public static final int version_update = 2131689832;
    public static final int videos = 2131689833;
    public static final int word_title = 2131689834;
    public static final int workorder_detail = 2131689835;
    public static final int workorder_type_tip = 2131689836;
    /**
     * Highest value in the class: 2131689837 = 2131689472 + 365, which confirms 366 distinct
     * identifiers. It is below Integer.MAX_VALUE (2147483647), so it stays positive as an int.
     */
    public static final int wrong_isNetworkConnected = 2131689837;
}

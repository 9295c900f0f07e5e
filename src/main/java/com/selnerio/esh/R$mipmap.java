/*
 * Maps each mipmap image name to a fixed int resource ID that the app passes to Android resource
 * and image-view calls in place of a file path. Every field is a compile-time constant, so javac
 * copies its value into each class that reads it; changing a number here without rebuilding those
 * classes leaves them holding the old one. The IDs rise by one per field in name order, from
 * 0x7f0d0000 to 0x7f0d012c, which gives 301 entries sharing one prefix. The class has no methods
 * and no mutable state.
 */
package com.selnerio.esh;

/**
 * Final and made only of static constants, so it is not subclassed and needs no instance; callers
 * read fields such as R$mipmap.logo directly.
 */
public final class R$mipmap {
  /**
   * Each ID packs a package byte, a type byte and a 16-bit entry index, following Android's
   * resource ID layout. Here 0x7f0d0000 splits into package 0x7f, type 0x0d (shared by every field
   * in this class) and entry 0, and each following field adds 1 to the entry. Pass and compare
   * these values whole rather than doing arithmetic on them.
   */
  public static final int about_us_bg=0x7f0d0000;
  public static final int about_us_call=0x7f0d0001;
  public static final int add=0x7f0d0002;
  public static final int add_all=0x7f0d0003;
  public static final int add_bg=0x7f0d0004;
  public static final int add_img=0x7f0d0005;
  public static final int allocation_category=0x7f0d0006;
  public static final int approval_icon=0x7f0d0007;
  public static final int approval_model_icon=0x7f0d0008;
  public static final int audit=0x7f0d0009;
  /**
   * Entry 0x000a is 10, not ten-in-decimal digits: hex runs on past 9 to a..f, so the eleventh
   * field ends in a and the seventeenth (bg_exchange_space) in c.
   */
  public static final int back=0x7f0d000a;
  public static final int bg_check_update=0x7f0d000b;
  public static final int bg_exchange_space=0x7f0d000c;
  public static final int bg_login_header=0x7f0d000d;
  public static final int bg_my_evalution=0x7f0d000e;
  public static final int bg_my_statement=0x7f0d000f;
  public static final int bg_product_pay=0x7f0d0010;
  public static final int bg_search=0x7f0d0011;
  public static final int call_icon=0x7f0d0012;
  public static final int call_out=0x7f0d0013;
  /**
   * camera_crop_height and camera_crop_width are image IDs like every other field here, not sizes.
   * Their values, 0x7f0d0014 and 0x7f0d0015, only index entries 20 and 21 and mean nothing as
   * pixel dimensions.
   */
  public static final int camera_crop_height=0x7f0d0014;
  public static final int camera_crop_width=0x7f0d0015;
  public static final int camera_icon=0x7f0d0016;
  public static final int chahao=0x7f0d0017;
  public static final int choose_pay_type_checked=0x7f0d0018;
  public static final int choose_pay_type_unchecked=0x7f0d0019;
  public static final int close=0x7f0d001a;
  public static final int close_bg=0x7f0d001b;
  public static final int close_check_update=0x7f0d001c;
  public static final int customer_file_icon=0x7f0d001d;
  /**
   * The six data_report_top entries sort as top1, top11, top2, top22, top3, top33 because names
   * compare character by character. The doubled names therefore sit between the single ones, not
   * after them.
   */
  public static final int data_report_top1=0x7f0d001e;
  public static final int data_report_top11=0x7f0d001f;
  public static final int data_report_top2=0x7f0d0020;
  public static final int data_report_top22=0x7f0d0021;
  public static final int data_report_top3=0x7f0d0022;
  public static final int data_report_top33=0x7f0d0023;
  public static final int def_org_icon=0x7f0d0024;
  public static final int def_user_icon=0x7f0d0025;
  public static final int depart_announcement_icon=0x7f0d0026;
  public static final int details=0x7f0d0027;
  public static final int down=0x7f0d0028;
  public static final int down_gray=0x7f0d0029;
  public static final int enter_sm=0x7f0d002a;
  public static final int esh_add_staff=0x7f0d002b;
  public static final int esh_copy_to=0x7f0d002c;
  public static final int esh_create_approval=0x7f0d002d;
  public static final int esh_icon=0x7f0d002e;
  public static final int esh_icon_white=0x7f0d002f;
  public static final int esh_my_approval=0x7f0d0030;
  public static final int filter=0x7f0d0031;
  public static final int filter_down=0x7f0d0032;
  public static final int filter_up=0x7f0d0033;
  /**
   * guide_1 through guide_5 currently hold five consecutive IDs, 0x7f0d0034 to 0x7f0d0038, but
   * only while no new name sorts between them. Code that steps from guide_1 by adding 1 would
   * reach a different image once such a name exists. Naming each of the five fields keeps working.
   */
  public static final int guide_1=0x7f0d0034;
  public static final int guide_2=0x7f0d0035;
  public static final int guide_3=0x7f0d0036;
  public static final int guide_4=0x7f0d0037;
  public static final int guide_5=0x7f0d0038;
  public static final int home=0x7f0d0039;
  public static final int home_page_arrow_down=0x7f0d003a;
  public static final int home_page_arrow_up=0x7f0d003b;
  public static final int home_page_bg=0x7f0d003c;
  public static final int home_page_data_down=0x7f0d003d;
  public static final int home_page_data_rank1=0x7f0d003e;
  public static final int home_page_data_rank2=0x7f0d003f;
  public static final int home_page_data_rank3=0x7f0d0040;
  public static final int home_page_data_up=0x7f0d0041;
  public static final int home_page_indicator=0x7f0d0042;
  public static final int home_page_order_loc=0x7f0d0043;
  public static final int home_page_scan=0x7f0d0044;
  public static final int home_page_work_setting_sort=0x7f0d0045;
  /**
   * home_sel lands after the home_page entries and before the home_work ones because p < s < w. As
   * a result, home (0x7f0d0039) and home_sel (0x7f0d0046) are thirteen entries apart rather than
   * adjacent.
   */
  public static final int home_sel=0x7f0d0046;
  public static final int home_work_app_setting=0x7f0d0047;
  public static final int home_work_setting=0x7f0d0048;
  public static final int hongquan=0x7f0d0049;
  public static final int ic_arrow_back=0x7f0d004a;
  public static final int ic_bf_gray=0x7f0d004b;
  public static final int ic_done_white=0x7f0d004c;
  public static final int icon_accessory_net=0x7f0d004d;
  public static final int icon_accessory_sell=0x7f0d004e;
  public static final int icon_accessory_staff=0x7f0d004f;
  public static final int icon_accessory_stock=0x7f0d0050;
  public static final int icon_address_location=0x7f0d0051;
  public static final int icon_allocation=0x7f0d0052;
  public static final int icon_allocation_tag=0x7f0d0053;
  public static final int icon_app_contract=0x7f0d0054;
  public static final int icon_arrow_right=0x7f0d0055;
  public static final int icon_btn_copy=0x7f0d0056;
  public static final int icon_call_blue=0x7f0d0057;
  public static final int icon_call_center_advice=0x7f0d0058;
  public static final int icon_call_center_booking=0x7f0d0059;
  public static final int icon_call_center_email=0x7f0d005a;
  public static final int icon_call_center_order=0x7f0d005b;
  public static final int icon_contract=0x7f0d005c;
  public static final int icon_customer_feeitem=0x7f0d005d;
  public static final int icon_customer_project=0x7f0d005e;
  public static final int icon_data_report_accessory=0x7f0d005f;
  public static final int icon_data_report_customer=0x7f0d0060;
  public static final int icon_data_report_down=0x7f0d0061;
  public static final int icon_data_report_filter=0x7f0d0062;
  public static final int icon_data_report_net=0x7f0d0063;
  public static final int icon_data_report_performance=0x7f0d0064;
  public static final int icon_data_report_product=0x7f0d0065;
  public static final int icon_data_report_settlement=0x7f0d0066;
  public static final int icon_data_report_staff=0x7f0d0067;
  public static final int icon_data_report_up=0x7f0d0068;
  public static final int icon_data_report_work=0x7f0d0069;
  public static final int icon_detail=0x7f0d006a;
  public static final int icon_edit=0x7f0d006b;
  public static final int icon_edit_gray=0x7f0d006c;
  public static final int icon_exchange_space_create=0x7f0d006d;
  public static final int icon_exchange_space_do=0x7f0d006e;
  public static final int icon_exchange_space_edit=0x7f0d006f;
  public static final int icon_exchange_space_manager_create=0x7f0d0070;
  public static final int icon_filter_blue=0x7f0d0071;
  public static final int icon_gcoding=0x7f0d0072;
  public static final int icon_geo=0x7f0d0073;
  public static final int icon_help=0x7f0d0074;
  public static final int icon_home_data_accessory_in=0x7f0d0075;
  public static final int icon_home_data_accessory_out=0x7f0d0076;
  public static final int icon_home_data_allocation=0x7f0d0077;
  public static final int icon_home_data_customer_add=0x7f0d0078;
  public static final int icon_home_data_net_price=0x7f0d0079;
  public static final int icon_home_data_price=0x7f0d007a;
  public static final int icon_home_data_work_add=0x7f0d007b;
  public static final int icon_home_data_work_close=0x7f0d007c;
  public static final int icon_in_storage=0x7f0d007d;
  public static final int icon_inentory_allocation=0x7f0d007e;
  public static final int icon_knowledge_drafts=0x7f0d007f;
  public static final int icon_knowledge_good=0x7f0d0080;
  public static final int icon_knowledge_good_no=0x7f0d0081;
  public static final int icon_knowledge_knowledge=0x7f0d0082;
  public static final int icon_knowledge_post=0x7f0d0083;
  public static final int icon_knowledge_released=0x7f0d0084;
  public static final int icon_knowledge_sort=0x7f0d0085;
  public static final int icon_knowledge_star=0x7f0d0086;
  public static final int icon_knowledge_star_blue=0x7f0d0087;
  public static final int icon_knowledge_star_no=0x7f0d0088;
  public static final int icon_knowledge_star_orange=0x7f0d0089;
  public static final int icon_knowledge_visible=0x7f0d008a;
  public static final int icon_knowledge_visible_no=0x7f0d008b;
  public static final int icon_knowledge_visit=0x7f0d008c;
  public static final int icon_location_blue=0x7f0d008d;
  public static final int icon_login_logo=0x7f0d008e;
  public static final int icon_logistics_sendee=0x7f0d008f;
  public static final int icon_logistics_sender=0x7f0d0090;
  public static final int icon_manager=0x7f0d0091;
  public static final int icon_marka=0x7f0d0092;
  public static final int icon_marka_select=0x7f0d0093;
  public static final int icon_msg_accessory=0x7f0d0094;
  public static final int icon_msg_bangong=0x7f0d0095;
  public static final int icon_msg_call_center=0x7f0d0096;
  public static final int icon_msg_customer=0x7f0d0097;
  public static final int icon_msg_help=0x7f0d0098;
  public static final int icon_msg_helper=0x7f0d0099;
  public static final int icon_msg_no_show=0x7f0d009a;
  public static final int icon_msg_setting=0x7f0d009b;
  public static final int icon_msg_settlement=0x7f0d009c;
  public static final int icon_msg_share=0x7f0d009d;
  public static final int icon_msg_space=0x7f0d009e;
  public static final int icon_msg_type3=0x7f0d009f;
  public static final int icon_msg_upload=0x7f0d00a0;
  public static final int icon_my_accessory=0x7f0d00a1;
  public static final int icon_my_evalution_1=0x7f0d00a2;
  public static final int icon_my_evalution_2=0x7f0d00a3;
  public static final int icon_my_evalution_3=0x7f0d00a4;
  public static final int icon_my_evalution_4=0x7f0d00a5;
  public static final int icon_my_evalution_5=0x7f0d00a6;
  public static final int icon_my_evulation=0x7f0d00a7;
  public static final int icon_my_income=0x7f0d00a8;
  public static final int icon_my_income_num=0x7f0d00a9;
  public static final int icon_my_income_state=0x7f0d00aa;
  public static final int icon_my_order=0x7f0d00ab;
  public static final int icon_my_satement_date=0x7f0d00ac;
  public static final int icon_my_satement_price=0x7f0d00ad;
  public static final int icon_organization=0x7f0d00ae;
  public static final int icon_organization_imp=0x7f0d00af;
  public static final int icon_organization_invite=0x7f0d00b0;
  public static final int icon_organization_log=0x7f0d00b1;
  public static final int icon_organization_net=0x7f0d00b2;
  public static final int icon_organization_only=0x7f0d00b3;
  public static final int icon_organization_person=0x7f0d00b4;
  public static final int icon_organization_role=0x7f0d00b5;
  public static final int icon_organization_space=0x7f0d00b6;
  public static final int icon_out_storage=0x7f0d00b7;
  public static final int icon_permission_notice=0x7f0d00b8;
  public static final int icon_plan=0x7f0d00b9;
  public static final int icon_point=0x7f0d00ba;
  public static final int icon_pwd_isvisible=0x7f0d00bb;
  public static final int icon_qr_pc_login=0x7f0d00bc;
  public static final int icon_remind=0x7f0d00bd;
  public static final int icon_review=0x7f0d00be;
  public static final int icon_save_white=0x7f0d00bf;
  public static final int icon_scanner_blue=0x7f0d00c0;
  public static final int icon_search_poi=0x7f0d00c1;
  public static final int icon_sell_exchange=0x7f0d00c2;
  public static final int icon_settlement_customer=0x7f0d00c3;
  public static final int icon_settlement_customer_form=0x7f0d00c4;
  public static final int icon_settlement_net=0x7f0d00c5;
  public static final int icon_settlement_net_form=0x7f0d00c6;
  public static final int icon_settlement_staff=0x7f0d00c7;
  public static final int icon_settlement_staff_form=0x7f0d00c8;
  public static final int icon_share_default=0x7f0d00c9;
  public static final int icon_shop_return=0x7f0d00ca;
  public static final int icon_sort_down=0x7f0d00cb;
  public static final int icon_sort_up=0x7f0d00cc;
  public static final int icon_staff_all=0x7f0d00cd;
  public static final int icon_statistic_accept=0x7f0d00ce;
  public static final int icon_statistic_add=0x7f0d00cf;
  /**
   * A name that is a prefix of another sorts first, so icon_statistic_add_small (0x7f0d00d0) is
   * followed directly by icon_statistic_add_small_un (0x7f0d00d1). The two are separate images.
   */
  public static final int icon_statistic_add_small=0x7f0d00d0;
  public static final int icon_statistic_add_small_un=0x7f0d00d1;
  public static final int icon_statistic_count=0x7f0d00d2;
  public static final int icon_statistic_del=0x7f0d00d3;
  public static final int icon_statistic_evalution=0x7f0d00d4;
  public static final int icon_statistic_fault=0x7f0d00d5;
  public static final int icon_statistic_no_data=0x7f0d00d6;
  public static final int icon_statistic_remove_small=0x7f0d00d7;
  public static final int icon_statistic_timeless=0x7f0d00d8;
  public static final int icon_title_back_black=0x7f0d00d9;
  public static final int icon_work_map_call=0x7f0d00da;
  public static final int icon_work_map_line=0x7f0d00db;
  public static final int icon_work_map_order=0x7f0d00dc;
  public static final int img_close=0x7f0d00dd;
  public static final int img_no_per=0x7f0d00de;
  public static final int img_nodata=0x7f0d00df;
  public static final int img_splash=0x7f0d00e0;
  public static final int indicator_autocrop=0x7f0d00e1;
  public static final int inventory_filter_down=0x7f0d00e2;
  public static final int inventory_filter_up=0x7f0d00e3;
  public static final int lajitong=0x7f0d00e4;
  public static final int light_blue_point=0x7f0d00e5;
  public static final int light_green_point=0x7f0d00e6;
  public static final int loc_detail1=0x7f0d00e7;
  public static final int location_flag=0x7f0d00e8;
  public static final int location_icon=0x7f0d00e9;
  public static final int location_stay=0x7f0d00ea;
  public static final int location_time=0x7f0d00eb;
  public static final int logo=0x7f0d00ec;
  public static final int logout=0x7f0d00ed;
  public static final int lvquan=0x7f0d00ee;
  public static final int me_head_bg=0x7f0d00ef;
  public static final int me_page_icon=0x7f0d00f0;
  public static final int me_page_icon1=0x7f0d00f1;
  public static final int me_page_icon2=0x7f0d00f2;
  public static final int me_page_icon3=0x7f0d00f3;
  public static final int me_page_icon4=0x7f0d00f4;
  /**
   * me_page_icon1 to me_page_icon4 come before me_page_icon_level1 to level4 because a digit (0x31
   * to 0x39) sorts before the underscore (0x5f). The two numbered sets therefore fill entries 0xf1
   * to 0xf4 and 0xf5 to 0xf8 instead of interleaving.
   */
  public static final int me_page_icon_level1=0x7f0d00f5;
  public static final int me_page_icon_level2=0x7f0d00f6;
  public static final int me_page_icon_level3=0x7f0d00f7;
  public static final int me_page_icon_level4=0x7f0d00f8;
  public static final int mord_list=0x7f0d00f9;
  public static final int msg_tab=0x7f0d00fa;
  public static final int msg_tab_sel=0x7f0d00fb;
  public static final int my_beijian=0x7f0d00fc;
  public static final int my_pingjia=0x7f0d00fd;
  public static final int my_statement=0x7f0d00fe;
  public static final int next_staff=0x7f0d00ff;
  public static final int nodata=0x7f0d0100;
  public static final int password_login=0x7f0d0101;
  public static final int play_video=0x7f0d0102;
  public static final int pointer_map2=0x7f0d0103;
  public static final int product_file_icon=0x7f0d0104;
  public static final int product_flag=0x7f0d0105;
  public static final int progress_normal=0x7f0d0106;
  public static final int progress_secondaryprogress=0x7f0d0107;
  public static final int progress_thumb=0x7f0d0108;
  public static final int qiehua1=0x7f0d0109;
  public static final int qrcode_default_grid_scan_line=0x7f0d010a;
  public static final int qrcode_default_scan_line=0x7f0d010b;
  public static final int red_circle=0x7f0d010c;
  public static final int refresh_location=0x7f0d010d;
  /**
   * refreshhei1 follows refresh_location because the underscore (0x5f) sorts before lowercase
   * letters (0x61 and up).
   */
  public static final int refreshhei1=0x7f0d010e;
  public static final int scanner_icon=0x7f0d010f;
  public static final int search=0x7f0d0110;
  public static final int search_close=0x7f0d0111;
  public static final int search_gray=0x7f0d0112;
  public static final int search_tip=0x7f0d0113;
  public static final int spinner_white_76=0x7f0d0114;
  public static final int staff_position=0x7f0d0115;
  public static final int star=0x7f0d0116;
  public static final int starlight=0x7f0d0117;
  public static final int sure_nosel=0x7f0d0118;
  public static final int sure_sel=0x7f0d0119;
  public static final int timer=0x7f0d011a;
  public static final int track=0x7f0d011b;
  public static final int track_back=0x7f0d011c;
  public static final int up=0x7f0d011d;
  public static final int up_gray=0x7f0d011e;
  public static final int user_default=0x7f0d011f;
  public static final int user_flag=0x7f0d0120;
  public static final int user_login=0x7f0d0121;
  public static final int user_tab=0x7f0d0122;
  public static final int user_tab_sel=0x7f0d0123;
  public static final int version_new=0x7f0d0124;
  /**
   * Each tab icon here is followed by its _sel form because the base name is a prefix of it. For
   * example, work_tab is 0x7f0d0125 and work_tab_sel is 0x7f0d0126, as with msg_tab, user_tab and
   * zhushou_tab.
   */
  public static final int work_tab=0x7f0d0125;
  public static final int work_tab_sel=0x7f0d0126;
  public static final int zhanweitu=0x7f0d0127;
  public static final int zhanweitu_s=0x7f0d0128;
  public static final int zhuan=0x7f0d0129;
  public static final int zhushou_tab=0x7f0d012a;
  public static final int zhushou_tab_sel=0x7f0d012b;
  /**
   * zsfx is the last name in order and takes entry 0x012c, which is 300. A new name sorting
   * anywhere before it pushes every later ID up by one, so numeric values stored outside the code,
   * rather than field references, would then point at other images.
   */
  public static final int zsfx=0x7f0d012c;
}

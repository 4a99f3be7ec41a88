/*
 * Holds a fixed table of names, each bound to an int id as a public static final constant. The
 * class is final and cannot be instantiated, so the table is its only content, and callers read
 * the fields directly with no setup or call order. Each field is a compile-time constant, so the
 * Java compiler copies its value into every class that uses it.
 */
package com.bytedance.gromore;

/**
 * Being final with only a private constructor, the type works purely as a namespace: no instances,
 * subclasses, state or methods. Because the compiler copies the values into the classes that use
 * them, changing a number here leaves those classes holding the old number until they are
 * recompiled too.
 */
public final class R$drawable {
  /**
   * Values rise strictly in declaration order through the whole class, starting here at 2131165290
   * and ending at 2131165795, so no two names share an id and a reverse lookup from value to name
   * is unambiguous; a duplicate would break that. Being constant expressions, these fields can
   * also serve as switch case labels.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131165290;
  
  public static final int abc_action_bar_item_background_material = 2131165291;
  
  public static final int abc_btn_borderless_material = 2131165292;
  
  public static final int abc_btn_check_material = 2131165293;
  
  /**
   * The value steps from 2131165293 on the previous field to 2131165295 here, so neighbouring
   * names need not differ by one; an id must always be read by name, never computed by adding an
   * offset to another id.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131165295;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131165296;
  
  public static final int abc_btn_colored_material = 2131165297;
  
  public static final int abc_btn_default_mtrl_shape = 2131165298;
  
  public static final int abc_btn_radio_material = 2131165299;
  
  /**
   * Another step of two, from 2131165299 to 2131165301, inside the same abc_ run; the rest of the
   * run up to abc_vector_test then goes up by exactly one per field.
   */
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131165301;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131165302;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165303;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165304;
  
  public static final int abc_cab_background_internal_bg = 2131165305;
  
  public static final int abc_cab_background_top_material = 2131165306;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131165307;
  
  public static final int abc_control_background_material = 2131165308;
  
  public static final int abc_dialog_material_background = 2131165309;
  
  public static final int abc_edit_text_material = 2131165310;
  
  public static final int abc_ic_ab_back_material = 2131165311;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131165312;
  
  public static final int abc_ic_clear_material = 2131165313;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165314;
  
  public static final int abc_ic_go_search_api_material = 2131165315;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165316;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131165317;
  
  public static final int abc_ic_menu_overflow_material = 2131165318;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165319;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165320;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131165321;
  
  public static final int abc_ic_search_api_material = 2131165322;
  
  public static final int abc_ic_star_black_16dp = 2131165323;
  
  public static final int abc_ic_star_black_36dp = 2131165324;
  
  public static final int abc_ic_star_black_48dp = 2131165325;
  
  public static final int abc_ic_star_half_black_16dp = 2131165326;
  
  public static final int abc_ic_star_half_black_36dp = 2131165327;
  
  public static final int abc_ic_star_half_black_48dp = 2131165328;
  
  public static final int abc_ic_voice_search_api_material = 2131165329;
  
  public static final int abc_item_background_holo_dark = 2131165330;
  
  public static final int abc_item_background_holo_light = 2131165331;
  
  public static final int abc_list_divider_material = 2131165332;
  
  public static final int abc_list_divider_mtrl_alpha = 2131165333;
  
  public static final int abc_list_focused_holo = 2131165334;
  
  public static final int abc_list_longpressed_holo = 2131165335;
  
  public static final int abc_list_pressed_holo_dark = 2131165336;
  
  public static final int abc_list_pressed_holo_light = 2131165337;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131165338;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131165339;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131165340;
  
  public static final int abc_list_selector_disabled_holo_light = 2131165341;
  
  public static final int abc_list_selector_holo_dark = 2131165342;
  
  public static final int abc_list_selector_holo_light = 2131165343;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165344;
  
  public static final int abc_popup_background_mtrl_mult = 2131165345;
  
  public static final int abc_ratingbar_indicator_material = 2131165346;
  
  public static final int abc_ratingbar_material = 2131165347;
  
  public static final int abc_ratingbar_small_material = 2131165348;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131165349;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165350;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165351;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131165352;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131165353;
  
  public static final int abc_seekbar_thumb_material = 2131165354;
  
  public static final int abc_seekbar_tick_mark_material = 2131165355;
  
  public static final int abc_seekbar_track_material = 2131165356;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131165357;
  
  public static final int abc_spinner_textfield_background_material = 2131165358;
  
  public static final int abc_switch_thumb_material = 2131165359;
  
  public static final int abc_switch_track_mtrl_alpha = 2131165360;
  
  public static final int abc_tab_indicator_material = 2131165361;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131165362;
  
  public static final int abc_text_cursor_material = 2131165363;
  
  public static final int abc_text_select_handle_left_mtrl_dark = 2131165364;
  
  public static final int abc_text_select_handle_left_mtrl_light = 2131165365;
  
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131165366;
  
  public static final int abc_text_select_handle_middle_mtrl_light = 2131165367;
  
  public static final int abc_text_select_handle_right_mtrl_dark = 2131165368;
  
  public static final int abc_text_select_handle_right_mtrl_light = 2131165369;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131165370;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131165371;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131165372;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131165373;
  
  public static final int abc_textfield_search_material = 2131165374;
  
  /**
   * Last of the abc_ run at 2131165375; the next field starts at 2131165480, a jump of 105, so the
   * prefixes do not form one contiguous block.
   */
  public static final int abc_vector_test = 2131165375;
  
  /**
   * The bg_round_ pair holds 2131165480 and 2131165481.
   */
  public static final int bg_round_blue = 2131165480;
  
  public static final int bg_round_white = 2131165481;
  
  /**
   * The live_loading_ pair jumps to 2131165561 and 2131165562, a jump of 79 from the bg_round_
   * pair before it.
   */
  public static final int live_loading_anim = 2131165561;
  
  public static final int live_loading_background = 2131165562;
  
  /**
   * From here the twelve notification names run without a gap, 2131165581 through 2131165592, one
   * per field down to notify_panel_notification_icon_bg.
   */
  public static final int notification_action_background = 2131165581;
  
  public static final int notification_bg = 2131165582;
  
  public static final int notification_bg_low = 2131165583;
  
  public static final int notification_bg_low_normal = 2131165584;
  
  public static final int notification_bg_low_pressed = 2131165585;
  
  public static final int notification_bg_normal = 2131165586;
  
  public static final int notification_bg_normal_pressed = 2131165587;
  
  public static final int notification_icon_background = 2131165588;
  
  public static final int notification_template_icon_bg = 2131165589;
  
  public static final int notification_template_icon_low_bg = 2131165590;
  
  public static final int notification_tile_bg = 2131165591;
  
  public static final int notify_panel_notification_icon_bg = 2131165592;
  
  /**
   * The tooltip_frame_ pair resumes at 2131165636 after a jump of 44 from 2131165592.
   */
  public static final int tooltip_frame_dark = 2131165636;
  
  public static final int tooltip_frame_light = 2131165637;
  
  /**
   * Steps from 2131165637 to 2131165639. From this field through tt_wriggle_union_white, 146 tt_
   * names take 2131165639 through 2131165784 with no gap, which matches 2131165784 minus
   * 2131165639 plus one.
   */
  public static final int tt_ad_download_progress_bar_horizontal = 2131165639;
  
  public static final int tt_ad_logo = 2131165640;
  
  public static final int tt_ad_logo_backup = 2131165641;
  
  public static final int tt_ad_logo_new = 2131165642;
  
  public static final int tt_ad_logo_small = 2131165643;
  
  public static final int tt_ad_skip_btn_bg = 2131165644;
  
  public static final int tt_adapter_baidu_logo = 2131165645;
  
  public static final int tt_adapter_gdt_logo = 2131165646;
  
  public static final int tt_adapter_ks_logo = 2131165647;
  
  public static final int tt_adl_action_bg = 2131165648;
  
  public static final int tt_adl_action_new_bg = 2131165649;
  
  public static final int tt_adl_download_progress_bar_horizontal = 2131165650;
  
  public static final int tt_adl_download_progress_bar_horizontal_new = 2131165651;
  
  public static final int tt_adl_install_action_bg = 2131165652;
  
  public static final int tt_app_detail_back_btn = 2131165653;
  
  public static final int tt_app_detail_black = 2131165654;
  
  public static final int tt_app_detail_info = 2131165655;
  
  public static final int tt_appdownloader_action_bg = 2131165656;
  
  public static final int tt_appdownloader_action_new_bg = 2131165657;
  
  public static final int tt_appdownloader_ad_detail_download_progress = 2131165658;
  
  public static final int tt_appdownloader_detail_download_success_bg = 2131165659;
  
  public static final int tt_appdownloader_download_progress_bar_horizontal = 2131165660;
  
  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131165661;
  
  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131165662;
  
  public static final int tt_arrow_down = 2131165663;
  
  public static final int tt_arrow_left = 2131165664;
  
  public static final int tt_arrow_right = 2131165665;
  
  public static final int tt_arrow_up = 2131165666;
  
  public static final int tt_back_video = 2131165667;
  
  public static final int tt_blue_hand = 2131165668;
  
  public static final int tt_browser_progress_style = 2131165669;
  
  public static final int tt_close_btn = 2131165670;
  
  public static final int tt_close_move_details_normal = 2131165671;
  
  public static final int tt_copy_privacy_url_btn = 2131165672;
  
  public static final int tt_coupon_bg = 2131165673;
  
  public static final int tt_dislike_icon = 2131165674;
  
  public static final int tt_dislike_icon2 = 2131165675;
  
  public static final int tt_dislike_icon_inter_night = 2131165676;
  
  public static final int tt_dislike_icon_night = 2131165677;
  
  public static final int tt_download_btn_bg = 2131165678;
  
  public static final int tt_download_dialog_btn_bg = 2131165679;
  
  public static final int tt_ecomm_page_backup_img = 2131165680;
  
  public static final int tt_ecomm_page_btn_bg = 2131165681;
  
  public static final int tt_ecomm_page_line = 2131165682;
  
  public static final int tt_enlarge_video = 2131165683;
  
  public static final int tt_forward_video = 2131165684;
  
  public static final int tt_ic_back_light = 2131165685;
  
  public static final int tt_ic_top_again_bg = 2131165686;
  
  public static final int tt_ic_top_arrow_right = 2131165687;
  
  public static final int tt_icon_live_video = 2131165688;
  
  public static final int tt_im_fs_handle = 2131165689;
  
  public static final int tt_im_fs_tip = 2131165690;
  
  public static final int tt_live_ad_loading_btn_status = 2131165691;
  
  public static final int tt_live_ad_status_icon = 2131165692;
  
  public static final int tt_live_avatar_bg = 2131165693;
  
  public static final int tt_live_feed_status_icon = 2131165694;
  
  public static final int tt_live_icon_red = 2131165695;
  
  public static final int tt_live_loading = 2131165696;
  
  public static final int tt_live_video_loading_progress = 2131165697;
  
  public static final int tt_lu_backup_img = 2131165698;
  
  public static final int tt_mute = 2131165699;
  
  public static final int tt_new_pause_video = 2131165700;
  
  public static final int tt_new_play_video = 2131165701;
  
  public static final int tt_normalscreen_loading = 2131165702;
  
  public static final int tt_open_app_detail_download_btn_bg = 2131165703;
  
  public static final int tt_open_app_detail_list_item = 2131165704;
  
  public static final int tt_play_movebar_textpage = 2131165705;
  
  public static final int tt_playable_btn_bk = 2131165706;
  
  public static final int tt_playable_game_icon = 2131165707;
  
  public static final int tt_ratingbar_empty_star2 = 2131165708;
  
  public static final int tt_ratingbar_full_star2 = 2131165709;
  
  public static final int tt_refreshing_video_textpage = 2131165710;
  
  public static final int tt_refreshing_video_textpage_normal = 2131165711;
  
  public static final int tt_refreshing_video_textpage_pressed = 2131165712;
  
  public static final int tt_retain_gift = 2131165713;
  
  public static final int tt_reward_again_gift = 2131165714;
  
  public static final int tt_reward_auth_gold_icon = 2131165715;
  
  public static final int tt_reward_box_time_bg = 2131165716;
  
  public static final int tt_reward_browse_multi_icon = 2131165717;
  
  public static final int tt_reward_chest_box = 2131165718;
  
  public static final int tt_reward_chest_btn_bg = 2131165719;
  
  public static final int tt_reward_chest_gift2 = 2131165720;
  
  public static final int tt_reward_chest_gift_open2 = 2131165721;
  
  public static final int tt_reward_chest_tip = 2131165722;
  
  public static final int tt_reward_coin = 2131165723;
  
  public static final int tt_reward_dislike_icon = 2131165724;
  
  public static final int tt_reward_full_feedback = 2131165725;
  
  public static final int tt_reward_full_mute = 2131165726;
  
  public static final int tt_reward_full_unmute = 2131165727;
  
  public static final int tt_right_arrow = 2131165728;
  
  /**
   * Still inside the contiguous tt_ run: tt_right_arrow above is 2131165728, this one is
   * 2131165729, and tt_shadow_fullscreen_top below is 2131165730.
   */
  public static final int tt_saas_close = 2131165729;
  
  public static final int tt_shadow_fullscreen_top = 2131165730;
  
  public static final int tt_shop_page_red_bag = 2131165731;
  
  public static final int tt_shop_page_return = 2131165732;
  
  public static final int tt_shrink_fullscreen = 2131165733;
  
  public static final int tt_shrink_video = 2131165734;
  
  public static final int tt_skip_btn = 2131165735;
  
  public static final int tt_splash_ad_backup_bg = 2131165736;
  
  public static final int tt_splash_ad_backup_btn_bg = 2131165737;
  
  public static final int tt_splash_arrow = 2131165738;
  
  public static final int tt_splash_card_btn_bg = 2131165739;
  
  public static final int tt_splash_card_close = 2131165740;
  
  public static final int tt_splash_card_feedback_bg = 2131165741;
  
  public static final int tt_splash_card_shake = 2131165742;
  
  public static final int tt_splash_click_bar_go = 2131165743;
  
  public static final int tt_splash_hand = 2131165744;
  
  public static final int tt_splash_hand2 = 2131165745;
  
  public static final int tt_splash_hand3 = 2131165746;
  
  public static final int tt_splash_mute = 2131165747;
  
  public static final int tt_splash_rock = 2131165748;
  
  public static final int tt_splash_shake_hand = 2131165749;
  
  public static final int tt_splash_slide_right_bg = 2131165750;
  
  public static final int tt_splash_slide_right_circle = 2131165751;
  
  public static final int tt_splash_slide_up_10 = 2131165752;
  
  public static final int tt_splash_slide_up_arrow = 2131165753;
  
  public static final int tt_splash_slide_up_bg = 2131165754;
  
  public static final int tt_splash_slide_up_circle = 2131165755;
  
  public static final int tt_splash_slide_up_finger = 2131165756;
  
  public static final int tt_splash_twist = 2131165757;
  
  public static final int tt_splash_unlock_btn_bg = 2131165758;
  
  public static final int tt_splash_unlock_icon_empty = 2131165759;
  
  public static final int tt_splash_unlock_image_arrow = 2131165760;
  
  public static final int tt_splash_unlock_image_go = 2131165761;
  
  public static final int tt_splash_unmute = 2131165762;
  
  /**
   * The tt_star names run 2131165763 through 2131165766 in declaration order, so their relative
   * order by value matches the order in which they appear here.
   */
  public static final int tt_star = 2131165763;
  
  public static final int tt_star_empty_bg = 2131165764;
  
  public static final int tt_star_full_bg = 2131165765;
  
  public static final int tt_star_thick = 2131165766;
  
  public static final int tt_stop_movebar_textpage = 2131165767;
  
  public static final int tt_suggestion_logo = 2131165768;
  
  public static final int tt_tooltip_people = 2131165769;
  
  public static final int tt_ugen_back = 2131165770;
  
  public static final int tt_ugen_close = 2131165771;
  
  public static final int tt_ugen_logo = 2131165772;
  
  public static final int tt_ugen_muted = 2131165773;
  
  public static final int tt_ugen_rating_star = 2131165774;
  
  public static final int tt_ugen_unmuted = 2131165775;
  
  public static final int tt_unmute = 2131165776;
  
  public static final int tt_user = 2131165777;
  
  public static final int tt_video_close_drawable = 2131165778;
  
  public static final int tt_video_loading_progress_bar = 2131165779;
  
  public static final int tt_white_hand = 2131165780;
  
  public static final int tt_white_righterbackicon_titlebar = 2131165781;
  
  public static final int tt_white_slide_up = 2131165782;
  
  /**
   * The two tt_wriggle_union names close the tt_ run at 2131165783 and 2131165784.
   */
  public static final int tt_wriggle_union = 2131165783;
  
  public static final int tt_wriggle_union_white = 2131165784;
  
  /**
   * The eleven ttdownloader_ names carry on straight from the tt_ run, 2131165785 through
   * 2131165795, one per field. The final value here, 2131165795, is the largest in the class.
   */
  public static final int ttdownloader_bg_appinfo_btn = 2131165785;
  
  public static final int ttdownloader_bg_appinfo_dialog = 2131165786;
  
  public static final int ttdownloader_bg_button_blue_corner = 2131165787;
  
  public static final int ttdownloader_bg_kllk_btn1 = 2131165788;
  
  public static final int ttdownloader_bg_kllk_btn2 = 2131165789;
  
  public static final int ttdownloader_bg_transparent = 2131165790;
  
  public static final int ttdownloader_bg_white_corner = 2131165791;
  
  public static final int ttdownloader_dash_line = 2131165792;
  
  public static final int ttdownloader_icon_back_arrow = 2131165793;
  
  public static final int ttdownloader_icon_download = 2131165794;
  
  public static final int ttdownloader_icon_yes = 2131165795;
  
  /**
   * Private and empty, so no code outside this class can create an instance.
   */
  private R$drawable() {}
}

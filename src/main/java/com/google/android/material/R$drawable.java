/*
 * Maps drawable resource names to int IDs, held as public static final fields of a holder class
 * that cannot be instantiated. Callers read a field and pass its int to resource-loading APIs, and
 * the @DrawableRes annotation lets Android lint flag other ints passed where a drawable ID is
 * expected. Most fields are constant variables, which javac copies into every class that reads
 * them. Eight are blank finals set in the static initializer, so reads of those go through this
 * class at run time, after it is initialized. The class has no mutable state and no methods to
 * call.
 */
package com.google.android.material;

import androidx.annotation.DrawableRes;

/**
 * Final with only static fields, so nothing here depends on an instance. Field values rise in
 * declaration order, which follows the alphabetical order of the names.
 */
public final class R$drawable {
  /**
   * As a constant variable, 2131165260 is copied into the bytecode of each class that reads
   * abc_ab_share_pack_mtrl_alpha. Changing it here does not reach classes compiled earlier until
   * they are recompiled.
   */
  @DrawableRes public static final int abc_ab_share_pack_mtrl_alpha = 2131165260;

  @DrawableRes public static final int abc_action_bar_item_background_material = 2131165261;

  @DrawableRes public static final int abc_btn_borderless_material = 2131165262;

  @DrawableRes public static final int abc_btn_check_material = 2131165263;

  @DrawableRes public static final int abc_btn_check_material_anim = 2131165264;

  @DrawableRes public static final int abc_btn_check_to_on_mtrl_000 = 2131165265;

  @DrawableRes public static final int abc_btn_check_to_on_mtrl_015 = 2131165266;

  @DrawableRes public static final int abc_btn_colored_material = 2131165267;

  @DrawableRes public static final int abc_btn_default_mtrl_shape = 2131165268;

  @DrawableRes public static final int abc_btn_radio_material = 2131165269;

  @DrawableRes public static final int abc_btn_radio_material_anim = 2131165270;

  @DrawableRes public static final int abc_btn_radio_to_on_mtrl_000 = 2131165271;

  @DrawableRes public static final int abc_btn_radio_to_on_mtrl_015 = 2131165272;

  @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165273;

  @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165274;

  @DrawableRes public static final int abc_cab_background_internal_bg = 2131165275;

  @DrawableRes public static final int abc_cab_background_top_material = 2131165276;

  @DrawableRes public static final int abc_cab_background_top_mtrl_alpha = 2131165277;

  @DrawableRes public static final int abc_control_background_material = 2131165278;

  @DrawableRes public static final int abc_dialog_material_background = 2131165279;

  @DrawableRes public static final int abc_edit_text_material = 2131165280;

  @DrawableRes public static final int abc_ic_ab_back_material = 2131165281;

  @DrawableRes public static final int abc_ic_arrow_drop_right_black_24dp = 2131165282;

  @DrawableRes public static final int abc_ic_clear_material = 2131165283;

  @DrawableRes public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165284;

  @DrawableRes public static final int abc_ic_go_search_api_material = 2131165285;

  @DrawableRes public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165286;

  @DrawableRes public static final int abc_ic_menu_cut_mtrl_alpha = 2131165287;

  @DrawableRes public static final int abc_ic_menu_overflow_material = 2131165288;

  @DrawableRes public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165289;

  @DrawableRes public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165290;

  @DrawableRes public static final int abc_ic_menu_share_mtrl_alpha = 2131165291;

  @DrawableRes public static final int abc_ic_search_api_material = 2131165292;

  @DrawableRes public static final int abc_ic_voice_search_api_material = 2131165293;

  @DrawableRes public static final int abc_item_background_holo_dark = 2131165294;

  @DrawableRes public static final int abc_item_background_holo_light = 2131165295;

  @DrawableRes public static final int abc_list_divider_material = 2131165296;

  @DrawableRes public static final int abc_list_divider_mtrl_alpha = 2131165297;

  @DrawableRes public static final int abc_list_focused_holo = 2131165298;

  @DrawableRes public static final int abc_list_longpressed_holo = 2131165299;

  @DrawableRes public static final int abc_list_pressed_holo_dark = 2131165300;

  @DrawableRes public static final int abc_list_pressed_holo_light = 2131165301;

  @DrawableRes public static final int abc_list_selector_background_transition_holo_dark = 2131165302;

  /**
   * The annotation is on its own line only because the name is long. It applies to the field just
   * as it does on the one-line declarations.
   */
  @DrawableRes
  public static final int abc_list_selector_background_transition_holo_light = 2131165303;

  @DrawableRes public static final int abc_list_selector_disabled_holo_dark = 2131165304;

  @DrawableRes public static final int abc_list_selector_disabled_holo_light = 2131165305;

  @DrawableRes public static final int abc_list_selector_holo_dark = 2131165306;

  @DrawableRes public static final int abc_list_selector_holo_light = 2131165307;

  @DrawableRes public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165308;

  @DrawableRes public static final int abc_popup_background_mtrl_mult = 2131165309;

  @DrawableRes public static final int abc_ratingbar_indicator_material = 2131165310;

  @DrawableRes public static final int abc_ratingbar_material = 2131165311;

  @DrawableRes public static final int abc_ratingbar_small_material = 2131165312;

  @DrawableRes public static final int abc_scrubber_control_off_mtrl_alpha = 2131165313;

  @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165314;

  @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165315;

  @DrawableRes public static final int abc_scrubber_primary_mtrl_alpha = 2131165316;

  @DrawableRes public static final int abc_scrubber_track_mtrl_alpha = 2131165317;

  @DrawableRes public static final int abc_seekbar_thumb_material = 2131165318;

  @DrawableRes public static final int abc_seekbar_tick_mark_material = 2131165319;

  @DrawableRes public static final int abc_seekbar_track_material = 2131165320;

  @DrawableRes public static final int abc_spinner_mtrl_am_alpha = 2131165321;

  @DrawableRes public static final int abc_spinner_textfield_background_material = 2131165322;

  /**
   * IDs need not be consecutive: 2131165322 is followed by 2131165325. Code should use the field
   * names rather than compute one ID from a neighbour.
   */
  @DrawableRes public static final int abc_switch_thumb_material = 2131165325;

  @DrawableRes public static final int abc_switch_track_mtrl_alpha = 2131165326;

  @DrawableRes public static final int abc_tab_indicator_material = 2131165327;

  @DrawableRes public static final int abc_tab_indicator_mtrl_alpha = 2131165328;

  @DrawableRes public static final int abc_text_cursor_material = 2131165329;

  @DrawableRes public static final int abc_textfield_activated_mtrl_alpha = 2131165333;

  @DrawableRes public static final int abc_textfield_default_mtrl_alpha = 2131165334;

  @DrawableRes public static final int abc_textfield_search_activated_mtrl_alpha = 2131165335;

  @DrawableRes public static final int abc_textfield_search_default_mtrl_alpha = 2131165336;

  @DrawableRes public static final int abc_textfield_search_material = 2131165337;

  @DrawableRes public static final int abc_vector_test = 2131165338;

  @DrawableRes public static final int avd_hide_password = 2131165354;

  @DrawableRes public static final int avd_show_password = 2131165355;

  @DrawableRes public static final int btn_checkbox_checked_mtrl = 2131165366;

  /**
   * Same split layout as above. The field is still a constant variable with a literal initializer,
   * so it is inlined like its neighbours.
   */
  @DrawableRes
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165367;

  @DrawableRes public static final int btn_checkbox_unchecked_mtrl = 2131165368;

  @DrawableRes
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165369;

  @DrawableRes public static final int btn_radio_off_mtrl = 2131165370;

  @DrawableRes public static final int btn_radio_off_to_on_mtrl_animation = 2131165371;

  @DrawableRes public static final int btn_radio_on_mtrl = 2131165372;

  @DrawableRes public static final int btn_radio_on_to_off_mtrl_animation = 2131165373;

  @DrawableRes public static final int design_fab_background = 2131165406;

  @DrawableRes public static final int design_ic_visibility = 2131165407;

  @DrawableRes public static final int design_ic_visibility_off = 2131165408;

  /**
   * Declared without an initializer, so Java requires exactly one assignment in the static block
   * below. Its value 2131165409 falls between design_ic_visibility_off (2131165408) and
   * design_snackbar_background (2131165410), which keeps the rising order.
   */
  @DrawableRes public static final int design_password_eye;

  @DrawableRes public static final int design_snackbar_background = 2131165410;

  @DrawableRes public static final int ic_clock_black_24dp = 2131165444;

  @DrawableRes public static final int ic_keyboard_black_24dp = 2131165446;

  @DrawableRes public static final int ic_m3_chip_check = 2131165450;

  @DrawableRes public static final int ic_m3_chip_checked_circle = 2131165451;

  @DrawableRes public static final int ic_m3_chip_close = 2131165452;

  @DrawableRes public static final int ic_mtrl_checked_circle = 2131165453;

  @DrawableRes public static final int ic_mtrl_chip_checked_black = 2131165454;

  @DrawableRes public static final int ic_mtrl_chip_checked_circle = 2131165455;

  @DrawableRes public static final int ic_mtrl_chip_close_circle = 2131165456;

  @DrawableRes public static final int m3_appbar_background = 2131165486;

  @DrawableRes public static final int m3_popupmenu_background_overlay = 2131165487;

  @DrawableRes public static final int m3_radiobutton_ripple = 2131165488;

  @DrawableRes public static final int m3_selection_control_ripple = 2131165489;

  @DrawableRes public static final int m3_tabs_background = 2131165490;

  @DrawableRes public static final int m3_tabs_line_indicator = 2131165491;

  @DrawableRes public static final int m3_tabs_rounded_line_indicator = 2131165492;

  @DrawableRes public static final int m3_tabs_transparent_background = 2131165493;

  @DrawableRes public static final int material_cursor_drawable = 2131165495;

  /**
   * A blank final like design_password_eye. Its value 2131165496, set in the static block, fits
   * between material_cursor_drawable (2131165495) and material_ic_clear_black_24dp (2131165497).
   */
  @DrawableRes public static final int material_ic_calendar_black_24dp;

  @DrawableRes public static final int material_ic_clear_black_24dp = 2131165497;

  /**
   * A blank final. The static block gives it 2131165498, between material_ic_clear_black_24dp
   * (2131165497) and material_ic_keyboard_arrow_left_black_24dp (2131165499).
   */
  @DrawableRes public static final int material_ic_edit_black_24dp;

  @DrawableRes public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165499;

  @DrawableRes public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165500;

  @DrawableRes public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165501;

  @DrawableRes public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165502;

  @DrawableRes public static final int material_ic_menu_arrow_down_black_24dp = 2131165503;

  @DrawableRes public static final int material_ic_menu_arrow_up_black_24dp = 2131165504;

  @DrawableRes public static final int mtrl_dialog_background = 2131165508;

  /**
   * This and mtrl_ic_arrow_drop_down are consecutive blank finals, set to 2131165509 and
   * 2131165510. They sit between mtrl_dialog_background (2131165508) and mtrl_ic_arrow_drop_up
   * (2131165511).
   */
  @DrawableRes public static final int mtrl_dropdown_arrow;

  @DrawableRes public static final int mtrl_ic_arrow_drop_down;

  @DrawableRes public static final int mtrl_ic_arrow_drop_up = 2131165511;

  /**
   * A blank final given 2131165512 in the static block. Because it is not a constant variable, it
   * cannot appear as a case label in a switch, unlike mtrl_ic_error next to it.
   */
  @DrawableRes public static final int mtrl_ic_cancel;

  @DrawableRes public static final int mtrl_ic_error = 2131165513;

  /**
   * A blank final set to 2131165514. A read from another class uses the value stored in R$drawable
   * at run time rather than a copy made by the compiler.
   */
  @DrawableRes public static final int mtrl_navigation_bar_item_background;

  @DrawableRes public static final int mtrl_popupmenu_background = 2131165515;

  @DrawableRes public static final int mtrl_popupmenu_background_overlay = 2131165516;

  @DrawableRes public static final int mtrl_tabs_default_indicator = 2131165517;

  /**
   * A blank final. If another class reads it before R$drawable is initialized, that read triggers
   * initialization first and then sees 2131165519.
   */
  @DrawableRes public static final int navigation_empty_icon;

  @DrawableRes public static final int notification_action_background = 2131165526;

  @DrawableRes public static final int notification_bg = 2131165527;

  @DrawableRes public static final int notification_bg_low = 2131165528;

  @DrawableRes public static final int notification_bg_low_normal = 2131165529;

  @DrawableRes public static final int notification_bg_low_pressed = 2131165530;

  @DrawableRes public static final int notification_bg_normal = 2131165531;

  @DrawableRes public static final int notification_bg_normal_pressed = 2131165532;

  @DrawableRes public static final int notification_icon_background = 2131165533;

  @DrawableRes public static final int notification_template_icon_bg = 2131165534;

  @DrawableRes public static final int notification_template_icon_low_bg = 2131165535;

  @DrawableRes public static final int notification_tile_bg = 2131165536;

  @DrawableRes public static final int notify_panel_notification_icon_bg = 2131165537;

  /**
   * IDs jump from 2131165537 to 2131165729 here. Nothing in this class relates neighbouring
   * values, so comparisons should test only for equality.
   */
  @DrawableRes public static final int test_custom_background = 2131165729;

  @DrawableRes public static final int tooltip_frame_dark = 2131165735;

  @DrawableRes public static final int tooltip_frame_light = 2131165736;

  // Assigned here so these values are not inlined as compile-time constants.
  static {
    // Each of the eight blank finals is assigned exactly once, in this block. Omitting one or
    // assigning it twice is a compile error. Because the assignments are statements rather than
    // field initializers, these fields are not constant variables even though the right-hand sides
    // are literals.
    design_password_eye = 2131165409;
    material_ic_calendar_black_24dp = 2131165496;
    material_ic_edit_black_24dp = 2131165498;
    mtrl_dropdown_arrow = 2131165509;
    mtrl_ic_arrow_drop_down = 2131165510;
    mtrl_ic_cancel = 2131165512;
    mtrl_navigation_bar_item_background = 2131165514;
    // This is the last assignment. Once the block completes, every field holds its final value and
    // none can change afterward.
    navigation_empty_icon = 2131165519;
  }

  /**
   * The private constructor keeps code outside the class from creating an instance. Together with
   * the final class, this makes the fields the only entry points.
   */
  private R$drawable() {}
}

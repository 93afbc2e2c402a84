/*
 * Holds only named int constants: no method reads or changes them, and the class can't be
 * instantiated. Each value is 0x7f08 in the high 16 bits plus a low part that rises by one per
 * field, from 0x0000 at ALT to 0x0aa7 at zongTransaction. That gives 2728 distinct values,
 * assigned in the character-code (ASCII) order of the field names. Each field is a static final
 * int with a constant initializer, so Java treats it as a constant variable. A reference from
 * another class is replaced by the number itself when that class is compiled, so changing a value
 * here reaches only classes compiled again afterwards.
 */
package com.obvetor.zhongys.agent;

/**
 * Final with only a private constructor, so it can be neither subclassed nor instantiated; every
 * member is a static constant reached through the class name.
 */
public final class R$id {
  /**
   * First field and lowest value. Subtracting the shared base 0x7f080000 leaves 0, and each later
   * field is one higher than the one before, so a field's low 16 bits equal its zero-based
   * position in this list. The top byte 0x7f keeps the sign bit clear, so every value here is a
   * positive int.
   */
  public static final int ALT = 0x7f080000;

  /**
   * A worked check of the position rule: BEZIER is the second field, position 1, and 0x7f080000 +
   * 1 = 0x7f080001.
   */
  public static final int BEZIER = 0x7f080001;

  public static final int BLOCK = 0x7f080002;

  public static final int BOTH = 0x7f080003;

  /**
   * BOTTOM (0x7f080004) and the lower-case bottom (0x7f080113) are separate fields with separate
   * values. Java names are case-sensitive, so the two can't be merged or swapped without changing
   * the number each reference gets.
   */
  public static final int BOTTOM = 0x7f080004;

  public static final int BOTTOM_END = 0x7f080005;

  public static final int BOTTOM_START = 0x7f080006;

  public static final int BY_DISTANCE = 0x7f080007;

  public static final int BY_LAYOUT = 0x7f080008;

  public static final int BY_RADIUS = 0x7f080009;

  public static final int CIRCLE = 0x7f08000a;

  public static final int CIRCLE_LINE = 0x7f08000b;

  public static final int CTRL = 0x7f08000c;

  public static final int FUNCTION = 0x7f08000d;

  /**
   * Ordering is by character code, not by case. The 'i' (0x69) in FixedBehind sorts after the 'U'
   * (0x55) in FUNCTION, so this field comes next and takes 0x7f08000e.
   */
  public static final int FixedBehind = 0x7f08000e;

  public static final int FixedFront = 0x7f08000f;

  public static final int Freezecashback_ly = 0x7f080010;

  /**
   * LEFT here is 0x7f080011, while left further down is 0x7f080444; a reference that mixes up the
   * two cases silently gets the other number.
   */
  public static final int LEFT = 0x7f080011;

  public static final int LINE = 0x7f080012;

  /**
   * META (0x7f080013) and meta (0x7f080539) are a second case-only pair. Case-only pairs recur
   * throughout the list, so a name must be copied exactly.
   */
  public static final int META = 0x7f080013;

  public static final int MatchLayout = 0x7f080014;

  /**
   * NONE (0x7f080015) and NORMAL (0x7f080016) each have a lower-case twin, none (0x7f0805ad) and
   * normal (0x7f0805ae), with unrelated values.
   */
  public static final int NONE = 0x7f080015;

  public static final int NORMAL = 0x7f080016;

  public static final int NO_DEBUG = 0x7f080017;

  public static final int PROGRESS = 0x7f080018;

  /**
   * RIGHT is 0x7f080019 and right is 0x7f080679. As with every pair that differs only in case, the
   * two values are unrelated and sit far apart.
   */
  public static final int RIGHT = 0x7f080019;

  public static final int SELECT = 0x7f08001a;

  public static final int SHIFT = 0x7f08001b;

  public static final int SHOW_ALL = 0x7f08001c;

  public static final int SHOW_PATH = 0x7f08001d;

  public static final int SHOW_PROGRESS = 0x7f08001e;

  /**
   * SPRING (0x7f08001f) and spring (0x7f080766) differ only in case, yet their values lie more
   * than 1800 positions apart.
   */
  public static final int SPRING = 0x7f08001f;

  public static final int SYM = 0x7f080020;

  /**
   * Scale (0x7f080021) and scale (0x7f0806cd) are distinct constants. 'c' (0x63) sorts after 'Y'
   * (0x59) in SYM but before 't' (0x74) in Standardcashback_ly, which fixes this field between
   * them.
   */
  public static final int Scale = 0x7f080021;

  public static final int Standardcashback_ly = 0x7f080022;

  /**
   * TOP is 0x7f080023 and top is 0x7f08088c; TOP_END and TOP_START follow here because '_' (0x5f)
   * sorts after the end of the shorter name.
   */
  public static final int TOP = 0x7f080023;

  public static final int TOP_END = 0x7f080024;

  public static final int TOP_START = 0x7f080025;

  /**
   * TRIANGLE (0x7f080026) has a lower-case twin, triangle, at 0x7f0808ce.
   */
  public static final int TRIANGLE = 0x7f080026;

  public static final int TitleLin = 0x7f080027;

  public static final int TradingFenRun_ly = 0x7f080028;

  public static final int Tradingallowances_ly = 0x7f080029;

  public static final int Translate = 0x7f08002a;

  /**
   * First name starting with a lower-case letter. Every upper-case initial sorts ahead of every
   * lower-case one, so the capital block ends at Translate (0x7f08002a) and this field takes
   * 0x7f08002b.
   */
  public static final int aboutUs = 0x7f08002b;

  /**
   * aboutUs and about_us are distinct fields. 'U' (0x55) is lower than '_' (0x5f), so aboutUs
   * comes first and about_us gets the next value, 0x7f08002c.
   */
  public static final int about_us = 0x7f08002c;

  public static final int accelerate = 0x7f08002d;

  public static final int accessibility_action_clickable_span = 0x7f08002e;

  public static final int accessibility_custom_action_0 = 0x7f08002f;

  public static final int accessibility_custom_action_1 = 0x7f080030;

  public static final int accessibility_custom_action_10 = 0x7f080031;

  public static final int accessibility_custom_action_11 = 0x7f080032;

  public static final int accessibility_custom_action_12 = 0x7f080033;

  public static final int accessibility_custom_action_13 = 0x7f080034;

  public static final int accessibility_custom_action_14 = 0x7f080035;

  public static final int accessibility_custom_action_15 = 0x7f080036;

  public static final int accessibility_custom_action_16 = 0x7f080037;

  public static final int accessibility_custom_action_17 = 0x7f080038;

  public static final int accessibility_custom_action_18 = 0x7f080039;

  public static final int accessibility_custom_action_19 = 0x7f08003a;

  /**
   * Numbered suffixes sort as text, not as numbers: _0, _1, then _10 through _19, then _2, then
   * _20 onward. So _2 is 0x7f08003b, eleven above _1 at 0x7f080030, and _3 (0x7f080046) follows
   * _29.
   */
  public static final int accessibility_custom_action_2 = 0x7f08003b;

  public static final int accessibility_custom_action_20 = 0x7f08003c;

  public static final int accessibility_custom_action_21 = 0x7f08003d;

  public static final int accessibility_custom_action_22 = 0x7f08003e;

  public static final int accessibility_custom_action_23 = 0x7f08003f;

  public static final int accessibility_custom_action_24 = 0x7f080040;

  public static final int accessibility_custom_action_25 = 0x7f080041;

  public static final int accessibility_custom_action_26 = 0x7f080042;

  public static final int accessibility_custom_action_27 = 0x7f080043;

  public static final int accessibility_custom_action_28 = 0x7f080044;

  public static final int accessibility_custom_action_29 = 0x7f080045;

  public static final int accessibility_custom_action_3 = 0x7f080046;

  public static final int accessibility_custom_action_30 = 0x7f080047;

  public static final int accessibility_custom_action_31 = 0x7f080048;

  public static final int accessibility_custom_action_4 = 0x7f080049;

  public static final int accessibility_custom_action_5 = 0x7f08004a;

  public static final int accessibility_custom_action_6 = 0x7f08004b;

  public static final int accessibility_custom_action_7 = 0x7f08004c;

  public static final int accessibility_custom_action_8 = 0x7f08004d;

  /**
   * The numbered run ends with _9 at 0x7f08004e, because '9' is the highest digit and sorts after
   * every two-digit suffix that begins with a lower digit.
   */
  public static final int accessibility_custom_action_9 = 0x7f08004e;

  public static final int accessory = 0x7f08004f;

  public static final int accountNum = 0x7f080050;

  public static final int accountStatus = 0x7f080051;

  public static final int accountStatusNo = 0x7f080052;

  public static final int accountStatusYes = 0x7f080053;

  public static final int accounted = 0x7f080054;

  public static final int accumulative = 0x7f080055;

  /**
   * Digits sort before letters, so action0 (0x7f080056) precedes actionDown (0x7f080057);
   * upper-case letters sort before '_', so actionUp precedes action_bar.
   */
  public static final int action0 = 0x7f080056;

  public static final int actionDown = 0x7f080057;

  public static final int actionDownUp = 0x7f080058;

  public static final int actionUp = 0x7f080059;

  public static final int action_bar = 0x7f08005a;

  public static final int action_bar_activity_content = 0x7f08005b;

  public static final int action_bar_container = 0x7f08005c;

  public static final int action_bar_root = 0x7f08005d;

  public static final int action_bar_spinner = 0x7f08005e;

  public static final int action_bar_subtitle = 0x7f08005f;

  public static final int action_bar_title = 0x7f080060;

  public static final int action_container = 0x7f080061;

  public static final int action_context_bar = 0x7f080062;

  public static final int action_divider = 0x7f080063;

  public static final int action_image = 0x7f080064;

  public static final int action_menu_divider = 0x7f080065;

  public static final int action_menu_presenter = 0x7f080066;

  public static final int action_mode_bar = 0x7f080067;

  public static final int action_mode_bar_stub = 0x7f080068;

  public static final int action_mode_close_button = 0x7f080069;

  public static final int action_text = 0x7f08006a;

  public static final int actionbar = 0x7f08006b;

  public static final int actionlive_blink_checkbox = 0x7f08006c;

  public static final int actionlive_left_turn_checkbox = 0x7f08006d;

  public static final int actionlive_look_up_checkbox = 0x7f08006e;

  public static final int actionlive_nod_checkbox = 0x7f08006f;

  public static final int actionlive_open_mouth_checkbox = 0x7f080070;

  public static final int actionlive_right_turn_checkbox = 0x7f080071;

  public static final int actionlive_shake_head_checkbox = 0x7f080072;

  public static final int actions = 0x7f080073;

  public static final int activate = 0x7f080074;

  public static final int activateTheTool = 0x7f080075;

  public static final int activateType = 0x7f080076;

  public static final int activate_Time = 0x7f080077;

  /**
   * activationAll, activationNo and the other activation-prefixed fields get their values purely
   * from spelling. Groups of related-looking names are therefore not numbered in any order their
   * meaning might suggest.
   */
  public static final int activationAll = 0x7f080078;

  public static final int activationAmount = 0x7f080079;

  public static final int activationData = 0x7f08007a;

  public static final int activationNo = 0x7f08007b;

  public static final int activationNum = 0x7f08007c;

  public static final int activationRate = 0x7f08007d;

  public static final int activationRateArrowImg = 0x7f08007e;

  public static final int activationRateLin = 0x7f08007f;

  public static final int activationRateSortTv = 0x7f080080;

  public static final int activationRateTitle = 0x7f080081;

  public static final int activationRateTv = 0x7f080082;

  public static final int activationRateVariableTv = 0x7f080083;

  public static final int activationTestLin = 0x7f080084;

  public static final int activationTime = 0x7f080085;

  public static final int activationYes = 0x7f080086;

  public static final int activation_image = 0x7f080087;

  public static final int activeData = 0x7f080088;

  public static final int activeDay = 0x7f080089;

  public static final int activeTitle = 0x7f08008a;

  public static final int activeWeek = 0x7f08008b;

  public static final int activityDirectlyTv = 0x7f08008c;

  public static final int activityExpireNum = 0x7f08008d;

  public static final int activityPolicy = 0x7f08008e;

  public static final int activityPolicyRel = 0x7f08008f;

  public static final int activityRate = 0x7f080090;

  public static final int activityRate1 = 0x7f080091;

  public static final int activityRate2 = 0x7f080092;

  public static final int activityRateArrowImg = 0x7f080093;

  public static final int activityRateSortArrowImg = 0x7f080094;

  public static final int activityRateSortTv = 0x7f080095;

  public static final int activityRateTv = 0x7f080096;

  public static final int activityRateVariable = 0x7f080097;

  public static final int activitySubordinateTv = 0x7f080098;

  public static final int activity_chooser_view_content = 0x7f080099;

  public static final int activity_image = 0x7f08009a;

  public static final int activity_main = 0x7f08009b;

  public static final int add = 0x7f08009c;

  public static final int addBlackManger = 0x7f08009d;

  public static final int addDirectSubordinates = 0x7f08009e;

  public static final int addSubordinate = 0x7f08009f;

  public static final int addTime = 0x7f0800a0;

  public static final int add_card = 0x7f0800a1;

  public static final int add_card_no = 0x7f0800a2;

  public static final int add_card_rl = 0x7f0800a3;

  public static final int afterFee = 0x7f0800a4;

  public static final int afterFeeLin = 0x7f0800a5;

  public static final int afterRate = 0x7f0800a6;

  public static final int afterRateLin = 0x7f0800a7;

  public static final int agin_pwd = 0x7f0800a8;

  public static final int agreement = 0x7f0800a9;

  public static final int agreementImg = 0x7f0800aa;

  public static final int agreementTv = 0x7f0800ab;

  public static final int alertTitle = 0x7f0800ac;

  public static final int aligned = 0x7f0800ad;

  public static final int all = 0x7f0800ae;

  public static final int allStates = 0x7f0800af;

  public static final int allSubordinates = 0x7f0800b0;

  public static final int allSummary = 0x7f0800b1;

  public static final int allType = 0x7f0800b2;

  public static final int allTypeLine = 0x7f0800b3;

  public static final int all_ly = 0x7f0800b4;

  public static final int all_tixian = 0x7f0800b5;

  public static final int all_tools = 0x7f0800b6;

  public static final int allowance_ly = 0x7f0800b7;

  public static final int always = 0x7f0800b8;

  public static final int amount = 0x7f0800b9;

  public static final int amountPaid = 0x7f0800ba;

  public static final int amountToBeDeducted = 0x7f0800bb;

  public static final int amountTv = 0x7f0800bc;

  public static final int amountType = 0x7f0800bd;

  public static final int amountWithdrawn = 0x7f0800be;

  public static final int amount_limitation = 0x7f0800bf;

  public static final int anim_view = 0x7f0800c0;

  public static final int animateToEnd = 0x7f0800c1;

  public static final int animateToStart = 0x7f0800c2;

  public static final int antiClockwise = 0x7f0800c3;

  public static final int anticipate = 0x7f0800c4;

  public static final int app_bar_layout = 0x7f0800c5;

  public static final int appbar = 0x7f0800c6;

  public static final int arc = 0x7f0800c7;

  public static final int arrow = 0x7f0800c8;

  public static final int arrows = 0x7f0800c9;

  public static final int asConfigured = 0x7f0800ca;

  public static final int assess = 0x7f0800cb;

  public static final int assessmentAmount = 0x7f0800cc;

  public static final int assessmentCondition = 0x7f0800cd;

  public static final int assessmentCycle = 0x7f0800ce;

  public static final int assessmentDate = 0x7f0800cf;

  public static final int assessmentTime = 0x7f0800d0;

  public static final int assessmentType = 0x7f0800d1;

  public static final int async = 0x7f0800d2;

  public static final int audit_status = 0x7f0800d3;

  public static final int authentication = 0x7f0800d4;

  public static final int authenticationLin = 0x7f0800d5;

  public static final int authenticationTran = 0x7f0800d6;

  public static final int authorizationImg = 0x7f0800d7;

  public static final int authorizationImg2 = 0x7f0800d8;

  public static final int auto = 0x7f0800d9;

  public static final int autoComplete = 0x7f0800da;

  public static final int autoCompleteToEnd = 0x7f0800db;

  public static final int autoCompleteToStart = 0x7f0800dc;

  public static final int auto_focus = 0x7f0800dd;

  public static final int automatic = 0x7f0800de;

  public static final int avatarImg = 0x7f0800df;

  public static final int averageArrow = 0x7f0800e0;

  public static final int averageTransaction = 0x7f0800e1;

  public static final int averageTv = 0x7f0800e2;

  public static final int averageVariable = 0x7f0800e3;

  public static final int back = 0x7f0800e4;

  public static final int backCity = 0x7f0800e5;

  public static final int back_btn = 0x7f0800e6;

  public static final int back_img = 0x7f0800e7;

  public static final int back_img_in = 0x7f0800e8;

  public static final int back_layout = 0x7f0800e9;

  public static final int back_layout_landscape = 0x7f0800ea;

  public static final int back_list = 0x7f0800eb;

  public static final int bankCardImg = 0x7f0800ec;

  public static final int bankCardImg2 = 0x7f0800ed;

  public static final int bankFilial_remark = 0x7f0800ee;

  public static final int bankLine = 0x7f0800ef;

  public static final int bankName = 0x7f0800f0;

  public static final int bankNumber = 0x7f0800f1;

  public static final int bankRel = 0x7f0800f2;

  public static final int bank_cardno = 0x7f0800f3;

  public static final int bank_id = 0x7f0800f4;

  public static final int bank_logo = 0x7f0800f5;

  public static final int bank_name = 0x7f0800f6;

  public static final int bank_num = 0x7f0800f7;

  public static final int banner = 0x7f0800f8;

  public static final int bannerRel = 0x7f0800f9;

  public static final int banner_data_key = 0x7f0800fa;

  public static final int banner_pos_key = 0x7f0800fb;

  public static final int barrier = 0x7f0800fc;

  public static final int baseline = 0x7f0800fd;

  public static final int beforFee = 0x7f0800fe;

  public static final int beforFeeLin = 0x7f0800ff;

  /**
   * The count carries into the third hex digit here. beforFeeLin is 0x7f0800ff (position 255) and
   * this field is 0x7f080100 (position 256). The base 0x7f08 does not change, so the low 16 bits
   * alone still give the position.
   */
  public static final int beforRate = 0x7f080100;

  public static final int beforRateLin = 0x7f080101;

  public static final int beginOnFirstDraw = 0x7f080102;

  public static final int beginning = 0x7f080103;

  public static final int belongTo = 0x7f080104;

  public static final int bestChoice = 0x7f080105;

  public static final int biandon_time = 0x7f080106;

  public static final int biandon_type = 0x7f080107;

  public static final int bill_in = 0x7f080108;

  public static final int bill_out = 0x7f080109;

  public static final int billing_state = 0x7f08010a;

  public static final int bindSuccLin = 0x7f08010b;

  public static final int bindSuccTv = 0x7f08010c;

  public static final int bindingTime = 0x7f08010d;

  public static final int blacklistManagement = 0x7f08010e;

  public static final int blink_layout = 0x7f08010f;

  public static final int blocking = 0x7f080110;

  public static final int body = 0x7f080111;

  public static final int bootomLin = 0x7f080112;

  public static final int bottom = 0x7f080113;

  public static final int bottomLin = 0x7f080114;

  public static final int bottomLine = 0x7f080115;

  public static final int bottomRel = 0x7f080116;

  public static final int bottomView = 0x7f080117;

  public static final int bottom_line = 0x7f080118;

  public static final int bottom_tv = 0x7f080119;

  public static final int bottom_v = 0x7f08011a;

  public static final int bounce = 0x7f08011b;

  public static final int bounceBoth = 0x7f08011c;

  public static final int bounceEnd = 0x7f08011d;

  public static final int bounceStart = 0x7f08011e;

  public static final int bound = 0x7f08011f;

  public static final int boundAll = 0x7f080120;

  public static final int browse_sql = 0x7f080121;

  /**
   * Digits sort before letters, so btn1 through btn6 (0x7f080122 to 0x7f080127) come ahead of
   * btnCancel at 0x7f080128.
   */
  public static final int btn1 = 0x7f080122;

  public static final int btn2 = 0x7f080123;

  public static final int btn3 = 0x7f080124;

  public static final int btn4 = 0x7f080125;

  public static final int btn5 = 0x7f080126;

  public static final int btn6 = 0x7f080127;

  public static final int btnCancel = 0x7f080128;

  public static final int btnCheck = 0x7f080129;

  public static final int btnEpos = 0x7f08012a;

  public static final int btnLastStep = 0x7f08012b;

  public static final int btnNext = 0x7f08012c;

  public static final int btnOk = 0x7f08012d;

  public static final int btnSubmit = 0x7f08012e;

  public static final int btnThaw = 0x7f08012f;

  public static final int btnTpos = 0x7f080130;

  /**
   * Names with '_' after "btn" follow every btn name with a capital letter next, because '_'
   * (0x5f) is higher than 'Z' (0x5a). btnTpos (0x7f080130) therefore sits just before btn_add
   * (0x7f080131).
   */
  public static final int btn_add = 0x7f080131;

  public static final int btn_all = 0x7f080132;

  public static final int btn_back = 0x7f080133;

  public static final int btn_bug = 0x7f080134;

  public static final int btn_cancel = 0x7f080135;

  public static final int btn_check = 0x7f080136;

  public static final int btn_comfirm = 0x7f080137;

  public static final int btn_commit = 0x7f080138;

  public static final int btn_dialog_recollect = 0x7f080139;

  public static final int btn_dialog_return = 0x7f08013a;

  public static final int btn_directly = 0x7f08013b;

  public static final int btn_fenrun = 0x7f08013c;

  public static final int btn_huodon = 0x7f08013d;

  public static final int btn_jie = 0x7f08013e;

  public static final int btn_left = 0x7f08013f;

  public static final int btn_login = 0x7f080140;

  public static final int btn_next = 0x7f080141;

  public static final int btn_nextProfitSharingRatio = 0x7f080142;

  public static final int btn_ok = 0x7f080143;

  public static final int btn_ok2 = 0x7f080144;

  public static final int btn_profitSharingNumber = 0x7f080145;

  public static final int btn_publish_dynamic = 0x7f080146;

  public static final int btn_right = 0x7f080147;

  public static final int btn_scan = 0x7f080148;

  public static final int btn_scan_end = 0x7f080149;

  public static final int btn_scan_star = 0x7f08014a;

  public static final int btn_see_pwd = 0x7f08014b;

  public static final int btn_show_origin = 0x7f08014c;

  public static final int btn_submit = 0x7f08014d;

  public static final int btn_tixian = 0x7f08014e;

  public static final int btn_up = 0x7f08014f;

  public static final int btn_up_1 = 0x7f080150;

  public static final int btn_upatecard = 0x7f080151;

  public static final int btnhuoyue = 0x7f080152;

  public static final int btnjihuo = 0x7f080153;

  public static final int bulkModificationRate = 0x7f080154;

  public static final int businessAddress = 0x7f080155;

  public static final int businessAddressLin = 0x7f080156;

  public static final int businessAnalysisChart = 0x7f080157;

  public static final int businessAnalysisChartTools = 0x7f080158;

  public static final int businessAnalysisTime = 0x7f080159;

  public static final int businessLicense = 0x7f08015a;

  public static final int businessLicenseLin = 0x7f08015b;

  public static final int businessLicenseNumber = 0x7f08015c;

  public static final int businessName = 0x7f08015d;

  public static final int businessScope = 0x7f08015e;

  public static final int businessScopeRel = 0x7f08015f;

  public static final int businessWarningLin = 0x7f080160;

  public static final int business_image = 0x7f080161;

  public static final int business_management = 0x7f080162;

  public static final int business_num = 0x7f080163;

  public static final int buttonPanel = 0x7f080164;

  public static final int bvp_layout_indicator = 0x7f080165;

  public static final int c_ly = 0x7f080166;

  public static final int c_tools = 0x7f080167;

  public static final int cache_measures = 0x7f080168;

  public static final int calendar_select = 0x7f080169;

  public static final int camera = 0x7f08016a;

  public static final int cameraView = 0x7f08016b;

  public static final int canItBeUpdated = 0x7f08016c;

  public static final int cancel = 0x7f08016d;

  public static final int cancel_action = 0x7f08016e;

  public static final int cancel_button = 0x7f08016f;

  public static final int cancellationOfDeduction = 0x7f080170;

  public static final int capture_layout = 0x7f080171;

  public static final int cardHolderName = 0x7f080172;

  public static final int cardNo = 0x7f080173;

  public static final int card_listNum = 0x7f080174;

  public static final int card_ly_yes = 0x7f080175;

  public static final int card_view = 0x7f080176;

  public static final int cardholder = 0x7f080177;

  public static final int cardholderIDNumber = 0x7f080178;

  public static final int cardholderInfoLin = 0x7f080179;

  public static final int cardholder_name = 0x7f08017a;

  public static final int carryVelocity = 0x7f08017b;

  public static final int cashBackOnServiceCharge = 0x7f08017c;

  public static final int cashBackTime = 0x7f08017d;

  public static final int causeOfFailure = 0x7f08017e;

  public static final int causeOfFailureLin = 0x7f08017f;

  public static final int cb_all_select = 0x7f080180;

  public static final int cb_electric_sign = 0x7f080181;

  public static final int cb_original = 0x7f080182;

  public static final int cb_traditional_machine = 0x7f080183;

  public static final int center = 0x7f080184;

  public static final int centerLine = 0x7f080185;

  public static final int center_horizontal = 0x7f080186;

  public static final int center_vertical = 0x7f080187;

  public static final int certification = 0x7f080188;

  public static final int certificationDate = 0x7f080189;

  public static final int certificationStatus = 0x7f08018a;

  public static final int certifyStatus = 0x7f08018b;

  public static final int chain = 0x7f08018c;

  public static final int chains = 0x7f08018d;

  public static final int channelFlagAll = 0x7f08018e;

  public static final int channelFlagGT = 0x7f08018f;

  public static final int channelFlagHLB = 0x7f080190;

  public static final int channelFlagZF = 0x7f080191;

  public static final int chart = 0x7f080192;

  public static final int chart2 = 0x7f080193;

  public static final int check = 0x7f080194;

  public static final int checkAll = 0x7f080195;

  public static final int checkAllImg = 0x7f080196;

  public static final int checkAllLin = 0x7f080197;

  public static final int checkBox = 0x7f080198;

  public static final int checkDetailsTv = 0x7f080199;

  public static final int checkExpireNum = 0x7f08019a;

  public static final int checkForUpdates = 0x7f08019b;

  public static final int checkImg = 0x7f08019c;

  public static final int checkLin = 0x7f08019d;

  public static final int checkStoreStatus = 0x7f08019e;

  public static final int checkbox = 0x7f08019f;

  public static final int checked = 0x7f0801a0;

  public static final int childRecycler = 0x7f0801a1;

  public static final int chip = 0x7f0801a2;

  public static final int chip1 = 0x7f0801a3;

  public static final int chip2 = 0x7f0801a4;

  public static final int chip3 = 0x7f0801a5;

  public static final int chip_group = 0x7f0801a6;

  public static final int chooseTools = 0x7f0801a7;

  public static final int choose_date = 0x7f0801a8;

  public static final int choose_date2 = 0x7f0801a9;

  public static final int choose_image = 0x7f0801aa;

  public static final int choose_muban = 0x7f0801ab;

  public static final int choose_time = 0x7f0801ac;

  public static final int chronometer = 0x7f0801ad;

  public static final int chuzhang_type = 0x7f0801ae;

  /**
   * circle (0x7f0801af) is the lower-case twin of CIRCLE (0x7f08000a); circle2 and circle_center
   * follow, digits before '_'.
   */
  public static final int circle = 0x7f0801af;

  public static final int circle2 = 0x7f0801b0;

  public static final int circle_center = 0x7f0801b1;

  public static final int city = 0x7f0801b2;

  public static final int cityLine = 0x7f0801b3;

  public static final int cityRel = 0x7f0801b4;

  public static final int cl_bottom = 0x7f0801b5;

  public static final int cl_root = 0x7f0801b6;

  public static final int claimStatus = 0x7f0801b7;

  public static final int clear = 0x7f0801b8;

  public static final int clear_text = 0x7f0801b9;

  public static final int clearingForm = 0x7f0801ba;

  public static final int clearingFormLin = 0x7f0801bb;

  public static final int clickView = 0x7f0801bc;

  public static final int clip_horizontal = 0x7f0801bd;

  public static final int clip_vertical = 0x7f0801be;

  public static final int clockwise = 0x7f0801bf;

  public static final int close = 0x7f0801c0;

  public static final int closeTv = 0x7f0801c1;

  public static final int closest = 0x7f0801c2;

  public static final int cloudFlashTransaction = 0x7f0801c3;

  public static final int code = 0x7f0801c4;

  public static final int code_num = 0x7f0801c5;

  public static final int collapseActionView = 0x7f0801c6;

  public static final int collapsingToolbarLayout = 0x7f0801c7;

  public static final int collectType = 0x7f0801c8;

  public static final int collectTypeRel = 0x7f0801c9;

  public static final int collectionTime = 0x7f0801ca;

  public static final int color = 0x7f0801cb;

  public static final int commercialTenantTv = 0x7f0801cc;

  public static final int commit = 0x7f0801cd;

  public static final int compatible = 0x7f0801ce;

  public static final int complaintNum = 0x7f0801cf;

  public static final int complaint_content = 0x7f0801d0;

  public static final int complianceStage = 0x7f0801d1;

  public static final int complianceStatus = 0x7f0801d2;

  public static final int complianceTime = 0x7f0801d3;

  public static final int compress = 0x7f0801d4;

  public static final int confirm = 0x7f0801d5;

  public static final int confirm_button = 0x7f0801d6;

  public static final int constraint = 0x7f0801d7;

  public static final int contactNumber = 0x7f0801d8;

  public static final int container = 0x7f0801d9;

  public static final int content = 0x7f0801da;

  public static final int content1 = 0x7f0801db;

  public static final int content2 = 0x7f0801dc;

  public static final int content3 = 0x7f0801dd;

  public static final int contentLin = 0x7f0801de;

  public static final int contentLine = 0x7f0801df;

  public static final int contentPanel = 0x7f0801e0;

  public static final int content_container = 0x7f0801e1;

  public static final int contentrecycler = 0x7f0801e2;

  public static final int contiguous = 0x7f0801e3;

  public static final int continuingPart = 0x7f0801e4;

  public static final int continuousVelocity = 0x7f0801e5;

  public static final int controls_shadow = 0x7f0801e6;

  public static final int controls_wrapper = 0x7f0801e7;

  public static final int coordinator = 0x7f0801e8;

  public static final int coordinatorLayout = 0x7f0801e9;

  public static final int copy = 0x7f0801ea;

  public static final int copyImg = 0x7f0801eb;

  public static final int copyRateTemplate = 0x7f0801ec;

  public static final int copyTemplate = 0x7f0801ed;

  public static final int copy_imagebtn = 0x7f0801ee;

  public static final int copy_lower = 0x7f0801ef;

  public static final int copy_number = 0x7f0801f0;

  public static final int copy_number_1 = 0x7f0801f1;

  public static final int copy_phone = 0x7f0801f2;

  public static final int copy_suoshu = 0x7f0801f3;

  public static final int cos = 0x7f0801f4;

  public static final int costAllocation = 0x7f0801f5;

  public static final int counterclockwise = 0x7f0801f6;

  public static final int createTime = 0x7f0801f7;

  /**
   * createTime and createtime differ only in case and hold different values, 0x7f0801f7 and
   * 0x7f0801f8; 'T' (0x54) sorts before 't' (0x74).
   */
  public static final int createtime = 0x7f0801f8;

  public static final int creationTime = 0x7f0801f9;

  public static final int creditAmount = 0x7f0801fa;

  public static final int creditCard = 0x7f0801fb;

  public static final int creditCardRel = 0x7f0801fc;

  public static final int creditCardTransaction = 0x7f0801fd;

  public static final int creditDate = 0x7f0801fe;

  public static final int credit_fv = 0x7f0801ff;

  public static final int cumulativeAmount = 0x7f080200;

  public static final int cumulativeNumber = 0x7f080201;

  public static final int cumulativeNumberTPos = 0x7f080202;

  public static final int cumulativeTransaction = 0x7f080203;

  public static final int cumulativeTransactionTPos = 0x7f080204;

  public static final int cumulativeTransactionTv = 0x7f080205;

  public static final int cupsMerId = 0x7f080206;

  public static final int cupsTerId = 0x7f080207;

  public static final int currentState = 0x7f080208;

  public static final int curve = 0x7f080209;

  public static final int curveLin = 0x7f08020a;

  public static final int custom = 0x7f08020b;

  public static final int customLin = 0x7f08020c;

  public static final int customPanel = 0x7f08020d;

  public static final int customerComplaintImg = 0x7f08020e;

  public static final int customerService = 0x7f08020f;

  public static final int customer_service = 0x7f080210;

  public static final int cut = 0x7f080211;

  public static final int cycle = 0x7f080212;

  public static final int cycleTime = 0x7f080213;

  public static final int d_ly = 0x7f080214;

  public static final int d_tools = 0x7f080215;

  public static final int dabiao_ratio = 0x7f080216;

  public static final int dabiaofanxian = 0x7f080217;

  public static final int dai_fv_vip = 0x7f080218;

  public static final int dash = 0x7f080219;

  public static final int dashed = 0x7f08021a;

  public static final int dataBinding = 0x7f08021b;

  public static final int dataFlowCharge = 0x7f08021c;

  public static final int dataRebate = 0x7f08021d;

  public static final int dataRebateRel = 0x7f08021e;

  public static final int dataStatistics = 0x7f08021f;

  public static final int dataStatisticsTools = 0x7f080220;

  public static final int date = 0x7f080221;

  public static final int dateOfDetailChange = 0x7f080222;

  public static final int dateOfDetailChangeRel = 0x7f080223;

  public static final int date_number = 0x7f080224;

  public static final int date_picker_actions = 0x7f080225;

  public static final int date_time = 0x7f080226;

  public static final int dateof_entry = 0x7f080227;

  public static final int day = 0x7f080228;

  public static final int day2 = 0x7f080229;

  public static final int dayType = 0x7f08022a;

  public static final int dayWatchImg = 0x7f08022b;

  public static final int dayWatchLin = 0x7f08022c;

  public static final int dayWatchTv = 0x7f08022d;

  public static final int day_Amount = 0x7f08022e;

  public static final int day_reachStandardStatus = 0x7f08022f;

  public static final int dayendStatus = 0x7f080230;

  public static final int debitCard = 0x7f080231;

  public static final int debitCardRel = 0x7f080232;

  public static final int debitCardTransaction = 0x7f080233;

  public static final int debit_card_fv = 0x7f080234;

  public static final int debit_card_top = 0x7f080235;

  public static final int decelerate = 0x7f080236;

  public static final int decelerateAndComplete = 0x7f080237;

  public static final int decode = 0x7f080238;

  public static final int decode_failed = 0x7f080239;

  public static final int decode_succeeded = 0x7f08023a;

  public static final int decor_content_parent = 0x7f08023b;

  public static final int deduction = 0x7f08023c;

  public static final int defaultRateModification = 0x7f08023d;

  public static final int defaultValueAddedRate = 0x7f08023e;

  public static final int default_activity_button = 0x7f08023f;

  public static final int define = 0x7f080240;

  public static final int delete = 0x7f080241;

  public static final int delete_btn = 0x7f080242;

  public static final int deltaRelative = 0x7f080243;

  public static final int dependency_ordering = 0x7f080244;

  public static final int deployStatus = 0x7f080245;

  public static final int design_bottom_sheet = 0x7f080246;

  public static final int design_menu_item_action_area = 0x7f080247;

  public static final int design_menu_item_action_area_stub = 0x7f080248;

  public static final int design_menu_item_text = 0x7f080249;

  public static final int design_navigation_view = 0x7f08024a;

  public static final int detailedAddress = 0x7f08024b;

  public static final int details = 0x7f08024c;

  public static final int detailsOfArrears = 0x7f08024d;

  public static final int detect_close = 0x7f08024e;

  public static final int detect_face_round = 0x7f08024f;

  public static final int detect_result_image_layout = 0x7f080250;

  public static final int detect_result_image_layout2 = 0x7f080251;

  public static final int detect_root_layout = 0x7f080252;

  public static final int detect_sound = 0x7f080253;

  public static final int detect_success_image = 0x7f080254;

  public static final int detect_surface_layout = 0x7f080255;

  public static final int detect_top_tips = 0x7f080256;

  public static final int dialog_button = 0x7f080257;

  public static final int dialog_sure_btn = 0x7f080258;

  public static final int dialog_tilte = 0x7f080259;

  public static final int dimensions = 0x7f08025a;

  public static final int direct = 0x7f08025b;

  public static final int directSubordinate = 0x7f08025c;

  public static final int directly = 0x7f08025d;

  public static final int directlyAffiliatedMerchants = 0x7f08025e;

  public static final int directlyUnder = 0x7f08025f;

  public static final int directlyUnderLin = 0x7f080260;

  public static final int directlyUnderMerchant = 0x7f080261;

  public static final int directlyUnderMerchantLin = 0x7f080262;

  public static final int directlyUnderMerchantNum = 0x7f080263;

  public static final int disableHome = 0x7f080264;

  public static final int disableIntraAutoTransition = 0x7f080265;

  public static final int disablePostScroll = 0x7f080266;

  public static final int disableScroll = 0x7f080267;

  public static final int disjoint = 0x7f080268;

  public static final int done_tip_tv = 0x7f080269;

  public static final int donjie_type = 0x7f08026a;

  public static final int donjiefanxian = 0x7f08026b;

  public static final int doorPicture = 0x7f08026c;

  public static final int dot = 0x7f08026d;

  public static final int downBook = 0x7f08026e;

  public static final int downBook2 = 0x7f08026f;

  public static final int downBookLin = 0x7f080270;

  public static final int downBookLin2 = 0x7f080271;

  public static final int dpos_money = 0x7f080272;

  public static final int dragAnticlockwise = 0x7f080273;

  public static final int dragClockwise = 0x7f080274;

  public static final int dragDown = 0x7f080275;

  public static final int dragEnd = 0x7f080276;

  public static final int dragLeft = 0x7f080277;

  public static final int dragRight = 0x7f080278;

  public static final int dragStart = 0x7f080279;

  public static final int dragUp = 0x7f08027a;

  public static final int dropdown_menu = 0x7f08027b;

  public static final int dt_fv = 0x7f08027c;

  public static final int dt_fv_j = 0x7f08027d;

  public static final int dt_fv_thui = 0x7f08027e;

  public static final int duration = 0x7f08027f;

  /**
   * Among names starting with 'e', a capital second letter sorts before any lower-case one. The
   * camel-case block from eASurname through eTransactionAmount (0x7f0802be) therefore precedes
   * earningsType (0x7f0802bf).
   */
  public static final int eASurname = 0x7f080280;

  public static final int eActivate = 0x7f080281;

  public static final int eActivateImg = 0x7f080282;

  public static final int eActivateTheImplement = 0x7f080283;

  public static final int eActivateTv = 0x7f080284;

  public static final int eActivateTv2 = 0x7f080285;

  public static final int eActivation = 0x7f080286;

  public static final int eActivationArrow = 0x7f080287;

  public static final int eActivationNum = 0x7f080288;

  public static final int eActivationRate = 0x7f080289;

  public static final int eActivationSortTv = 0x7f08028a;

  public static final int eActivationVariableArrow = 0x7f08028b;

  public static final int eActivationVariableTv = 0x7f08028c;

  public static final int eActivationVariableValueTv = 0x7f08028d;

  public static final int eActive = 0x7f08028e;

  public static final int eActiveNum = 0x7f08028f;

  public static final int eActivity = 0x7f080290;

  public static final int eActivityArrow = 0x7f080291;

  public static final int eActivityLin = 0x7f080292;

  public static final int eActivityRate = 0x7f080293;

  public static final int eActivitySortTv = 0x7f080294;

  public static final int eActivityUnit = 0x7f080295;

  public static final int eActivityVariableArrow = 0x7f080296;

  public static final int eActivityVariableTv = 0x7f080297;

  public static final int eActivityVariableValueTv = 0x7f080298;

  public static final int eChart = 0x7f080299;

  public static final int eDebt = 0x7f08029a;

  public static final int eFlowCharge = 0x7f08029b;

  public static final int eFlowChargeImg = 0x7f08029c;

  public static final int eFlowChargeTv = 0x7f08029d;

  public static final int eFlowChargeTv2 = 0x7f08029e;

  public static final int eHistoryNum = 0x7f08029f;

  public static final int eLin = 0x7f0802a0;

  public static final int eNum = 0x7f0802a1;

  public static final int ePenCount = 0x7f0802a2;

  public static final int ePenCountLift = 0x7f0802a3;

  public static final int ePos = 0x7f0802a4;

  public static final int ePosNum = 0x7f0802a5;

  public static final int ePosType = 0x7f0802a6;

  public static final int ePosTypeLine = 0x7f0802a7;

  public static final int eRate = 0x7f0802a8;

  public static final int eReachTheStandard = 0x7f0802a9;

  public static final int eReachTheStandardImg = 0x7f0802aa;

  public static final int eReachTheStandardTv = 0x7f0802ab;

  public static final int eReachTheStandardTv2 = 0x7f0802ac;

  public static final int eServiceCharge = 0x7f0802ad;

  public static final int eServiceChargeImg = 0x7f0802ae;

  public static final int eServiceChargeLin = 0x7f0802af;

  public static final int eServiceChargeTv = 0x7f0802b0;

  public static final int eServiceChargeTv2 = 0x7f0802b1;

  public static final int eServiceChargeUnit = 0x7f0802b2;

  public static final int eShareBenefit = 0x7f0802b3;

  public static final int eShareBenefitLin = 0x7f0802b4;

  public static final int eShareBenefitUnit = 0x7f0802b5;

  public static final int eStockEquipment = 0x7f0802b6;

  public static final int eTime = 0x7f0802b7;

  public static final int eToolsActiveNum = 0x7f0802b8;

  public static final int eTotalBalance = 0x7f0802b9;

  public static final int eTotalBalanceUnit = 0x7f0802ba;

  public static final int eTotalnum = 0x7f0802bb;

  public static final int eTran = 0x7f0802bc;

  public static final int eTranLift = 0x7f0802bd;

  public static final int eTransactionAmount = 0x7f0802be;

  public static final int earningsType = 0x7f0802bf;

  public static final int easeIn = 0x7f0802c0;

  public static final int easeInOut = 0x7f0802c1;

  public static final int easeOut = 0x7f0802c2;

  public static final int east = 0x7f0802c3;

  public static final int edText = 0x7f0802c4;

  public static final int ed_accountName = 0x7f0802c5;

  public static final int ed_auditId = 0x7f0802c6;

  public static final int ed_bankCardNo = 0x7f0802c7;

  public static final int ed_bankFilial = 0x7f0802c8;

  public static final int ed_bankName = 0x7f0802c9;

  public static final int ed_bankcard = 0x7f0802ca;

  public static final int ed_card = 0x7f0802cb;

  public static final int ed_city = 0x7f0802cc;

  public static final int ed_code = 0x7f0802cd;

  public static final int ed_money = 0x7f0802ce;

  public static final int ed_name = 0x7f0802cf;

  public static final int ed_scope = 0x7f0802d0;

  public static final int ed_sysno = 0x7f0802d1;

  public static final int ed_text = 0x7f0802d2;

  public static final int ed_zhibankname = 0x7f0802d3;

  public static final int editName = 0x7f0802d4;

  public static final int edit_card = 0x7f0802d5;

  public static final int edit_merinfo = 0x7f0802d6;

  public static final int edit_mername = 0x7f0802d7;

  public static final int edit_query = 0x7f0802d8;

  public static final int edit_sn = 0x7f0802d9;

  public static final int edt_business_name = 0x7f0802da;

  public static final int edt_card_num = 0x7f0802db;

  public static final int edt_card_rate = 0x7f0802dc;

  public static final int edt_card_rate_debit = 0x7f0802dd;

  public static final int edt_charge = 0x7f0802de;

  public static final int edt_detailed_address = 0x7f0802df;

  public static final int edt_machine_num = 0x7f0802e0;

  public static final int edt_name = 0x7f0802e1;

  public static final int edt_nickname = 0x7f0802e2;

  public static final int edt_phone = 0x7f0802e3;

  public static final int edt_phoneNumber = 0x7f0802e4;

  public static final int edt_phone_num = 0x7f0802e5;

  public static final int effect_time = 0x7f0802e6;

  public static final int effectiveTime = 0x7f0802e7;

  public static final int effective_state = 0x7f0802e8;

  /**
   * eimg1 through eimg3 take 0x7f0802e9 to 0x7f0802eb and sort after effective_state, since 'i'
   * (0x69) follows 'f' (0x66).
   */
  public static final int eimg1 = 0x7f0802e9;

  public static final int eimg2 = 0x7f0802ea;

  public static final int eimg3 = 0x7f0802eb;

  public static final int el_teamresults = 0x7f0802ec;

  public static final int elastic = 0x7f0802ed;

  public static final int electricSign = 0x7f0802ee;

  public static final int electricSignPOS = 0x7f0802ef;

  public static final int encode_failed = 0x7f0802f0;

  public static final int encode_succeeded = 0x7f0802f1;

  public static final int end = 0x7f0802f2;

  public static final int endStatus = 0x7f0802f3;

  public static final int endTime = 0x7f0802f4;

  public static final int endTimeLin = 0x7f0802f5;

  public static final int endToStart = 0x7f0802f6;

  public static final int end_padder = 0x7f0802f7;

  public static final int end_sncode = 0x7f0802f8;

  public static final int end_viewstub = 0x7f0802f9;

  public static final int endsncode = 0x7f0802fa;

  public static final int enterAlways = 0x7f0802fb;

  public static final int enterAlwaysCollapsed = 0x7f0802fc;

  public static final int entryIntoForceTime = 0x7f0802fd;

  public static final int entryStatus = 0x7f0802fe;

  public static final int entryStatusAll = 0x7f0802ff;

  public static final int entryStatusHome = 0x7f080300;

  public static final int entryStatusNo = 0x7f080301;

  public static final int entryStatusYes = 0x7f080302;

  public static final int eposActivationNumDay = 0x7f080303;

  public static final int eposDay = 0x7f080304;

  public static final int eposNumberOfSwipes = 0x7f080305;

  public static final int eposPertransaction = 0x7f080306;

  public static final int eposTaiwanAverageTransaction = 0x7f080307;

  public static final int eposTotaltransaction = 0x7f080308;

  public static final int eposTv = 0x7f080309;

  public static final int et_font_count = 0x7f08030a;

  public static final int et_image_count = 0x7f08030b;

  public static final int et_partner = 0x7f08030c;

  public static final int et_public_content = 0x7f08030d;

  public static final int eunit1 = 0x7f08030e;

  public static final int eunit2 = 0x7f08030f;

  public static final int eunit3 = 0x7f080310;

  public static final int examine_image = 0x7f080311;

  public static final int exitUntilCollapsed = 0x7f080312;

  public static final int expand_activities_button = 0x7f080313;

  public static final int expanded_menu = 0x7f080314;

  public static final int expiration_Time = 0x7f080315;

  public static final int expireDate = 0x7f080316;

  public static final int expiredAll = 0x7f080317;

  public static final int expiredNo = 0x7f080318;

  public static final int expiredYes = 0x7f080319;

  public static final int explanation = 0x7f08031a;

  public static final int eyes = 0x7f08031b;

  public static final int eyes2 = 0x7f08031c;

  public static final int fade = 0x7f08031d;

  public static final int failView = 0x7f08031e;

  public static final int fakahang = 0x7f08031f;

  public static final int faq = 0x7f080320;

  public static final int faq_name = 0x7f080321;

  public static final int faq_num = 0x7f080322;

  public static final int faq_title = 0x7f080323;

  public static final int feeCheck = 0x7f080324;

  public static final int feedBack = 0x7f080325;

  public static final int feed_back = 0x7f080326;

  public static final int fengding_money = 0x7f080327;

  public static final int fenrun_image_logo = 0x7f080328;

  public static final int fenrun_money = 0x7f080329;

  public static final int fenrun_prinl = 0x7f08032a;

  public static final int fenrun_prinlunit = 0x7f08032b;

  public static final int fenrun_time = 0x7f08032c;

  public static final int fentop = 0x7f08032d;

  public static final int fill = 0x7f08032e;

  public static final int fillCenter = 0x7f08032f;

  public static final int fillEnd = 0x7f080330;

  public static final int fillStart = 0x7f080331;

  public static final int fill_horizontal = 0x7f080332;

  public static final int fill_vertical = 0x7f080333;

  public static final int filled = 0x7f080334;

  public static final int fingerDragHelper = 0x7f080335;

  public static final int first_image = 0x7f080336;

  public static final int fitCenter = 0x7f080337;

  public static final int fitEnd = 0x7f080338;

  public static final int fitStart = 0x7f080339;

  public static final int fitToContents = 0x7f08033a;

  public static final int fiv = 0x7f08033b;

  public static final int fixed = 0x7f08033c;

  public static final int fl_layout = 0x7f08033d;

  public static final int fl_zxing_container = 0x7f08033e;

  public static final int flash_light_layout = 0x7f08033f;

  public static final int flash_light_ll = 0x7f080340;

  public static final int flash_light_text = 0x7f080341;

  public static final int flip = 0x7f080342;

  public static final int floating = 0x7f080343;

  public static final int flowCharge = 0x7f080344;

  public static final int flowChargeType = 0x7f080345;

  public static final int flowChargeTypeTime = 0x7f080346;

  public static final int flush_btn = 0x7f080347;

  public static final int flush_tv = 0x7f080348;

  public static final int fm_center_progress_container = 0x7f080349;

  public static final int fm_image_show_origin_container = 0x7f08034a;

  public static final int folder_list = 0x7f08034b;

  public static final int footView = 0x7f08034c;

  public static final int footer = 0x7f08034d;

  public static final int forever = 0x7f08034e;

  public static final int fractionalCostTv = 0x7f08034f;

  public static final int fractionalCostTv2 = 0x7f080350;

  public static final int fragment_container_view_tag = 0x7f080351;

  public static final int frame = 0x7f080352;

  public static final int frameLayout = 0x7f080353;

  public static final int freezeOrderNumber = 0x7f080354;

  public static final int freezeType = 0x7f080355;

  public static final int freezeTypeLin = 0x7f080356;

  public static final int freeze_Time = 0x7f080357;

  public static final int freeze_mingxi = 0x7f080358;

  public static final int freeze_money = 0x7f080359;

  public static final int freezingTime = 0x7f08035a;

  public static final int front = 0x7f08035b;

  public static final int front_of_id_card = 0x7f08035c;

  public static final int frost = 0x7f08035d;

  /**
   * fullName (0x7f08035e) precedes functional_description because 'l' (0x6c) sorts before 'n'
   * (0x6e) in the third place.
   */
  public static final int fullName = 0x7f08035e;

  public static final int functional_description = 0x7f08035f;

  public static final int fuwufei_ratio = 0x7f080360;

  public static final int gallery_Layout = 0x7f080361;

  public static final int gallery_Layout_landscape = 0x7f080362;

  public static final int getSmsCode = 0x7f080363;

  public static final int ghost_view = 0x7f080364;

  public static final int ghost_view_holder = 0x7f080365;

  public static final int glide_custom_view_target_tag = 0x7f080366;

  public static final int goHome = 0x7f080367;

  public static final int gone = 0x7f080368;

  public static final int graph = 0x7f080369;

  public static final int graphEdit = 0x7f08036a;

  public static final int graph_wrap = 0x7f08036b;

  public static final int grid = 0x7f08036c;

  public static final int gridView = 0x7f08036d;

  public static final int group_divider = 0x7f08036e;

  public static final int grouping = 0x7f08036f;

  public static final int groups = 0x7f080370;

  public static final int guideline = 0x7f080371;

  public static final int handheld_id_card = 0x7f080372;

  public static final int hardware = 0x7f080373;

  public static final int haveYouRead = 0x7f080374;

  public static final int head = 0x7f080375;

  public static final int headImg = 0x7f080376;

  public static final int headLin = 0x7f080377;

  public static final int headMoney = 0x7f080378;

  public static final int headTv = 0x7f080379;

  public static final int head_image = 0x7f08037a;

  public static final int header_ly = 0x7f08037b;

  public static final int header_title = 0x7f08037c;

  public static final int headers = 0x7f08037d;

  public static final int hehuoren_type = 0x7f08037e;

  public static final int hideable = 0x7f08037f;

  public static final int hint = 0x7f080380;

  public static final int hint2 = 0x7f080381;

  public static final int hintTools = 0x7f080382;

  public static final int hintTv = 0x7f080383;

  public static final int historicalCumulativeNumber = 0x7f080384;

  public static final int historicalCumulativeTransactions = 0x7f080385;

  public static final int home = 0x7f080386;

  public static final int homeAsUp = 0x7f080387;

  public static final int honorRequest = 0x7f080388;

  public static final int horizon1 = 0x7f080389;

  public static final int horizon2 = 0x7f08038a;

  public static final int horizontal = 0x7f08038b;

  public static final int horizontal_only = 0x7f08038c;

  public static final int host = 0x7f08038d;

  public static final int hour = 0x7f08038e;

  public static final int huoqu_code = 0x7f08038f;

  public static final int ib_delete = 0x7f080390;

  public static final int iback = 0x7f080391;

  public static final int ic_btn_arrow = 0x7f080392;

  public static final int icon = 0x7f080393;

  public static final int icon2 = 0x7f080394;

  public static final int icon3 = 0x7f080395;

  public static final int icon4 = 0x7f080396;

  public static final int icon_group = 0x7f080397;

  public static final int icon_moneyb = 0x7f080398;

  public static final int icp = 0x7f080399;

  public static final int idCardLin = 0x7f08039a;

  public static final int idName = 0x7f08039b;

  public static final int idNumber = 0x7f08039c;

  public static final int id_recycler = 0x7f08039d;

  public static final int idcard_number = 0x7f08039e;

  public static final int identityCardTime = 0x7f08039f;

  public static final int ifRoom = 0x7f0803a0;

  public static final int ignore = 0x7f0803a1;

  public static final int ignoreRequest = 0x7f0803a2;

  public static final int image = 0x7f0803a3;

  public static final int image2 = 0x7f0803a4;

  public static final int image3 = 0x7f0803a5;

  public static final int image4 = 0x7f0803a6;

  public static final int imageCode = 0x7f0803a7;

  public static final int imageCodeRel = 0x7f0803a8;

  public static final int imageIndicator = 0x7f0803a9;

  public static final int imageIndicator2 = 0x7f0803aa;

  public static final int image_1 = 0x7f0803ab;

  public static final int image_2 = 0x7f0803ac;

  public static final int image_3 = 0x7f0803ad;

  public static final int image_4 = 0x7f0803ae;

  public static final int image_arrow = 0x7f0803af;

  public static final int image_bg = 0x7f0803b0;

  public static final int image_btn = 0x7f0803b1;

  public static final int image_certification = 0x7f0803b2;

  public static final int image_close = 0x7f0803b3;

  public static final int image_eyes = 0x7f0803b4;

  public static final int image_eyes1 = 0x7f0803b5;

  public static final int image_flash = 0x7f0803b6;

  public static final int image_icon = 0x7f0803b7;

  public static final int image_left = 0x7f0803b8;

  public static final int image_logo = 0x7f0803b9;

  public static final int image_preview = 0x7f0803ba;

  public static final int image_right = 0x7f0803bb;

  public static final int image_sort = 0x7f0803bc;

  public static final int image_sort_1 = 0x7f0803bd;

  public static final int image_sort_2 = 0x7f0803be;

  public static final int image_sort_3 = 0x7f0803bf;

  public static final int image_stuta = 0x7f0803c0;

  public static final int image_switch = 0x7f0803c1;

  public static final int image_top = 0x7f0803c2;

  public static final int image_type = 0x7f0803c3;

  public static final int image_update = 0x7f0803c4;

  public static final int image_update_1 = 0x7f0803c5;

  public static final int image_update_fv = 0x7f0803c6;

  public static final int image_view_crop = 0x7f0803c7;

  public static final int image_view_logo = 0x7f0803c8;

  public static final int image_view_state_aspect_ratio = 0x7f0803c9;

  public static final int image_view_state_rotate = 0x7f0803ca;

  public static final int image_view_state_scale = 0x7f0803cb;

  public static final int img = 0x7f0803cc;

  public static final int img1 = 0x7f0803cd;

  public static final int img2 = 0x7f0803ce;

  public static final int img3 = 0x7f0803cf;

  public static final int img4 = 0x7f0803d0;

  public static final int imgBg = 0x7f0803d1;

  public static final int imgCloseButton = 0x7f0803d2;

  public static final int imgLin = 0x7f0803d3;

  public static final int img_1 = 0x7f0803d4;

  public static final int img_2 = 0x7f0803d5;

  public static final int img_3 = 0x7f0803d6;

  public static final int img_btn = 0x7f0803d7;

  public static final int img_copy = 0x7f0803d8;

  public static final int img_door_head = 0x7f0803d9;

  public static final int img_download = 0x7f0803da;

  public static final int img_indoor_setting = 0x7f0803db;

  public static final int img_lastMonth = 0x7f0803dc;

  public static final int img_lastWeek = 0x7f0803dd;

  public static final int img_openorclose = 0x7f0803de;

  public static final int img_openorclose_1 = 0x7f0803df;

  public static final int img_payType = 0x7f0803e0;

  public static final int img_question = 0x7f0803e1;

  public static final int img_red = 0x7f0803e2;

  public static final int img_remark = 0x7f0803e3;

  public static final int img_type = 0x7f0803e4;

  public static final int img_upOrdown = 0x7f0803e5;

  public static final int img_upOrdown_1 = 0x7f0803e6;

  public static final int img_yesterday = 0x7f0803e7;

  public static final int immediateStop = 0x7f0803e8;

  public static final int implementActivationRate = 0x7f0803e9;

  public static final int implementActivationRateIndicator = 0x7f0803ea;

  public static final int inandout_type = 0x7f0803eb;

  public static final int included = 0x7f0803ec;

  public static final int incomeTemplate = 0x7f0803ed;

  public static final int incomingAccount = 0x7f0803ee;

  public static final int indicator = 0x7f0803ef;

  public static final int indicator2 = 0x7f0803f0;

  public static final int indicator3 = 0x7f0803f1;

  public static final int indicator4 = 0x7f0803f2;

  public static final int indicator_view = 0x7f0803f3;

  public static final int info = 0x7f0803f4;

  public static final int infromation = 0x7f0803f5;

  public static final int inputType = 0x7f0803f6;

  public static final int inputTypeTv = 0x7f0803f7;

  public static final int inside = 0x7f0803f8;

  public static final int interiorPhoto = 0x7f0803f9;

  public static final int invisible = 0x7f0803fa;

  public static final int invitationToPartner = 0x7f0803fb;

  public static final int inward = 0x7f0803fc;

  public static final int isOpen = 0x7f0803fd;

  public static final int italic = 0x7f0803fe;

  public static final int item1 = 0x7f0803ff;

  public static final int item2 = 0x7f080400;

  public static final int item3 = 0x7f080401;

  public static final int item4 = 0x7f080402;

  public static final int item_touch_helper_previous_elevation = 0x7f080403;

  public static final int ivArrow = 0x7f080404;

  public static final int ivFlash = 0x7f080405;

  public static final int ivImage = 0x7f080406;

  public static final int ivPicture = 0x7f080407;

  public static final int ivPlay = 0x7f080408;

  public static final int ivScan = 0x7f080409;

  public static final int iv_cancel = 0x7f08040a;

  public static final int iv_center = 0x7f08040b;

  public static final int iv_del = 0x7f08040c;

  public static final int iv_dot = 0x7f08040d;

  public static final int iv_freeze = 0x7f08040e;

  public static final int iv_front_id_card = 0x7f08040f;

  public static final int iv_img = 0x7f080410;

  public static final int iv_left = 0x7f080411;

  public static final int iv_mine_header = 0x7f080412;

  public static final int iv_photo = 0x7f080413;

  public static final int iv_photo_graph = 0x7f080414;

  public static final int iv_play = 0x7f080415;

  public static final int iv_reverse_id_card = 0x7f080416;

  public static final int iv_right = 0x7f080417;

  public static final int iv_scan = 0x7f080418;

  public static final int iv_synthesis = 0x7f080419;

  public static final int iv_tab_five = 0x7f08041a;

  public static final int iv_tab_icon = 0x7f08041b;

  public static final int iv_tab_one = 0x7f08041c;

  public static final int iv_tab_three = 0x7f08041d;

  public static final int iv_tab_two = 0x7f08041e;

  public static final int iv_tabimg = 0x7f08041f;

  public static final int iv_video = 0x7f080420;

  public static final int jiantou_bottom = 0x7f080421;

  public static final int jiaotou_logo = 0x7f080422;

  public static final int jiaoyi_card = 0x7f080423;

  public static final int jiaoyi_jintie = 0x7f080424;

  public static final int jiaoyi_listNum = 0x7f080425;

  public static final int jiaoyi_number = 0x7f080426;

  public static final int jiaoyifenrun = 0x7f080427;

  public static final int jiaoyifenrun_ratio = 0x7f080428;

  public static final int jiaoyijintie = 0x7f080429;

  public static final int jie_fv_vip = 0x7f08042a;

  public static final int jiesuan = 0x7f08042b;

  public static final int jiju_name = 0x7f08042c;

  public static final int jintie_ratio = 0x7f08042d;

  public static final int jumpToEnd = 0x7f08042e;

  public static final int jumpToStart = 0x7f08042f;

  public static final int juniorPartner = 0x7f080430;

  public static final int labeled = 0x7f080431;

  public static final int last6Months = 0x7f080432;

  public static final int last7Days = 0x7f080433;

  public static final int lastMonth = 0x7f080434;

  public static final int lastTime = 0x7f080435;

  public static final int lastTradingTime = 0x7f080436;

  public static final int lastTradingTimeRel = 0x7f080437;

  public static final int lastWeek = 0x7f080438;

  public static final int last_refresh_time = 0x7f080439;

  public static final int last_step = 0x7f08043a;

  public static final int launch_product_query = 0x7f08043b;

  public static final int layout = 0x7f08043c;

  public static final int layout_active_type = 0x7f08043d;

  public static final int layout_aspect_ratio = 0x7f08043e;

  public static final int layout_left = 0x7f08043f;

  public static final int layout_right = 0x7f080440;

  public static final int layout_rotate_wheel = 0x7f080441;

  public static final int layout_scale_wheel = 0x7f080442;

  public static final int layout_title = 0x7f080443;

  /**
   * left takes 0x7f080444, unrelated to LEFT at 0x7f080011. leftHead follows because 'H' sorts
   * before 'T' in leftToRight, and both come before left_back because capitals precede '_'.
   */
  public static final int left = 0x7f080444;

  public static final int leftHead = 0x7f080445;

  public static final int leftToRight = 0x7f080446;

  public static final int left_back = 0x7f080447;

  public static final int left_time = 0x7f080448;

  public static final int left_turn_layout = 0x7f080449;

  public static final int left_view = 0x7f08044a;

  public static final int legacy = 0x7f08044b;

  public static final int lianhanghao = 0x7f08044c;

  public static final int lin = 0x7f08044d;

  public static final int lin1 = 0x7f08044e;

  public static final int lin2 = 0x7f08044f;

  public static final int lin22 = 0x7f080450;

  public static final int lin3 = 0x7f080451;

  public static final int lin4 = 0x7f080452;

  public static final int line = 0x7f080453;

  public static final int line1 = 0x7f080454;

  public static final int line2 = 0x7f080455;

  public static final int line3 = 0x7f080456;

  public static final int line_1 = 0x7f080457;

  public static final int line_beizhu = 0x7f080458;

  public static final int linear = 0x7f080459;

  public static final int list = 0x7f08045a;

  public static final int listMode = 0x7f08045b;

  public static final int listNum = 0x7f08045c;

  public static final int list_1 = 0x7f08045d;

  public static final int list_dabiao = 0x7f08045e;

  public static final int list_flowCharge = 0x7f08045f;

  public static final int list_item = 0x7f080460;

  public static final int list_jihuo = 0x7f080461;

  public static final int list_jintie = 0x7f080462;

  public static final int list_money = 0x7f080463;

  public static final int list_name = 0x7f080464;

  public static final int list_time = 0x7f080465;

  public static final int listview_header_arrow = 0x7f080466;

  public static final int listview_header_content = 0x7f080467;

  public static final int listview_header_progressbar = 0x7f080468;

  public static final int listview_header_text = 0x7f080469;

  public static final int liudon_type = 0x7f08046a;

  public static final int liuliang_ratio = 0x7f08046b;

  public static final int liuliangfeifanxian = 0x7f08046c;

  public static final int liveness_close = 0x7f08046d;

  public static final int liveness_face_round = 0x7f08046e;

  public static final int liveness_result_image_layout = 0x7f08046f;

  public static final int liveness_result_image_layout2 = 0x7f080470;

  public static final int liveness_root_layout = 0x7f080471;

  public static final int liveness_sound = 0x7f080472;

  public static final int liveness_success_image = 0x7f080473;

  public static final int liveness_surface_layout = 0x7f080474;

  public static final int liveness_top_tips = 0x7f080475;

  public static final int ll_end_time = 0x7f080476;

  public static final int ll_end_timedue = 0x7f080477;

  public static final int ll_saoma = 0x7f080478;

  public static final int ll_start_time = 0x7f080479;

  public static final int ll_start_timedue = 0x7f08047a;

  public static final int ll_tab_five = 0x7f08047b;

  public static final int ll_tab_one = 0x7f08047c;

  public static final int ll_tab_three = 0x7f08047d;

  public static final int ll_tab_two = 0x7f08047e;

  public static final int ll_tap = 0x7f08047f;

  public static final int ll_top = 0x7f080480;

  public static final int loading = 0x7f080481;

  public static final int loading_end_text = 0x7f080482;

  public static final int loading_progressbar = 0x7f080483;

  public static final int loading_text = 0x7f080484;

  public static final int loading_view = 0x7f080485;

  public static final int loading_viewstub = 0x7f080486;

  public static final int login_out = 0x7f080487;

  public static final int login_phone = 0x7f080488;

  public static final int login_pwd = 0x7f080489;

  public static final int longImg = 0x7f08048a;

  public static final int longTerm = 0x7f08048b;

  public static final int look_up_layout = 0x7f08048c;

  public static final int lottieAnimationView = 0x7f08048d;

  public static final int lottie_layer_name = 0x7f08048e;

  public static final int lowerLevelMerchants = 0x7f08048f;

  public static final int lowerMerchant = 0x7f080490;

  public static final int lowerMerchantLin = 0x7f080491;

  public static final int lowerMerchantNum = 0x7f080492;

  public static final int lowerView = 0x7f080493;

  public static final int lr_to_auth = 0x7f080494;

  public static final int ly_1 = 0x7f080495;

  public static final int ly_3 = 0x7f080496;

  public static final int ly_FlowCharge = 0x7f080497;

  public static final int ly_HLB = 0x7f080498;

  public static final int ly_Scene = 0x7f080499;

  public static final int ly_Trading = 0x7f08049a;

  public static final int ly_Trading_team = 0x7f08049b;

  public static final int ly_Voucher = 0x7f08049c;

  public static final int ly_activation = 0x7f08049d;

  public static final int ly_activity = 0x7f08049e;

  public static final int ly_activitymaterial = 0x7f08049f;

  public static final int ly_all = 0x7f0804a0;

  public static final int ly_answer = 0x7f0804a1;

  public static final int ly_back = 0x7f0804a2;

  public static final int ly_balance = 0x7f0804a3;

  public static final int ly_beizhu = 0x7f0804a4;

  public static final int ly_bg = 0x7f0804a5;

  public static final int ly_bind = 0x7f0804a6;

  public static final int ly_binding = 0x7f0804a7;

  public static final int ly_btn = 0x7f0804a8;

  public static final int ly_business = 0x7f0804a9;

  public static final int ly_card = 0x7f0804aa;

  public static final int ly_daojishi = 0x7f0804ab;

  public static final int ly_directSubordinate = 0x7f0804ac;

  public static final int ly_examine = 0x7f0804ad;

  public static final int ly_flow = 0x7f0804ae;

  public static final int ly_fwf = 0x7f0804af;

  public static final int ly_gono = 0x7f0804b0;

  public static final int ly_gridview = 0x7f0804b1;

  public static final int ly_huoyue = 0x7f0804b2;

  public static final int ly_iconanalysis = 0x7f0804b3;

  public static final int ly_isopen = 0x7f0804b4;

  public static final int ly_isopen_1 = 0x7f0804b5;

  public static final int ly_item = 0x7f0804b6;

  public static final int ly_jiaoyi = 0x7f0804b7;

  public static final int ly_jiedon = 0x7f0804b8;

  public static final int ly_jiedonlist = 0x7f0804b9;

  public static final int ly_jihuo = 0x7f0804ba;

  public static final int ly_lastMonth = 0x7f0804bb;

  public static final int ly_lastWeek = 0x7f0804bc;

  public static final int ly_licaishi = 0x7f0804bd;

  public static final int ly_list = 0x7f0804be;

  public static final int ly_mchinfo = 0x7f0804bf;

  public static final int ly_no_mpos = 0x7f0804c0;

  public static final int ly_num = 0x7f0804c1;

  public static final int ly_number = 0x7f0804c2;

  public static final int ly_ok = 0x7f0804c3;

  public static final int ly_ordinary = 0x7f0804c4;

  public static final int ly_payment = 0x7f0804c5;

  public static final int ly_policy = 0x7f0804c6;

  public static final int ly_private = 0x7f0804c7;

  public static final int ly_public = 0x7f0804c8;

  public static final int ly_rate = 0x7f0804c9;

  public static final int ly_recall = 0x7f0804ca;

  public static final int ly_reset = 0x7f0804cb;

  public static final int ly_reward = 0x7f0804cc;

  public static final int ly_right = 0x7f0804cd;

  public static final int ly_save = 0x7f0804ce;

  public static final int ly_share = 0x7f0804cf;

  public static final int ly_shareWeixin = 0x7f0804d0;

  public static final int ly_sn = 0x7f0804d1;

  public static final int ly_snimage = 0x7f0804d2;

  public static final int ly_submit = 0x7f0804d3;

  public static final int ly_tample_down = 0x7f0804d4;

  public static final int ly_this_all = 0x7f0804d5;

  public static final int ly_this_all_1 = 0x7f0804d6;

  public static final int ly_this_month = 0x7f0804d7;

  public static final int ly_this_month_1 = 0x7f0804d8;

  public static final int ly_this_week = 0x7f0804d9;

  public static final int ly_this_week_1 = 0x7f0804da;

  public static final int ly_today = 0x7f0804db;

  public static final int ly_today_1 = 0x7f0804dc;

  public static final int ly_top = 0x7f0804dd;

  public static final int ly_topimage = 0x7f0804de;

  public static final int ly_trade = 0x7f0804df;

  public static final int ly_transfer = 0x7f0804e0;

  public static final int ly_unbind = 0x7f0804e1;

  public static final int ly_update_fv = 0x7f0804e2;

  public static final int ly_vip = 0x7f0804e3;

  public static final int ly_wjh = 0x7f0804e4;

  public static final int ly_yes_mpos = 0x7f0804e5;

  public static final int ly_yesterday = 0x7f0804e6;

  public static final int ly_yesterday_1 = 0x7f0804e7;

  public static final int ly_zhihang = 0x7f0804e8;

  public static final int ly_zhishu = 0x7f0804e9;

  /**
   * mStickyView opens the 'm' block at 0x7f0804ea; its capital second letter puts it ahead of
   * machineActivityRate at 0x7f0804eb.
   */
  public static final int mStickyView = 0x7f0804ea;

  public static final int machineActivityRate = 0x7f0804eb;

  public static final int machineActivityRateIndicator = 0x7f0804ec;

  public static final int machineSN = 0x7f0804ed;

  public static final int machineTool = 0x7f0804ee;

  public static final int machineryAndToolsUpToStandard = 0x7f0804ef;

  public static final int machinesAndTools = 0x7f0804f0;

  public static final int main_content = 0x7f0804f1;

  public static final int masked = 0x7f0804f2;

  public static final int match_constraint = 0x7f0804f3;

  public static final int match_parent = 0x7f0804f4;

  public static final int material_clock_display = 0x7f0804f5;

  public static final int material_clock_face = 0x7f0804f6;

  public static final int material_clock_hand = 0x7f0804f7;

  public static final int material_clock_period_am_button = 0x7f0804f8;

  public static final int material_clock_period_pm_button = 0x7f0804f9;

  public static final int material_clock_period_toggle = 0x7f0804fa;

  public static final int material_hour_text_input = 0x7f0804fb;

  public static final int material_hour_tv = 0x7f0804fc;

  public static final int material_label = 0x7f0804fd;

  public static final int material_minute_text_input = 0x7f0804fe;

  public static final int material_minute_tv = 0x7f0804ff;

  public static final int material_textinput_timepicker = 0x7f080500;

  public static final int material_timepicker_cancel_button = 0x7f080501;

  public static final int material_timepicker_container = 0x7f080502;

  public static final int material_timepicker_edit_text = 0x7f080503;

  public static final int material_timepicker_mode_button = 0x7f080504;

  public static final int material_timepicker_ok_button = 0x7f080505;

  public static final int material_timepicker_view = 0x7f080506;

  public static final int material_value_index = 0x7f080507;

  public static final int maturity_Day = 0x7f080508;

  public static final int maturity_Time = 0x7f080509;

  public static final int mch_info = 0x7f08050a;

  public static final int me_nickname = 0x7f08050b;

  public static final int me_setting = 0x7f08050c;

  public static final int media_actions = 0x7f08050d;

  public static final int menologyImg = 0x7f08050e;

  public static final int menologyLin = 0x7f08050f;

  public static final int menologyTv = 0x7f080510;

  public static final int menu = 0x7f080511;

  public static final int menuLin = 0x7f080512;

  public static final int menu_crop = 0x7f080513;

  public static final int menu_loader = 0x7f080514;

  public static final int merCauseOfFailureLin = 0x7f080515;

  public static final int merName = 0x7f080516;

  public static final int merNum = 0x7f080517;

  public static final int merRight = 0x7f080518;

  public static final int mer_name = 0x7f080519;

  public static final int merchResultMsg = 0x7f08051a;

  public static final int merchRptStatus = 0x7f08051b;

  public static final int merchant = 0x7f08051c;

  public static final int merchantID = 0x7f08051d;

  public static final int merchantInformation = 0x7f08051e;

  public static final int merchantMobilePhone = 0x7f08051f;

  public static final int merchantNumber = 0x7f080520;

  public static final int merchantReportingStatusLin = 0x7f080521;

  public static final int merchantSummary = 0x7f080522;

  public static final int merchantType = 0x7f080523;

  public static final int merchantTypeAll = 0x7f080524;

  public static final int merchantTypeImg = 0x7f080525;

  public static final int merchantTypeStandard = 0x7f080526;

  public static final int merchantTypeTiny = 0x7f080527;

  public static final int merchantsLowerLevel = 0x7f080528;

  public static final int merchantsType = 0x7f080529;

  public static final int merchen_hehuoren = 0x7f08052a;

  public static final int merchen_name = 0x7f08052b;

  public static final int merchen_number = 0x7f08052c;

  public static final int merchen_sncode = 0x7f08052d;

  public static final int merchen_terminal = 0x7f08052e;

  public static final int merchen_traffic = 0x7f08052f;

  public static final int merinfo_list = 0x7f080530;

  public static final int mername = 0x7f080531;

  public static final int mername_code = 0x7f080532;

  public static final int message = 0x7f080533;

  public static final int message2 = 0x7f080534;

  public static final int message2Time = 0x7f080535;

  public static final int messageLin = 0x7f080536;

  public static final int messageNum = 0x7f080537;

  public static final int messageTime = 0x7f080538;

  /**
   * meta (0x7f080539) is the lower-case twin of META (0x7f080013).
   */
  public static final int meta = 0x7f080539;

  public static final int method = 0x7f08053a;

  public static final int middle = 0x7f08053b;

  public static final int min = 0x7f08053c;

  public static final int mini = 0x7f08053d;

  public static final int mixed = 0x7f08053e;

  public static final int mobile = 0x7f08053f;

  public static final int mobilePay = 0x7f080540;

  public static final int mobilePayLin = 0x7f080541;

  public static final int modifiedData = 0x7f080542;

  public static final int modifyTime = 0x7f080543;

  public static final int modify_time = 0x7f080544;

  public static final int monery = 0x7f080545;

  public static final int money = 0x7f080546;

  public static final int money_num = 0x7f080547;

  public static final int money_symbol = 0x7f080548;

  public static final int money_unit = 0x7f080549;

  public static final int month = 0x7f08054a;

  public static final int month2 = 0x7f08054b;

  public static final int monthType = 0x7f08054c;

  public static final int month_grid = 0x7f08054d;

  public static final int month_navigation_bar = 0x7f08054e;

  public static final int month_navigation_fragment_toggle = 0x7f08054f;

  public static final int month_navigation_next = 0x7f080550;

  public static final int month_navigation_previous = 0x7f080551;

  public static final int month_title = 0x7f080552;

  public static final int monthendStatus = 0x7f080553;

  public static final int monthlyActive = 0x7f080554;

  public static final int morePerformance = 0x7f080555;

  public static final int motion_base = 0x7f080556;

  public static final int mpos_fv = 0x7f080557;

  public static final int mpos_withdrawal = 0x7f080558;

  public static final int msgContent = 0x7f080559;

  public static final int msgTime = 0x7f08055a;

  public static final int msgTitle = 0x7f08055b;

  public static final int mtrl_anchor_parent = 0x7f08055c;

  public static final int mtrl_calendar_day_selector_frame = 0x7f08055d;

  public static final int mtrl_calendar_days_of_week = 0x7f08055e;

  public static final int mtrl_calendar_frame = 0x7f08055f;

  public static final int mtrl_calendar_main_pane = 0x7f080560;

  public static final int mtrl_calendar_months = 0x7f080561;

  public static final int mtrl_calendar_selection_frame = 0x7f080562;

  public static final int mtrl_calendar_text_input_frame = 0x7f080563;

  public static final int mtrl_calendar_year_selector_frame = 0x7f080564;

  public static final int mtrl_card_checked_layer_id = 0x7f080565;

  public static final int mtrl_child_content_container = 0x7f080566;

  public static final int mtrl_internal_children_alpha_tag = 0x7f080567;

  public static final int mtrl_motion_snapshot_view = 0x7f080568;

  public static final int mtrl_picker_fullscreen = 0x7f080569;

  public static final int mtrl_picker_header = 0x7f08056a;

  public static final int mtrl_picker_header_selection_text = 0x7f08056b;

  public static final int mtrl_picker_header_title_and_selection = 0x7f08056c;

  public static final int mtrl_picker_header_toggle = 0x7f08056d;

  public static final int mtrl_picker_text_input_date = 0x7f08056e;

  public static final int mtrl_picker_text_input_range_end = 0x7f08056f;

  public static final int mtrl_picker_text_input_range_start = 0x7f080570;

  public static final int mtrl_picker_title_text = 0x7f080571;

  public static final int mtrl_view_tag_bottom_padding = 0x7f080572;

  public static final int muban_name = 0x7f080573;

  public static final int mult = 0x7f080574;

  public static final int multi_page = 0x7f080575;

  public static final int multi_page_overlap = 0x7f080576;

  public static final int multi_page_scale = 0x7f080577;

  public static final int multiplexingState = 0x7f080578;

  public static final int multiply = 0x7f080579;

  public static final int musicSeekBar = 0x7f08057a;

  public static final int myGuestComplaint = 0x7f08057b;

  public static final int myTeam = 0x7f08057c;

  public static final int my_competence = 0x7f08057d;

  public static final int my_debitcard = 0x7f08057e;

  public static final int my_team = 0x7f08057f;

  public static final int my_template = 0x7f080580;

  public static final int mytab = 0x7f080581;

  public static final int name = 0x7f080582;

  public static final int name2 = 0x7f080583;

  public static final int name3 = 0x7f080584;

  public static final int name4 = 0x7f080585;

  public static final int name5 = 0x7f080586;

  public static final int nameAndcode = 0x7f080587;

  public static final int nameCode = 0x7f080588;

  public static final int nameLin = 0x7f080589;

  public static final int nameNumber = 0x7f08058a;

  public static final int nameTv = 0x7f08058b;

  public static final int name_Code = 0x7f08058c;

  public static final int name_code = 0x7f08058d;

  public static final int name_number = 0x7f08058e;

  public static final int nature = 0x7f08058f;

  public static final int navigation_bar_item_active_indicator_view = 0x7f080590;

  public static final int navigation_bar_item_icon_container = 0x7f080591;

  public static final int navigation_bar_item_icon_view = 0x7f080592;

  public static final int navigation_bar_item_labels_group = 0x7f080593;

  public static final int navigation_bar_item_large_label_view = 0x7f080594;

  public static final int navigation_bar_item_small_label_view = 0x7f080595;

  public static final int navigation_header_container = 0x7f080596;

  public static final int nearlyHalfAYear = 0x7f080597;

  public static final int nearlySevenDays = 0x7f080598;

  public static final int netScroview = 0x7f080599;

  public static final int network_error_text = 0x7f08059a;

  public static final int network_error_viewstub = 0x7f08059b;

  public static final int never = 0x7f08059c;

  public static final int neverCompleteToEnd = 0x7f08059d;

  public static final int neverCompleteToStart = 0x7f08059e;

  public static final int newMerchant = 0x7f08059f;

  public static final int newPartner = 0x7f0805a0;

  public static final int newPolicy = 0x7f0805a1;

  public static final int newUnionPayMerchantNameLin = 0x7f0805a2;

  public static final int newtemplate_name = 0x7f0805a3;

  public static final int nextProfitSharingRatio = 0x7f0805a4;

  /**
   * nickName and nickname are distinct, at 0x7f0805a5 and 0x7f0805a6, ordered by 'N' (0x4e) before
   * 'n' (0x6e).
   */
  public static final int nickName = 0x7f0805a5;

  public static final int nickname = 0x7f0805a6;

  public static final int no = 0x7f0805a7;

  public static final int noDataLin = 0x7f0805a8;

  public static final int noDataLin2 = 0x7f0805a9;

  public static final int noScroll = 0x7f0805aa;

  public static final int noState = 0x7f0805ab;

  public static final int nod_layout = 0x7f0805ac;

  /**
   * none (0x7f0805ad) and normal (0x7f0805ae) are independent of NONE and NORMAL near the top of
   * the list.
   */
  public static final int none = 0x7f0805ad;

  public static final int normal = 0x7f0805ae;

  public static final int north = 0x7f0805af;

  public static final int notAuthentication = 0x7f0805b0;

  public static final int notAuthenticationLin = 0x7f0805b1;

  public static final int notAuthenticationTran = 0x7f0805b2;

  public static final int notBound = 0x7f0805b3;

  public static final int notLegalPersonSettlementHintLin = 0x7f0805b4;

  public static final int notLegalPersonSettlementLin = 0x7f0805b5;

  public static final int notSilence = 0x7f0805b6;

  public static final int notToUpgrade = 0x7f0805b7;

  public static final int notification_background = 0x7f0805b8;

  public static final int notification_main_column = 0x7f0805b9;

  public static final int notification_main_column_container = 0x7f0805ba;

  public static final int numTv = 0x7f0805bb;

  public static final int number = 0x7f0805bc;

  public static final int numberOfMerchants = 0x7f0805bd;

  public static final int numberOfSwipes = 0x7f0805be;

  public static final int numberOfToolsTv = 0x7f0805bf;

  public static final int number_num = 0x7f0805c0;

  public static final int ofActivity = 0x7f0805c1;

  public static final int ofActivityLin = 0x7f0805c2;

  public static final int off = 0x7f0805c3;

  public static final int oldPolicy = 0x7f0805c4;

  public static final int old_pwd = 0x7f0805c5;

  public static final int on = 0x7f0805c6;

  public static final int onAttachStateChangeListener = 0x7f0805c7;

  public static final int onDateChanged = 0x7f0805c8;

  public static final int open_mouth_layout = 0x7f0805c9;

  public static final int options1 = 0x7f0805ca;

  public static final int options2 = 0x7f0805cb;

  public static final int options3 = 0x7f0805cc;

  public static final int optionspicker = 0x7f0805cd;

  public static final int orderID = 0x7f0805ce;

  public static final int orderNumber = 0x7f0805cf;

  public static final int outline = 0x7f0805d0;

  public static final int outmost_container = 0x7f0805d1;

  public static final int outside = 0x7f0805d2;

  public static final int outward = 0x7f0805d3;

  public static final int overshoot = 0x7f0805d4;

  public static final int ower_name = 0x7f0805d5;

  public static final int packed = 0x7f0805d6;

  public static final int parallax = 0x7f0805d7;

  public static final int parent = 0x7f0805d8;

  public static final int parentPanel = 0x7f0805d9;

  public static final int parentRelative = 0x7f0805da;

  public static final int parent_matrix = 0x7f0805db;

  public static final int partner = 0x7f0805dc;

  public static final int partnerInformation = 0x7f0805dd;

  public static final int partnerInformationLineRel = 0x7f0805de;

  public static final int partnerInformationRel = 0x7f0805df;

  public static final int partnerInvite = 0x7f0805e0;

  public static final int partnerMobileNumber = 0x7f0805e1;

  public static final int partnerName = 0x7f0805e2;

  public static final int partnerType = 0x7f0805e3;

  public static final int partner_management = 0x7f0805e4;

  public static final int partnershipAgreement = 0x7f0805e5;

  public static final int passImg = 0x7f0805e6;

  public static final int passRel = 0x7f0805e7;

  public static final int passWord = 0x7f0805e8;

  public static final int password_toggle = 0x7f0805e9;

  public static final int path = 0x7f0805ea;

  public static final int pathRelative = 0x7f0805eb;

  public static final int payType = 0x7f0805ec;

  public static final int paymentChannelAdditionalTaxTv = 0x7f0805ed;

  public static final int paymentChannelTaxTv = 0x7f0805ee;

  public static final int paymentChannelVatTaxTv = 0x7f0805ef;

  public static final int paytype = 0x7f0805f0;

  public static final int peekHeight = 0x7f0805f1;

  public static final int penCount = 0x7f0805f2;

  public static final int penCountType = 0x7f0805f3;

  public static final int perTransaction = 0x7f0805f4;

  public static final int percent = 0x7f0805f5;

  public static final int percentage = 0x7f0805f6;

  public static final int percentage2 = 0x7f0805f7;

  public static final int percentage2TPos = 0x7f0805f8;

  public static final int percentageImg = 0x7f0805f9;

  public static final int percentageImg2 = 0x7f0805fa;

  public static final int percentageImg2TPos = 0x7f0805fb;

  public static final int percentageImgTPos = 0x7f0805fc;

  public static final int percentageTPos = 0x7f0805fd;

  public static final int percentageTv = 0x7f0805fe;

  public static final int performance = 0x7f0805ff;

  public static final int phone = 0x7f080600;

  public static final int phoneIcon = 0x7f080601;

  public static final int phoneLine = 0x7f080602;

  public static final int phoneNumber = 0x7f080603;

  public static final int phoneRel = 0x7f080604;

  public static final int phonenumber = 0x7f080605;

  public static final int pictureLeftBack = 0x7f080606;

  public static final int picture_id_preview = 0x7f080607;

  public static final int picture_recycler = 0x7f080608;

  public static final int picture_right = 0x7f080609;

  public static final int picture_title = 0x7f08060a;

  public static final int picture_tv_cancel = 0x7f08060b;

  public static final int picture_tv_ok = 0x7f08060c;

  public static final int picture_tv_photo = 0x7f08060d;

  public static final int picture_tv_video = 0x7f08060e;

  public static final int piechart = 0x7f08060f;

  public static final int pin = 0x7f080610;

  public static final int plainTextLin = 0x7f080611;

  public static final int plan_time_txt_month = 0x7f080612;

  public static final int point = 0x7f080613;

  public static final int popuImg = 0x7f080614;

  public static final int position = 0x7f080615;

  public static final int postLayout = 0x7f080616;

  public static final int preview_image = 0x7f080617;

  public static final int preview_pager = 0x7f080618;

  public static final int preview_view = 0x7f080619;

  public static final int proceeds = 0x7f08061a;

  public static final int proceedsTemplate = 0x7f08061b;

  public static final int productType = 0x7f08061c;

  public static final int profitSharingCost = 0x7f08061d;

  public static final int profitSharingCostLin = 0x7f08061e;

  public static final int profitSharingNumber = 0x7f08061f;

  public static final int profitSharingRatio = 0x7f080620;

  public static final int profitSharingRatioLin = 0x7f080621;

  public static final int progress = 0x7f080622;

  public static final int progressBar1 = 0x7f080623;

  public static final int progressRel = 0x7f080624;

  public static final int progress_circular = 0x7f080625;

  public static final int progress_horizontal = 0x7f080626;

  public static final int progress_view = 0x7f080627;

  public static final int proportionOfWithdrawalFeeAtThisLevel = 0x7f080628;

  public static final int protocol = 0x7f080629;

  public static final int pseudoActivationNum = 0x7f08062a;

  public static final int publicAccount = 0x7f08062b;

  public static final int pwd = 0x7f08062c;

  public static final int qrcode = 0x7f08062d;

  public static final int quit = 0x7f08062e;

  public static final int quxiao = 0x7f08062f;

  public static final int radio = 0x7f080630;

  public static final int randomMatching = 0x7f080631;

  public static final int rankRel = 0x7f080632;

  public static final int rateCheck = 0x7f080633;

  public static final int rateNew = 0x7f080634;

  public static final int rateOld = 0x7f080635;

  public static final int rateRebateRel = 0x7f080636;

  public static final int rateTemplate = 0x7f080637;

  public static final int rateTemplateRel = 0x7f080638;

  public static final int ratio = 0x7f080639;

  public static final int re_time = 0x7f08063a;

  public static final int reachTheStandard = 0x7f08063b;

  public static final int reachTheStandardDirectlyTv = 0x7f08063c;

  public static final int reachTheStandardSubordinateTv = 0x7f08063d;

  public static final int reachingstandardcashback = 0x7f08063e;

  public static final int realNameAuthentication = 0x7f08063f;

  public static final int recall = 0x7f080640;

  public static final int receiveRel = 0x7f080641;

  public static final int receivingPartner = 0x7f080642;

  public static final int recommended_code = 0x7f080643;

  public static final int recordedTime = 0x7f080644;

  public static final int rectangles = 0x7f080645;

  public static final int recycleView = 0x7f080646;

  public static final int recycler = 0x7f080647;

  public static final int recycler1 = 0x7f080648;

  public static final int recycler2 = 0x7f080649;

  public static final int recycler3 = 0x7f08064a;

  public static final int recyclerView = 0x7f08064b;

  public static final int recycler_1 = 0x7f08064c;

  public static final int recycler_dabiao = 0x7f08064d;

  public static final int recycler_jihuo = 0x7f08064e;

  public static final int recycler_liuliang = 0x7f08064f;

  public static final int recycler_view = 0x7f080650;

  public static final int recycler_zenzhi = 0x7f080651;

  public static final int referralCode = 0x7f080652;

  public static final int referralCodeLin = 0x7f080653;

  public static final int refreshLayout = 0x7f080654;

  public static final int refresh_status_textview = 0x7f080655;

  public static final int register = 0x7f080656;

  public static final int registrationDate = 0x7f080657;

  public static final int registrationTime = 0x7f080658;

  public static final int regst_time = 0x7f080659;

  public static final int rel = 0x7f08065a;

  public static final int rel2 = 0x7f08065b;

  public static final int rel3 = 0x7f08065c;

  public static final int rel4 = 0x7f08065d;

  public static final int rel5 = 0x7f08065e;

  public static final int relRoot = 0x7f08065f;

  public static final int relative_add_image_view = 0x7f080660;

  public static final int remake = 0x7f080661;

  public static final int rememberThePassword = 0x7f080662;

  public static final int requestWithdrawal = 0x7f080663;

  public static final int request_size = 0x7f080664;

  public static final int request_time = 0x7f080665;

  public static final int reset = 0x7f080666;

  public static final int response = 0x7f080667;

  public static final int response_size = 0x7f080668;

  public static final int response_time = 0x7f080669;

  public static final int restart = 0x7f08066a;

  public static final int restart_preview = 0x7f08066b;

  public static final int return_scan_result = 0x7f08066c;

  public static final int reuseImg = 0x7f08066d;

  public static final int revenueCost = 0x7f08066e;

  public static final int revenueTemplate = 0x7f08066f;

  public static final int revenueTemplateRel = 0x7f080670;

  public static final int reverse = 0x7f080671;

  public static final int reverseOfIDCard = 0x7f080672;

  public static final int reverseSawtooth = 0x7f080673;

  public static final int reverse_side_of_id_card = 0x7f080674;

  public static final int rg_1 = 0x7f080675;

  public static final int rg_2 = 0x7f080676;

  public static final int rg_3 = 0x7f080677;

  public static final int rg_4 = 0x7f080678;

  /**
   * right is 0x7f080679; rightImg and rightToLeft follow before right_btn because capitals sort
   * ahead of '_'.
   */
  public static final int right = 0x7f080679;

  public static final int rightImg = 0x7f08067a;

  public static final int rightToLeft = 0x7f08067b;

  public static final int right_btn = 0x7f08067c;

  public static final int right_icon = 0x7f08067d;

  public static final int right_side = 0x7f08067e;

  public static final int right_time = 0x7f08067f;

  public static final int right_turn_layout = 0x7f080680;

  public static final int right_view = 0x7f080681;

  public static final int rim = 0x7f080682;

  public static final int rlAlbum = 0x7f080683;

  public static final int rlSeekBar = 0x7f080684;

  public static final int rl_1 = 0x7f080685;

  public static final int rl_2 = 0x7f080686;

  public static final int rl_3 = 0x7f080687;

  public static final int rl_4 = 0x7f080688;

  public static final int rl_Invite = 0x7f080689;

  public static final int rl_ZF = 0x7f08068a;

  public static final int rl_all = 0x7f08068b;

  public static final int rl_bank = 0x7f08068c;

  public static final int rl_bankFilial = 0x7f08068d;

  public static final int rl_bind = 0x7f08068e;

  public static final int rl_choose = 0x7f08068f;

  public static final int rl_city = 0x7f080690;

  public static final int rl_conmit = 0x7f080691;

  public static final int rl_edit = 0x7f080692;

  public static final int rl_hehuoren = 0x7f080693;

  public static final int rl_huadon = 0x7f080694;

  public static final int rl_jiaoyimoney = 0x7f080695;

  public static final int rl_merinfo = 0x7f080696;

  public static final int rl_nickname = 0x7f080697;

  public static final int rl_ordinary_dai = 0x7f080698;

  public static final int rl_ordinary_fee = 0x7f080699;

  public static final int rl_ordinary_jie = 0x7f08069a;

  public static final int rl_remake = 0x7f08069b;

  public static final int rl_remember = 0x7f08069c;

  public static final int rl_right_to = 0x7f08069d;

  public static final int rl_settle = 0x7f08069e;

  public static final int rl_special = 0x7f08069f;

  public static final int rl_special_fee = 0x7f0806a0;

  public static final int rl_status = 0x7f0806a1;

  public static final int rl_teamreward = 0x7f0806a2;

  public static final int rl_toAuth = 0x7f0806a3;

  public static final int rl_toDetils = 0x7f0806a4;

  public static final int rl_top = 0x7f0806a5;

  public static final int rl_top_image = 0x7f0806a6;

  public static final int rl_tv_nickname = 0x7f0806a7;

  public static final int rl_vip_dai = 0x7f0806a8;

  public static final int rl_vip_fee = 0x7f0806a9;

  public static final int rl_vip_jie = 0x7f0806aa;

  public static final int rl_wallet_bg = 0x7f0806ab;

  public static final int rl_wallet_bg_1 = 0x7f0806ac;

  public static final int rl_zhishu = 0x7f0806ad;

  public static final int rl_zhu = 0x7f0806ae;

  public static final int rlv_img = 0x7f0806af;

  public static final int rlv_imgCard = 0x7f0806b0;

  public static final int rlv_imgScene = 0x7f0806b1;

  public static final int rlv_imgVoucher = 0x7f0806b2;

  public static final int rlv_imgjiaoyi = 0x7f0806b3;

  public static final int rlv_share = 0x7f0806b4;

  public static final int rootLin = 0x7f0806b5;

  public static final int rootLin2 = 0x7f0806b6;

  public static final int rootView = 0x7f0806b7;

  public static final int rootView2 = 0x7f0806b8;

  public static final int rootViewBg = 0x7f0806b9;

  public static final int rotate_scroll_wheel = 0x7f0806ba;

  public static final int round_rect = 0x7f0806bb;

  public static final int rounded = 0x7f0806bc;

  public static final int row_index_key = 0x7f0806bd;

  public static final int rtl = 0x7f0806be;

  public static final int rtv_msg_tip = 0x7f0806bf;

  public static final int rule = 0x7f0806c0;

  public static final int ruleName = 0x7f0806c1;

  public static final int ruzhang_time = 0x7f0806c2;

  public static final int ruzhang_type = 0x7f0806c3;

  public static final int rv_gallery = 0x7f0806c4;

  public static final int rv_topbar = 0x7f0806c5;

  public static final int ry_binding = 0x7f0806c6;

  public static final int sTime = 0x7f0806c7;

  public static final int save = 0x7f0806c8;

  public static final int saveLin = 0x7f0806c9;

  public static final int save_non_transition_alpha = 0x7f0806ca;

  public static final int save_overlay_view = 0x7f0806cb;

  public static final int sawtooth = 0x7f0806cc;

  /**
   * scale (0x7f0806cd) is the lower-case twin of Scale (0x7f080021).
   */
  public static final int scale = 0x7f0806cd;

  public static final int scale_scroll_wheel = 0x7f0806ce;

  public static final int scanImg = 0x7f0806cf;

  public static final int scanLayout = 0x7f0806d0;

  public static final int scanQRCodes = 0x7f0806d1;

  public static final int scanQRCodes1000bottom = 0x7f0806d2;

  public static final int scanQRCodes1000bottomRel = 0x7f0806d3;

  public static final int scanQRCodes1000top = 0x7f0806d4;

  public static final int scanQRCodes1000topRel = 0x7f0806d5;

  public static final int scanQRCodesLin = 0x7f0806d6;

  public static final int scanQRCodesTop = 0x7f0806d7;

  public static final int scanView = 0x7f0806d8;

  public static final int scan_area = 0x7f0806d9;

  public static final int scan_parent_view = 0x7f0806da;

  public static final int scan_title = 0x7f0806db;

  public static final int scan_title_landscape = 0x7f0806dc;

  public static final int scan_title_layout = 0x7f0806dd;

  public static final int scankit_back_img_in_land = 0x7f0806de;

  public static final int scankit_decode = 0x7f0806df;

  public static final int scankit_decode_failed = 0x7f0806e0;

  public static final int scankit_decode_succeeded = 0x7f0806e1;

  public static final int scankit_img_btn_in_land = 0x7f0806e2;

  public static final int scankit_launch_product_query = 0x7f0806e3;

  public static final int scankit_quit = 0x7f0806e4;

  public static final int scankit_restart_preview = 0x7f0806e5;

  public static final int scankit_return_scan_result = 0x7f0806e6;

  public static final int scankit_title_frame = 0x7f0806e7;

  public static final int scankit_title_scan_land = 0x7f0806e8;

  public static final int scankit_title_scan_land_level_two = 0x7f0806e9;

  public static final int scanningTransaction = 0x7f0806ea;

  public static final int scene_listNum = 0x7f0806eb;

  public static final int screen = 0x7f0806ec;

  public static final int scroll = 0x7f0806ed;

  public static final int scrollIndicatorDown = 0x7f0806ee;

  public static final int scrollIndicatorUp = 0x7f0806ef;

  public static final int scrollView = 0x7f0806f0;

  public static final int scrollable = 0x7f0806f1;

  public static final int seach_faq = 0x7f0806f2;

  public static final int search = 0x7f0806f3;

  public static final int searchContent = 0x7f0806f4;

  public static final int searchImg = 0x7f0806f5;

  public static final int searchRel = 0x7f0806f6;

  public static final int search_badge = 0x7f0806f7;

  public static final int search_bar = 0x7f0806f8;

  public static final int search_book_contents_failed = 0x7f0806f9;

  public static final int search_book_contents_succeeded = 0x7f0806fa;

  public static final int search_button = 0x7f0806fb;

  public static final int search_close_btn = 0x7f0806fc;

  public static final int search_edit_frame = 0x7f0806fd;

  public static final int search_go_btn = 0x7f0806fe;

  public static final int search_mag_icon = 0x7f0806ff;

  public static final int search_plate = 0x7f080700;

  public static final int search_src_text = 0x7f080701;

  public static final int search_voice_btn = 0x7f080702;

  public static final int searchright = 0x7f080703;

  public static final int second = 0x7f080704;

  public static final int seeDetailsNoMore = 0x7f080705;

  public static final int segment = 0x7f080706;

  /**
   * select (0x7f080707) is independent of SELECT (0x7f08001a).
   */
  public static final int select = 0x7f080707;

  public static final int selectFromAlbum = 0x7f080708;

  public static final int select_bar_layout = 0x7f080709;

  public static final int select_dialog_listview = 0x7f08070a;

  public static final int selected = 0x7f08070b;

  public static final int selection_type = 0x7f08070c;

  public static final int serialNumber = 0x7f08070d;

  public static final int serial_number = 0x7f08070e;

  public static final int serviceCharge = 0x7f08070f;

  public static final int setting = 0x7f080710;

  public static final int settleHintTv = 0x7f080711;

  public static final int settleStatus = 0x7f080712;

  public static final int settleStatusDay = 0x7f080713;

  public static final int settleStatusMouth = 0x7f080714;

  public static final int settleTypeRel = 0x7f080715;

  public static final int settleTypeTv = 0x7f080716;

  public static final int settlement = 0x7f080717;

  public static final int sh_progress_text = 0x7f080718;

  public static final int sh_progress_view = 0x7f080719;

  public static final int shake_head_layout = 0x7f08071a;

  public static final int share = 0x7f08071b;

  public static final int shareImg = 0x7f08071c;

  public static final int shareInvitationLin = 0x7f08071d;

  public static final int shareLin = 0x7f08071e;

  public static final int shareLocation = 0x7f08071f;

  public static final int shareText = 0x7f080720;

  public static final int shareText2 = 0x7f080721;

  public static final int shareWechat = 0x7f080722;

  public static final int share_curl = 0x7f080723;

  public static final int share_text = 0x7f080724;

  public static final int sharedValueSet = 0x7f080725;

  public static final int sharedValueUnset = 0x7f080726;

  public static final int shenyu_Day = 0x7f080727;

  public static final int shortcut = 0x7f080728;

  public static final int shouyi_muban = 0x7f080729;

  public static final int shouyimoban = 0x7f08072a;

  public static final int showCustom = 0x7f08072b;

  public static final int showHome = 0x7f08072c;

  public static final int showTitle = 0x7f08072d;

  public static final int shuoming_tv = 0x7f08072e;

  public static final int signUpNow = 0x7f08072f;

  public static final int silence = 0x7f080730;

  public static final int silenceAll = 0x7f080731;

  public static final int silenceDirectlyTv = 0x7f080732;

  public static final int silenceMerNum = 0x7f080733;

  public static final int silenceSubordinateTv = 0x7f080734;

  public static final int silentMerchant = 0x7f080735;

  public static final int sin = 0x7f080736;

  public static final int single = 0x7f080737;

  public static final int size = 0x7f080738;

  public static final int skipCollapsed = 0x7f080739;

  public static final int skipped = 0x7f08073a;

  public static final int slide = 0x7f08073b;

  public static final int smallAndMicroEnterprises = 0x7f08073c;

  public static final int smooth = 0x7f08073d;

  public static final int smsCode = 0x7f08073e;

  public static final int smsCodeRel = 0x7f08073f;

  public static final int smsImg = 0x7f080740;

  public static final int smsLogin = 0x7f080741;

  public static final int sn = 0x7f080742;

  public static final int snCauseOfFailureLin = 0x7f080743;

  public static final int snCode = 0x7f080744;

  public static final int snNo = 0x7f080745;

  public static final int snRel = 0x7f080746;

  public static final int snStatus = 0x7f080747;

  public static final int sn_card = 0x7f080748;

  public static final int sn_image = 0x7f080749;

  public static final int sn_name = 0x7f08074a;

  public static final int sn_number = 0x7f08074b;

  public static final int sn_sao = 0x7f08074c;

  public static final int snackbar_action = 0x7f08074d;

  public static final int snackbar_text = 0x7f08074e;

  public static final int snap = 0x7f08074f;

  public static final int snapMargins = 0x7f080750;

  public static final int sncode = 0x7f080751;

  public static final int sncode_mtype = 0x7f080752;

  public static final int software = 0x7f080753;

  public static final int solid = 0x7f080754;

  public static final int solo = 0x7f080755;

  public static final int sortArrow = 0x7f080756;

  public static final int sortArrow2 = 0x7f080757;

  public static final int sortArrow3 = 0x7f080758;

  public static final int sortArrow4 = 0x7f080759;

  public static final int sortImg = 0x7f08075a;

  public static final int sortTv = 0x7f08075b;

  public static final int sortTv2 = 0x7f08075c;

  public static final int sortTv3 = 0x7f08075d;

  public static final int sortTv4 = 0x7f08075e;

  public static final int south = 0x7f08075f;

  public static final int spacer = 0x7f080760;

  public static final int special_effects_controller_view_tag = 0x7f080761;

  public static final int spline = 0x7f080762;

  public static final int split_action_bar = 0x7f080763;

  public static final int spread = 0x7f080764;

  public static final int spread_inside = 0x7f080765;

  /**
   * spring is 0x7f080766, independent of SPRING at 0x7f08001f.
   */
  public static final int spring = 0x7f080766;

  public static final int spuriousActivationDirectlyTv = 0x7f080767;

  public static final int spuriousActivationSubordinateTv = 0x7f080768;

  public static final int square = 0x7f080769;

  public static final int src_atop = 0x7f08076a;

  public static final int src_in = 0x7f08076b;

  public static final int src_over = 0x7f08076c;

  public static final int srl_classics_arrow = 0x7f08076d;

  public static final int srl_classics_center = 0x7f08076e;

  public static final int srl_classics_progress = 0x7f08076f;

  public static final int srl_classics_title = 0x7f080770;

  public static final int srl_classics_update = 0x7f080771;

  public static final int srl_tag = 0x7f080772;

  public static final int ssl = 0x7f080773;

  public static final int standard = 0x7f080774;

  public static final int standardAmount = 0x7f080775;

  public static final int standardAssessmentLin = 0x7f080776;

  public static final int standardEquipment = 0x7f080777;

  public static final int standardMerchant = 0x7f080778;

  public static final int standardNum = 0x7f080779;

  public static final int standard_Time = 0x7f08077a;

  public static final int star_sncode = 0x7f08077b;

  public static final int starsncode = 0x7f08077c;

  public static final int start = 0x7f08077d;

  public static final int startHorizontal = 0x7f08077e;

  public static final int startTime = 0x7f08077f;

  public static final int startTimeLin = 0x7f080780;

  public static final int startToEnd = 0x7f080781;

  public static final int startVertical = 0x7f080782;

  public static final int startime = 0x7f080783;

  public static final int state_aspect_ratio = 0x7f080784;

  public static final int state_rotate = 0x7f080785;

  public static final int state_scale = 0x7f080786;

  public static final int staticLayout = 0x7f080787;

  public static final int staticPostLayout = 0x7f080788;

  public static final int static_view = 0x7f080789;

  public static final int statisticsTime = 0x7f08078a;

  public static final int status = 0x7f08078b;

  public static final int status_bar_latest_event_content = 0x7f08078c;

  public static final int status_type = 0x7f08078d;

  public static final int stockNum = 0x7f08078e;

  public static final int stockStatusAll = 0x7f08078f;

  public static final int stockStatusEPOS = 0x7f080790;

  public static final int stockStatusNo = 0x7f080791;

  public static final int stockStatusTPOS = 0x7f080792;

  public static final int stockStatusYes = 0x7f080793;

  public static final int stop = 0x7f080794;

  public static final int storeName = 0x7f080795;

  public static final int storeReportingStatus = 0x7f080796;

  public static final int storeReportingStatusFail = 0x7f080797;

  public static final int storeStatus = 0x7f080798;

  public static final int storeStatusAll = 0x7f080799;

  public static final int storeStatusClose = 0x7f08079a;

  public static final int storeStatusFail = 0x7f08079b;

  public static final int storeStatusSucc = 0x7f08079c;

  public static final int storeStatusUnreported = 0x7f08079d;

  public static final int stretch = 0x7f08079e;

  public static final int stutas = 0x7f08079f;

  public static final int sub_time = 0x7f0807a0;

  public static final int submenuarrow = 0x7f0807a1;

  public static final int submit = 0x7f0807a2;

  public static final int submit_area = 0x7f0807a3;

  public static final int submit_btn = 0x7f0807a4;

  public static final int subordinateName = 0x7f0807a5;

  public static final int subsidiesAmount = 0x7f0807a6;

  public static final int summary = 0x7f0807a7;

  public static final int summaryOfUpToStandardCashback = 0x7f0807a8;

  public static final int supportScrollUp = 0x7f0807a9;

  public static final int surfaceView = 0x7f0807aa;

  public static final int surfaceview = 0x7f0807ab;

  public static final int sw_refresh = 0x7f0807ac;

  public static final int swipe = 0x7f0807ad;

  public static final int swipeArrow = 0x7f0807ae;

  public static final int swipeTv = 0x7f0807af;

  public static final int swipeVariable = 0x7f0807b0;

  public static final int swipe_content = 0x7f0807b1;

  public static final int swipe_left = 0x7f0807b2;

  public static final int swipe_refresh_widget = 0x7f0807b3;

  public static final int swipe_right = 0x7f0807b4;

  public static final int switchBtn = 0x7f0807b5;

  public static final int symbol = 0x7f0807b6;

  public static final int symbol2 = 0x7f0807b7;

  public static final int systemNum = 0x7f0807b8;

  /**
   * The t-prefixed camel-case block mirrors the e-prefixed one at eASurname. Matching names such
   * as eActivate (0x7f080281) and tActivate (0x7f0807ba) share nothing in their values beyond the
   * common base.
   */
  public static final int tASurname = 0x7f0807b9;

  public static final int tActivate = 0x7f0807ba;

  public static final int tActivateTheImplement = 0x7f0807bb;

  public static final int tActivation = 0x7f0807bc;

  public static final int tActivationArrow = 0x7f0807bd;

  public static final int tActivationNum = 0x7f0807be;

  public static final int tActivationRate = 0x7f0807bf;

  public static final int tActivationSortTV = 0x7f0807c0;

  public static final int tActivationVariableArrow = 0x7f0807c1;

  public static final int tActivationVariableTv = 0x7f0807c2;

  public static final int tActivationVariableValueTv = 0x7f0807c3;

  public static final int tActive = 0x7f0807c4;

  public static final int tActiveNum = 0x7f0807c5;

  public static final int tActivity = 0x7f0807c6;

  public static final int tActivityArrow = 0x7f0807c7;

  public static final int tActivityRate = 0x7f0807c8;

  public static final int tActivitySortTv = 0x7f0807c9;

  public static final int tActivityVariableArrow = 0x7f0807ca;

  public static final int tActivityVariableTv = 0x7f0807cb;

  public static final int tActivityVariableValueTv = 0x7f0807cc;

  public static final int tDebt = 0x7f0807cd;

  public static final int tHistoryNum = 0x7f0807ce;

  public static final int tLin = 0x7f0807cf;

  public static final int tNum = 0x7f0807d0;

  public static final int tPenCount = 0x7f0807d1;

  public static final int tPos = 0x7f0807d2;

  public static final int tPosNum = 0x7f0807d3;

  public static final int tPosType = 0x7f0807d4;

  public static final int tPosTypeLine = 0x7f0807d5;

  public static final int tRate = 0x7f0807d6;

  public static final int tServiceCharge = 0x7f0807d7;

  public static final int tShareBenefit = 0x7f0807d8;

  public static final int tStockEquipment = 0x7f0807d9;

  public static final int tToolsActiveNum = 0x7f0807da;

  public static final int tTotalBalance = 0x7f0807db;

  public static final int tTotalnum = 0x7f0807dc;

  public static final int tTran = 0x7f0807dd;

  public static final int tabLin = 0x7f0807de;

  public static final int tabLin2 = 0x7f0807df;

  public static final int tabLin3 = 0x7f0807e0;

  public static final int tabLin4 = 0x7f0807e1;

  public static final int tabMode = 0x7f0807e2;

  public static final int tabTv = 0x7f0807e3;

  public static final int tabTv2 = 0x7f0807e4;

  public static final int tabTv3 = 0x7f0807e5;

  public static final int tabTv4 = 0x7f0807e6;

  public static final int tab_team = 0x7f0807e7;

  public static final int tabs = 0x7f0807e8;

  public static final int tag_accessibility_actions = 0x7f0807e9;

  public static final int tag_accessibility_clickable_spans = 0x7f0807ea;

  public static final int tag_accessibility_heading = 0x7f0807eb;

  public static final int tag_accessibility_pane_title = 0x7f0807ec;

  public static final int tag_on_apply_window_listener = 0x7f0807ed;

  public static final int tag_on_receive_content_listener = 0x7f0807ee;

  public static final int tag_on_receive_content_mime_types = 0x7f0807ef;

  public static final int tag_screen_reader_focusable = 0x7f0807f0;

  public static final int tag_state_description = 0x7f0807f1;

  public static final int tag_transition_group = 0x7f0807f2;

  public static final int tag_unhandled_key_event_manager = 0x7f0807f3;

  public static final int tag_unhandled_key_listeners = 0x7f0807f4;

  public static final int tag_window_insets_animation_callback = 0x7f0807f5;

  public static final int taichiTrading = 0x7f0807f6;

  public static final int taiwanAverageTransactionTv = 0x7f0807f7;

  public static final int taiwanAverageTransactionTv1 = 0x7f0807f8;

  public static final int taiwanAverageTransactionTv2 = 0x7f0807f9;

  public static final int taxPointAmount = 0x7f0807fa;

  public static final int teamDetails = 0x7f0807fb;

  public static final int teamLowerLevel = 0x7f0807fc;

  public static final int teamMembers = 0x7f0807fd;

  public static final int teamNum = 0x7f0807fe;

  public static final int teamPartnerTv = 0x7f0807ff;

  public static final int telephone = 0x7f080800;

  public static final int template = 0x7f080801;

  /**
   * Several fields share the stem template: template (0x7f080801), templateName (0x7f080802),
   * templateNameTv (0x7f080803), template_id (0x7f080804), template_name (0x7f080805) and
   * templatename (0x7f080806). The order follows 'N' (0x4e), then '_' (0x5f), then 'n' (0x6e).
   */
  public static final int templateName = 0x7f080802;

  public static final int templateNameTv = 0x7f080803;

  public static final int template_id = 0x7f080804;

  public static final int template_name = 0x7f080805;

  public static final int templatename = 0x7f080806;

  public static final int termRptStatus = 0x7f080807;

  public static final int terminalReportStatus = 0x7f080808;

  public static final int terminalReportStatusFail = 0x7f080809;

  public static final int terminalStatusAll = 0x7f08080a;

  public static final int terminalStatusCancelled = 0x7f08080b;

  public static final int terminalStatusFail = 0x7f08080c;

  public static final int terminalStatusSucc = 0x7f08080d;

  public static final int terminalStatusUnreported = 0x7f08080e;

  public static final int test_checkbox_android_button_tint = 0x7f08080f;

  public static final int test_checkbox_app_button_tint = 0x7f080810;

  public static final int test_radiobutton_android_button_tint = 0x7f080811;

  public static final int test_radiobutton_app_button_tint = 0x7f080812;

  public static final int text = 0x7f080813;

  public static final int text1 = 0x7f080814;

  public static final int text2 = 0x7f080815;

  public static final int textEnd = 0x7f080816;

  public static final int textSpacerNoButtons = 0x7f080817;

  public static final int textSpacerNoTitle = 0x7f080818;

  public static final int textStart = 0x7f080819;

  public static final int textTop = 0x7f08081a;

  public static final int textWatcher = 0x7f08081b;

  public static final int text_input_end_icon = 0x7f08081c;

  public static final int text_input_error_icon = 0x7f08081d;

  public static final int text_input_start_icon = 0x7f08081e;

  public static final int text_pay = 0x7f08081f;

  public static final int text_title = 0x7f080820;

  public static final int text_view_crop = 0x7f080821;

  public static final int text_view_rotate = 0x7f080822;

  public static final int text_view_scale = 0x7f080823;

  public static final int textinput_counter = 0x7f080824;

  public static final int textinput_error = 0x7f080825;

  public static final int textinput_helper_text = 0x7f080826;

  public static final int textinput_placeholder = 0x7f080827;

  public static final int textinput_prefix_text = 0x7f080828;

  public static final int textinput_suffix_text = 0x7f080829;

  public static final int thawTime = 0x7f08082a;

  public static final int thawTimeRel = 0x7f08082b;

  public static final int theAmountOfTrade = 0x7f08082c;

  public static final int theFrontOfIDCard = 0x7f08082d;

  public static final int thisAll = 0x7f08082e;

  public static final int thisAllTools = 0x7f08082f;

  public static final int thisLevelOfProfitSharingRatio = 0x7f080830;

  public static final int thisMonth = 0x7f080831;

  public static final int thisMonthTools = 0x7f080832;

  public static final int thisWeek = 0x7f080833;

  public static final int thisWeekTools = 0x7f080834;

  public static final int this_all = 0x7f080835;

  public static final int this_all_1 = 0x7f080836;

  public static final int this_month = 0x7f080837;

  public static final int this_month_1 = 0x7f080838;

  public static final int this_week = 0x7f080839;

  public static final int this_week_1 = 0x7f08083a;

  public static final int thui_free = 0x7f08083b;

  public static final int time = 0x7f08083c;

  public static final int timeDay = 0x7f08083d;

  public static final int timeLin = 0x7f08083e;

  public static final int timeMonth = 0x7f08083f;

  public static final int timeOfPayment = 0x7f080840;

  public static final int timeRel = 0x7f080841;

  public static final int timeTv = 0x7f080842;

  public static final int timeWeek = 0x7f080843;

  public static final int time_parent = 0x7f080844;

  public static final int timepicker = 0x7f080845;

  public static final int timerType1 = 0x7f080846;

  public static final int timerType2 = 0x7f080847;

  public static final int timerType3 = 0x7f080848;

  public static final int timg1 = 0x7f080849;

  public static final int timg2 = 0x7f08084a;

  public static final int timg3 = 0x7f08084b;

  public static final int tiny = 0x7f08084c;

  public static final int title = 0x7f08084d;

  public static final int title1 = 0x7f08084e;

  public static final int title2 = 0x7f08084f;

  public static final int titleBar = 0x7f080850;

  public static final int titleBg = 0x7f080851;

  public static final int titleDividerNoCustom = 0x7f080852;

  public static final int titleFlag = 0x7f080853;

  public static final int titleFlag2 = 0x7f080854;

  public static final int titleLin = 0x7f080855;

  public static final int titleRel = 0x7f080856;

  public static final int title_scan = 0x7f080857;

  public static final int title_scan_level_two = 0x7f080858;

  public static final int title_template = 0x7f080859;

  public static final int title_top = 0x7f08085a;

  public static final int tixian_bank = 0x7f08085b;

  public static final int tixian_btn = 0x7f08085c;

  public static final int tixian_details_bank = 0x7f08085d;

  public static final int tixian_details_money = 0x7f08085e;

  public static final int tixian_details_money_big = 0x7f08085f;

  public static final int tixian_details_order = 0x7f080860;

  public static final int tixian_details_time = 0x7f080861;

  public static final int tixian_details_topbg = 0x7f080862;

  public static final int tixian_details_type = 0x7f080863;

  public static final int tixian_details_xu = 0x7f080864;

  public static final int tixian_fenrun = 0x7f080865;

  public static final int tixian_fv_vip = 0x7f080866;

  public static final int tixian_money = 0x7f080867;

  public static final int tixian_orderid = 0x7f080868;

  public static final int tixian_poundage = 0x7f080869;

  public static final int tixian_record = 0x7f08086a;

  public static final int tixian_state = 0x7f08086b;

  public static final int tixian_time = 0x7f08086c;

  public static final int tixian_top_image = 0x7f08086d;

  public static final int tixian_type = 0x7f08086e;

  public static final int tixianfei_ratio = 0x7f08086f;

  public static final int tixianfeifenrun = 0x7f080870;

  public static final int toBeCredited = 0x7f080871;

  public static final int to_overdue = 0x7f080872;

  public static final int to_tools = 0x7f080873;

  public static final int toast_layout = 0x7f080874;

  public static final int toast_txt = 0x7f080875;

  public static final int today = 0x7f080876;

  public static final int todayTools = 0x7f080877;

  public static final int today_1 = 0x7f080878;

  public static final int toggle = 0x7f080879;

  public static final int toolActivation = 0x7f08087a;

  public static final int toolReportingStatusLin = 0x7f08087b;

  public static final int tool_type = 0x7f08087c;

  public static final int toolbar = 0x7f08087d;

  public static final int toolbarLayout = 0x7f08087e;

  public static final int toolbar_title = 0x7f08087f;

  public static final int toolrptResultMsg = 0x7f080880;

  public static final int tools = 0x7f080881;

  public static final int toolsAll = 0x7f080882;

  public static final int toolsNum = 0x7f080883;

  public static final int toolsNumber = 0x7f080884;

  public static final int toolsStandard = 0x7f080885;

  public static final int toolsType = 0x7f080886;

  public static final int tools_management = 0x7f080887;

  public static final int tools_name = 0x7f080888;

  public static final int tools_num = 0x7f080889;

  public static final int tools_number_c = 0x7f08088a;

  public static final int tools_number_d = 0x7f08088b;

  /**
   * top is 0x7f08088c, unrelated to TOP at 0x7f080023; topLin, topPanel and topTv precede top_fee
   * because capitals sort before '_'.
   */
  public static final int top = 0x7f08088c;

  public static final int topLin = 0x7f08088d;

  public static final int topPanel = 0x7f08088e;

  public static final int topTv = 0x7f08088f;

  public static final int top_fee = 0x7f080890;

  public static final int top_hongdian = 0x7f080891;

  public static final int top_image = 0x7f080892;

  public static final int top_img = 0x7f080893;

  public static final int top_line = 0x7f080894;

  public static final int top_lly = 0x7f080895;

  public static final int top_ly = 0x7f080896;

  public static final int top_paybad = 0x7f080897;

  public static final int top_tv = 0x7f080898;

  public static final int top_v = 0x7f080899;

  public static final int totalAmt = 0x7f08089a;

  public static final int totalIncome = 0x7f08089b;

  public static final int totalNum = 0x7f08089c;

  public static final int totalNumActivation = 0x7f08089d;

  public static final int totalNumStandard = 0x7f08089e;

  public static final int totalStrokeCount = 0x7f08089f;

  public static final int totalTradingE = 0x7f0808a0;

  public static final int totalTradingT = 0x7f0808a1;

  public static final int totalTransaction = 0x7f0808a2;

  public static final int total_size = 0x7f0808a3;

  public static final int touch_outside = 0x7f0808a4;

  public static final int tposActivationNumDay = 0x7f0808a5;

  public static final int tposDay = 0x7f0808a6;

  public static final int tposNumberOfSwipes = 0x7f0808a7;

  public static final int tposPertransaction = 0x7f0808a8;

  public static final int tposTaiwanAverageTransaction = 0x7f0808a9;

  public static final int tposTotaltransaction = 0x7f0808aa;

  public static final int tposTv = 0x7f0808ab;

  public static final int tradeOrderNumber = 0x7f0808ac;

  public static final int tradeType = 0x7f0808ad;

  public static final int tradingHour = 0x7f0808ae;

  public static final int trading_fenRun = 0x7f0808af;

  public static final int trading_money = 0x7f0808b0;

  public static final int trading_time = 0x7f0808b1;

  public static final int tradition = 0x7f0808b2;

  public static final int traditionalPOS = 0x7f0808b3;

  public static final int tranArrow = 0x7f0808b4;

  public static final int tranSortArrowImg = 0x7f0808b5;

  public static final int tranSortTv = 0x7f0808b6;

  public static final int tranTotalArrow = 0x7f0808b7;

  public static final int tranTotalTv = 0x7f0808b8;

  public static final int tranTotalVariable = 0x7f0808b9;

  public static final int tranTv = 0x7f0808ba;

  public static final int tranVariable = 0x7f0808bb;

  public static final int transRealProfitSum = 0x7f0808bc;

  public static final int transTime = 0x7f0808bd;

  public static final int transaction = 0x7f0808be;

  public static final int transactionAmount = 0x7f0808bf;

  public static final int transactionAnalysis = 0x7f0808c0;

  public static final int transactionAnalysisIndicator = 0x7f0808c1;

  public static final int transactionNum = 0x7f0808c2;

  public static final int transactionQuery = 0x7f0808c3;

  public static final int transactionSummary = 0x7f0808c4;

  public static final int transactionTypeLin = 0x7f0808c5;

  public static final int transfer = 0x7f0808c6;

  public static final int transitionToEnd = 0x7f0808c7;

  public static final int transitionToStart = 0x7f0808c8;

  public static final int transition_current_scene = 0x7f0808c9;

  public static final int transition_layout_save = 0x7f0808ca;

  public static final int transition_position = 0x7f0808cb;

  public static final int transition_scene_layoutid_cache = 0x7f0808cc;

  public static final int transition_transform = 0x7f0808cd;

  /**
   * triangle (0x7f0808ce) is the lower-case twin of TRIANGLE (0x7f080026).
   */
  public static final int triangle = 0x7f0808ce;

  public static final int tunit1 = 0x7f0808cf;

  public static final int tunit2 = 0x7f0808d0;

  public static final int tunit3 = 0x7f0808d1;

  public static final int tusn_code = 0x7f0808d2;

  public static final int tv = 0x7f0808d3;

  public static final int tv1 = 0x7f0808d4;

  public static final int tv2 = 0x7f0808d5;

  public static final int tv3 = 0x7f0808d6;

  public static final int tv4 = 0x7f0808d7;

  public static final int tv5 = 0x7f0808d8;

  public static final int tv6 = 0x7f0808d9;

  public static final int tv7 = 0x7f0808da;

  public static final int tv8 = 0x7f0808db;

  public static final int tv9 = 0x7f0808dc;

  public static final int tvCamera = 0x7f0808dd;

  public static final int tvCheck = 0x7f0808de;

  public static final int tvName = 0x7f0808df;

  public static final int tvTitle = 0x7f0808e0;

  public static final int tv_1 = 0x7f0808e1;

  /**
   * tv_10 (0x7f0808e2) sits between tv_1 (0x7f0808e1) and tv_2 (0x7f0808e3) for the same
   * text-order reason as the numbered accessibility names. tv1 through tv9 and tvCamera through
   * tvTitle all come before tv_1, because digits and capitals sort ahead of '_'.
   */
  public static final int tv_10 = 0x7f0808e2;

  public static final int tv_2 = 0x7f0808e3;

  public static final int tv_3 = 0x7f0808e4;

  public static final int tv_4 = 0x7f0808e5;

  public static final int tv_5 = 0x7f0808e6;

  public static final int tv_6 = 0x7f0808e7;

  public static final int tv_7 = 0x7f0808e8;

  public static final int tv_8 = 0x7f0808e9;

  public static final int tv_9 = 0x7f0808ea;

  public static final int tv_Amount = 0x7f0808eb;

  public static final int tv_MerName = 0x7f0808ec;

  public static final int tv_PlayPause = 0x7f0808ed;

  public static final int tv_Quit = 0x7f0808ee;

  public static final int tv_RegistrTime = 0x7f0808ef;

  public static final int tv_RegistrTimeTitle = 0x7f0808f0;

  public static final int tv_Stop = 0x7f0808f1;

  public static final int tv_Terminal = 0x7f0808f2;

  public static final int tv_accountRate = 0x7f0808f3;

  public static final int tv_activationtime = 0x7f0808f4;

  public static final int tv_activityEndTime = 0x7f0808f5;

  public static final int tv_activityTime = 0x7f0808f6;

  public static final int tv_activity_type = 0x7f0808f7;

  public static final int tv_addDate = 0x7f0808f8;

  public static final int tv_add_address = 0x7f0808f9;

  public static final int tv_add_city = 0x7f0808fa;

  public static final int tv_agree = 0x7f0808fb;

  public static final int tv_all = 0x7f0808fc;

  public static final int tv_all_num = 0x7f0808fd;

  public static final int tv_amount = 0x7f0808fe;

  public static final int tv_answer = 0x7f0808ff;

  public static final int tv_app_name = 0x7f080900;

  public static final int tv_app_name2 = 0x7f080901;

  public static final int tv_auditId = 0x7f080902;

  public static final int tv_auditStatus = 0x7f080903;

  public static final int tv_b = 0x7f080904;

  public static final int tv_beizhu = 0x7f080905;

  public static final int tv_bind_machine = 0x7f080906;

  public static final int tv_binding = 0x7f080907;

  public static final int tv_bing = 0x7f080908;

  public static final int tv_btn = 0x7f080909;

  public static final int tv_btnremake = 0x7f08090a;

  public static final int tv_business_num = 0x7f08090b;

  public static final int tv_c = 0x7f08090c;

  public static final int tv_cancel = 0x7f08090d;

  public static final int tv_card = 0x7f08090e;

  public static final int tv_cardNumber = 0x7f08090f;

  public static final int tv_card_rate_debit_right = 0x7f080910;

  public static final int tv_card_rate_right = 0x7f080911;

  public static final int tv_charge_right = 0x7f080912;

  public static final int tv_chika = 0x7f080913;

  public static final int tv_city = 0x7f080914;

  public static final int tv_comfig = 0x7f080915;

  public static final int tv_confirm = 0x7f080916;

  public static final int tv_content = 0x7f080917;

  public static final int tv_copy = 0x7f080918;

  public static final int tv_cost = 0x7f080919;

  public static final int tv_country_title = 0x7f08091a;

  public static final int tv_creditRate = 0x7f08091b;

  public static final int tv_creditStatus = 0x7f08091c;

  public static final int tv_cumulative_transactions = 0x7f08091d;

  public static final int tv_dabiaoNo = 0x7f08091e;

  public static final int tv_danwei = 0x7f08091f;

  public static final int tv_date = 0x7f080920;

  public static final int tv_day_1 = 0x7f080921;

  public static final int tv_day_2 = 0x7f080922;

  public static final int tv_debitRate = 0x7f080923;

  public static final int tv_define = 0x7f080924;

  public static final int tv_desc = 0x7f080925;

  public static final int tv_donjie = 0x7f080926;

  public static final int tv_dueDay = 0x7f080927;

  public static final int tv_duration = 0x7f080928;

  public static final int tv_empty = 0x7f080929;

  public static final int tv_end_time = 0x7f08092a;

  public static final int tv_end_timedue = 0x7f08092b;

  public static final int tv_entryStatus = 0x7f08092c;

  public static final int tv_fakahang = 0x7f08092d;

  public static final int tv_fakahang_1 = 0x7f08092e;

  public static final int tv_finish = 0x7f08092f;

  public static final int tv_folder_name = 0x7f080930;

  public static final int tv_forget_pwd = 0x7f080931;

  public static final int tv_frozenMode = 0x7f080932;

  public static final int tv_frozenReason = 0x7f080933;

  public static final int tv_fwNo = 0x7f080934;

  public static final int tv_gif = 0x7f080935;

  public static final int tv_hehuoren = 0x7f080936;

  public static final int tv_huizong = 0x7f080937;

  public static final int tv_indicator = 0x7f080938;

  public static final int tv_isGif = 0x7f080939;

  public static final int tv_ji_num = 0x7f08093a;

  public static final int tv_jie = 0x7f08093b;

  public static final int tv_jihuo = 0x7f08093c;

  public static final int tv_jihuoDay = 0x7f08093d;

  public static final int tv_jihuoNo = 0x7f08093e;

  public static final int tv_jihuoTime = 0x7f08093f;

  public static final int tv_jino_num = 0x7f080940;

  public static final int tv_left = 0x7f080941;

  public static final int tv_liudon = 0x7f080942;

  public static final int tv_long_chart = 0x7f080943;

  public static final int tv_lower = 0x7f080944;

  public static final int tv_media_num = 0x7f080945;

  public static final int tv_mer = 0x7f080946;

  public static final int tv_merType = 0x7f080947;

  public static final int tv_mer_fullName = 0x7f080948;

  public static final int tv_mer_mobile = 0x7f080949;

  public static final int tv_merchan_name = 0x7f08094a;

  public static final int tv_merchan_phone = 0x7f08094b;

  public static final int tv_merchant_name = 0x7f08094c;

  public static final int tv_merchant_remake = 0x7f08094d;

  public static final int tv_merinfo = 0x7f08094e;

  public static final int tv_mername = 0x7f08094f;

  public static final int tv_mernameOrcode = 0x7f080950;

  public static final int tv_month = 0x7f080951;

  public static final int tv_musicStatus = 0x7f080952;

  public static final int tv_musicTime = 0x7f080953;

  public static final int tv_musicTotal = 0x7f080954;

  public static final int tv_name = 0x7f080955;

  public static final int tv_nameMer = 0x7f080956;

  public static final int tv_name_stroe = 0x7f080957;

  public static final int tv_num = 0x7f080958;

  public static final int tv_numNo = 0x7f080959;

  public static final int tv_num_text = 0x7f08095a;

  public static final int tv_numend = 0x7f08095b;

  public static final int tv_numing = 0x7f08095c;

  public static final int tv_ok = 0x7f08095d;

  public static final int tv_openorclose = 0x7f08095e;

  public static final int tv_openorclose_1 = 0x7f08095f;

  public static final int tv_orderId = 0x7f080960;

  public static final int tv_ordinary_afterRate_dai = 0x7f080961;

  public static final int tv_ordinary_afterRate_fee = 0x7f080962;

  public static final int tv_ordinary_afterRate_jie = 0x7f080963;

  public static final int tv_ordinary_beforeRate_dai = 0x7f080964;

  public static final int tv_ordinary_beforeRate_fee = 0x7f080965;

  public static final int tv_ordinary_beforeRate_jie = 0x7f080966;

  public static final int tv_outState = 0x7f080967;

  public static final int tv_page = 0x7f080968;

  public static final int tv_partner = 0x7f080969;

  public static final int tv_payType = 0x7f08096a;

  public static final int tv_phone = 0x7f08096b;

  public static final int tv_photo_album = 0x7f08096c;

  public static final int tv_proceedsTemplate = 0x7f08096d;

  public static final int tv_proceedsTemplateName = 0x7f08096e;

  public static final int tv_reachStandardStatus = 0x7f08096f;

  public static final int tv_recommendCode = 0x7f080970;

  public static final int tv_regtime = 0x7f080971;

  public static final int tv_remake = 0x7f080972;

  public static final int tv_remark = 0x7f080973;

  public static final int tv_right = 0x7f080974;

  public static final int tv_rukuTime = 0x7f080975;

  public static final int tv_selected = 0x7f080976;

  public static final int tv_settleMethod = 0x7f080977;

  public static final int tv_settlement = 0x7f080978;

  public static final int tv_shenyu = 0x7f080979;

  public static final int tv_shouyimoban = 0x7f08097a;

  public static final int tv_shouyimuban = 0x7f08097b;

  public static final int tv_sign = 0x7f08097c;

  public static final int tv_sms = 0x7f08097d;

  public static final int tv_sn = 0x7f08097e;

  public static final int tv_snCode = 0x7f08097f;

  public static final int tv_sn_num_copy = 0x7f080980;

  public static final int tv_sncode = 0x7f080981;

  public static final int tv_stageName = 0x7f080982;

  public static final int tv_stageReachStandardAmount = 0x7f080983;

  public static final int tv_start_time = 0x7f080984;

  public static final int tv_start_timedue = 0x7f080985;

  public static final int tv_status = 0x7f080986;

  public static final int tv_stroe_num = 0x7f080987;

  public static final int tv_stuate = 0x7f080988;

  public static final int tv_subsidyCost = 0x7f080989;

  public static final int tv_suoshu = 0x7f08098a;

  public static final int tv_sysno = 0x7f08098b;

  public static final int tv_tab_five = 0x7f08098c;

  public static final int tv_tab_one = 0x7f08098d;

  public static final int tv_tab_three = 0x7f08098e;

  public static final int tv_tab_title = 0x7f08098f;

  public static final int tv_tab_two = 0x7f080990;

  public static final int tv_tabname = 0x7f080991;

  public static final int tv_template = 0x7f080992;

  public static final int tv_text = 0x7f080993;

  public static final int tv_time = 0x7f080994;

  public static final int tv_tips = 0x7f080995;

  public static final int tv_title = 0x7f080996;

  public static final int tv_tixian = 0x7f080997;

  public static final int tv_tixianfei = 0x7f080998;

  public static final int tv_to = 0x7f080999;

  public static final int tv_toolSn = 0x7f08099a;

  public static final int tv_toolcode = 0x7f08099b;

  public static final int tv_tools = 0x7f08099c;

  public static final int tv_toolsType = 0x7f08099d;

  public static final int tv_tooltype = 0x7f08099e;

  public static final int tv_top = 0x7f08099f;

  public static final int tv_transAmount = 0x7f0809a0;

  public static final int tv_transTime = 0x7f0809a1;

  public static final int tv_transactions_month = 0x7f0809a2;

  public static final int tv_transfertype = 0x7f0809a3;

  public static final int tv_type = 0x7f0809a4;

  public static final int tv_upOrdown = 0x7f0809a5;

  public static final int tv_upOrdown_1 = 0x7f0809a6;

  public static final int tv_upate_fv = 0x7f0809a7;

  public static final int tv_update = 0x7f0809a8;

  public static final int tv_viceTitle = 0x7f0809a9;

  public static final int tv_vip_afterRate_dai = 0x7f0809aa;

  public static final int tv_vip_afterRate_fee = 0x7f0809ab;

  public static final int tv_vip_afterRate_jie = 0x7f0809ac;

  public static final int tv_vip_beforeRate_dai = 0x7f0809ad;

  public static final int tv_vip_beforeRate_fee = 0x7f0809ae;

  public static final int tv_vip_beforeRate_jie = 0x7f0809af;

  public static final int tv_weijhNo = 0x7f0809b0;

  public static final int tv_wxRate = 0x7f0809b1;

  public static final int tv_yi_num = 0x7f0809b2;

  public static final int tv_yuan = 0x7f0809b3;

  public static final int tv_zfbRate = 0x7f0809b4;

  public static final int tv_zhishu = 0x7f0809b5;

  public static final int tv_zhishuxiaji = 0x7f0809b6;

  public static final int tv_zong = 0x7f0809b7;

  public static final int tx_replace = 0x7f0809b8;

  public static final int tx_rule = 0x7f0809b9;

  public static final int type = 0x7f0809ba;

  public static final int typeLin = 0x7f0809bb;

  public static final int typeName = 0x7f0809bc;

  public static final int typeName2 = 0x7f0809bd;

  public static final int typeNameLin = 0x7f0809be;

  public static final int typeOfChange = 0x7f0809bf;

  public static final int typeOfChangeRel = 0x7f0809c0;

  public static final int typeOfDeduction = 0x7f0809c1;

  public static final int typeOfDeductionRel = 0x7f0809c2;

  public static final int typeOfSettlement = 0x7f0809c3;

  public static final int typeOfTool = 0x7f0809c4;

  public static final int type_btn1 = 0x7f0809c5;

  public static final int type_btn2 = 0x7f0809c6;

  public static final int type_btn3 = 0x7f0809c7;

  public static final int type_btn4 = 0x7f0809c8;

  public static final int type_btn5 = 0x7f0809c9;

  public static final int type_btn6 = 0x7f0809ca;

  public static final int type_tv = 0x7f0809cb;

  public static final int ucrop = 0x7f0809cc;

  public static final int ucrop_frame = 0x7f0809cd;

  public static final int ucrop_photobox = 0x7f0809ce;

  public static final int unbundling = 0x7f0809cf;

  public static final int unchecked = 0x7f0809d0;

  public static final int uniform = 0x7f0809d1;

  public static final int unincorporatedIdcardLin = 0x7f0809d2;

  public static final int unincorporatedLin = 0x7f0809d3;

  public static final int unionpayQRCode = 0x7f0809d4;

  public static final int unit = 0x7f0809d5;

  public static final int unit2 = 0x7f0809d6;

  public static final int unit3 = 0x7f0809d7;

  public static final int unit4 = 0x7f0809d8;

  public static final int unit5 = 0x7f0809d9;

  public static final int unitLin = 0x7f0809da;

  public static final int unitNew = 0x7f0809db;

  public static final int unitTv = 0x7f0809dc;

  public static final int unitTv2 = 0x7f0809dd;

  public static final int unlabeled = 0x7f0809de;

  public static final int unreadMsg = 0x7f0809df;

  public static final int unreadMsgLin = 0x7f0809e0;

  public static final int up = 0x7f0809e1;

  public static final int updateLin = 0x7f0809e2;

  public static final int updateTime = 0x7f0809e3;

  public static final int upgradeImmediately = 0x7f0809e4;

  public static final int upush_notification_app_name = 0x7f0809e5;

  public static final int upush_notification_banner = 0x7f0809e6;

  public static final int upush_notification_content = 0x7f0809e7;

  public static final int upush_notification_content_layout = 0x7f0809e8;

  public static final int upush_notification_date = 0x7f0809e9;

  public static final int upush_notification_large_iv = 0x7f0809ea;

  public static final int upush_notification_shade_iv = 0x7f0809eb;

  public static final int upush_notification_small_icon = 0x7f0809ec;

  public static final int upush_notification_title = 0x7f0809ed;

  public static final int upush_notification_top_layout = 0x7f0809ee;

  public static final int url = 0x7f0809ef;

  public static final int useLogo = 0x7f0809f0;

  public static final int v_1 = 0x7f0809f1;

  public static final int v_2 = 0x7f0809f2;

  public static final int v_3 = 0x7f0809f3;

  public static final int v_dabiao = 0x7f0809f4;

  public static final int validity = 0x7f0809f5;

  public static final int value = 0x7f0809f6;

  public static final int value2 = 0x7f0809f7;

  public static final int value3 = 0x7f0809f8;

  public static final int value4 = 0x7f0809f9;

  public static final int value5 = 0x7f0809fa;

  public static final int valueAddedDistribution = 0x7f0809fb;

  public static final int valueAddedRate = 0x7f0809fc;

  public static final int valueAddedRateLin = 0x7f0809fd;

  public static final int valueAddedWithdrawalFee = 0x7f0809fe;

  public static final int valueAddedWithdrawalFeeLin = 0x7f0809ff;

  /**
   * Another carry point: valueAddedWithdrawalFeeLin just above is 0x7f0809ff and this field is
   * 0x7f080a00. That is position 0xa00 = 2560, still one more than its predecessor.
   */
  public static final int valueLin = 0x7f080a00;

  public static final int variable = 0x7f080a01;

  public static final int verson = 0x7f080a02;

  public static final int versonName = 0x7f080a03;

  public static final int vertical = 0x7f080a04;

  public static final int vertical_only = 0x7f080a05;

  public static final int video = 0x7f080a06;

  public static final int video_line = 0x7f080a07;

  public static final int video_play_preview = 0x7f080a08;

  public static final int video_view = 0x7f080a09;

  public static final int view1 = 0x7f080a0a;

  public static final int viewBorder = 0x7f080a0b;

  public static final int viewClickMask = 0x7f080a0c;

  public static final int viewLine1 = 0x7f080a0d;

  public static final int viewLine2 = 0x7f080a0e;

  public static final int viewLine3 = 0x7f080a0f;

  public static final int viewPager = 0x7f080a10;

  public static final int viewRevenueTemplate = 0x7f080a11;

  public static final int viewSubordinates = 0x7f080a12;

  public static final int viewTemplate = 0x7f080a13;

  public static final int view_1 = 0x7f080a14;

  public static final int view_bg = 0x7f080a15;

  public static final int view_count_tag = 0x7f080a16;

  public static final int view_index_tag = 0x7f080a17;

  public static final int view_line1 = 0x7f080a18;

  public static final int view_line2 = 0x7f080a19;

  public static final int view_live_bg = 0x7f080a1a;

  public static final int view_offset_helper = 0x7f080a1b;

  public static final int view_overlay = 0x7f080a1c;

  public static final int view_tag = 0x7f080a1d;

  public static final int view_transition = 0x7f080a1e;

  public static final int view_tree_lifecycle_owner = 0x7f080a1f;

  public static final int view_tree_saved_state_registry_owner = 0x7f080a20;

  public static final int view_tree_view_model_store_owner = 0x7f080a21;

  public static final int viewfinderView = 0x7f080a22;

  public static final int viewfinder_view = 0x7f080a23;

  public static final int viewingEquipmentEpos = 0x7f080a24;

  public static final int viewingEquipmentTpos = 0x7f080a25;

  public static final int viewpager = 0x7f080a26;

  public static final int visible = 0x7f080a27;

  public static final int visible_removing_fragment_view_tag = 0x7f080a28;

  public static final int volumeOfBusiness = 0x7f080a29;

  public static final int volumeOfBusinessLin = 0x7f080a2a;

  public static final int voucher_listNum = 0x7f080a2b;

  public static final int vp_card = 0x7f080a2c;

  public static final int vp_main = 0x7f080a2d;

  public static final int vp_team = 0x7f080a2e;

  public static final int walletLin = 0x7f080a2f;

  public static final int walletSeeImg = 0x7f080a30;

  public static final int wallet_type = 0x7f080a31;

  public static final int wbcf_back_rl = 0x7f080a32;

  public static final int wbcf_button_left = 0x7f080a33;

  public static final int wbcf_button_right = 0x7f080a34;

  public static final int wbcf_change_cam_facing = 0x7f080a35;

  public static final int wbcf_command_height = 0x7f080a36;

  public static final int wbcf_contain = 0x7f080a37;

  public static final int wbcf_customer_long_tip = 0x7f080a38;

  public static final int wbcf_customer_long_tip_bg = 0x7f080a39;

  public static final int wbcf_customer_tip = 0x7f080a3a;

  public static final int wbcf_dialog_tip = 0x7f080a3b;

  public static final int wbcf_dialog_title = 0x7f080a3c;

  public static final int wbcf_face_live_root = 0x7f080a3d;

  public static final int wbcf_face_will_container = 0x7f080a3e;

  public static final int wbcf_fragment_container = 0x7f080a3f;

  public static final int wbcf_light_height = 0x7f080a40;

  public static final int wbcf_light_percent_tv = 0x7f080a41;

  public static final int wbcf_light_pyr_tv = 0x7f080a42;

  public static final int wbcf_live_back = 0x7f080a43;

  public static final int wbcf_live_preview_bottom = 0x7f080a44;

  public static final int wbcf_live_preview_layout = 0x7f080a45;

  public static final int wbcf_live_preview_mask = 0x7f080a46;

  public static final int wbcf_live_tip_tv = 0x7f080a47;

  public static final int wbcf_network_retry_tip = 0x7f080a48;

  public static final int wbcf_permission_reason = 0x7f080a49;

  public static final int wbcf_permission_tip = 0x7f080a4a;

  public static final int wbcf_permission_tip_rl = 0x7f080a4b;

  public static final int wbcf_protocal_btn = 0x7f080a4c;

  public static final int wbcf_protocal_title_bar = 0x7f080a4d;

  public static final int wbcf_protocol_back = 0x7f080a4e;

  public static final int wbcf_protocol_cb_b = 0x7f080a4f;

  public static final int wbcf_protocol_confirm_b = 0x7f080a50;

  public static final int wbcf_protocol_detail_ll_b = 0x7f080a51;

  public static final int wbcf_protocol_left_button = 0x7f080a52;

  public static final int wbcf_protocol_pop_iv = 0x7f080a53;

  public static final int wbcf_protocol_pop_tv = 0x7f080a54;

  public static final int wbcf_protocol_popup_rl = 0x7f080a55;

  public static final int wbcf_protocol_title_b = 0x7f080a56;

  public static final int wbcf_protocol_title_img = 0x7f080a57;

  public static final int wbcf_protocol_title_text = 0x7f080a58;

  public static final int wbcf_protocol_title_text1 = 0x7f080a59;

  public static final int wbcf_protocol_title_text1_ll = 0x7f080a5a;

  public static final int wbcf_protocol_title_text2 = 0x7f080a5b;

  public static final int wbcf_protocol_title_text2_ll = 0x7f080a5c;

  public static final int wbcf_protocol_title_text3 = 0x7f080a5d;

  public static final int wbcf_protocol_title_text3_ll = 0x7f080a5e;

  public static final int wbcf_protocol_title_text_ll = 0x7f080a5f;

  public static final int wbcf_protocol_webview = 0x7f080a60;

  public static final int wbcf_root_view = 0x7f080a61;

  public static final int wbcf_statusbar_view = 0x7f080a62;

  public static final int wbcf_toast_height = 0x7f080a63;

  public static final int wbcf_translucent_view = 0x7f080a64;

  public static final int wbcf_will_audio_rl = 0x7f080a65;

  public static final int wbcf_will_count_down_rl = 0x7f080a66;

  public static final int wbcf_will_count_down_tv = 0x7f080a67;

  public static final int wbcf_will_detect_wv = 0x7f080a68;

  public static final int wbcf_will_express_text_rl = 0x7f080a69;

  public static final int wbcf_will_express_tv = 0x7f080a6a;

  public static final int wbcf_will_playing_ani = 0x7f080a6b;

  public static final int wbcf_will_playing_text = 0x7f080a6c;

  public static final int wbcf_will_text_ani_container = 0x7f080a6d;

  public static final int wbcf_will_tip = 0x7f080a6e;

  public static final int weChatLin = 0x7f080a6f;

  public static final int webLin = 0x7f080a70;

  public static final int webview = 0x7f080a71;

  public static final int wechatAuthentication = 0x7f080a72;

  public static final int wechatExtensionCode = 0x7f080a73;

  public static final int wechatPayAll = 0x7f080a74;

  public static final int wechatPayFail = 0x7f080a75;

  public static final int wechatPayIng = 0x7f080a76;

  public static final int wechatPayLin = 0x7f080a77;

  public static final int wechatPayNot = 0x7f080a78;

  public static final int wechatPaySucc = 0x7f080a79;

  public static final int wechatPaymentByScanningCode = 0x7f080a7a;

  public static final int week = 0x7f080a7b;

  public static final int week2 = 0x7f080a7c;

  public static final int west = 0x7f080a7d;

  public static final int withText = 0x7f080a7e;

  public static final int withdrawalAmount = 0x7f080a7f;

  public static final int withdrawalFee = 0x7f080a80;

  public static final int withdrawalFeeRel = 0x7f080a81;

  public static final int withdrawalOrderNumber = 0x7f080a82;

  public static final int withdrawalProcessTimeTv = 0x7f080a83;

  public static final int withdrawalProcessTimeTv2 = 0x7f080a84;

  public static final int withdrawalProcessTv = 0x7f080a85;

  public static final int withdrawalProcessTv2 = 0x7f080a86;

  public static final int withdrawal_money = 0x7f080a87;

  public static final int withdrawalfee_ly = 0x7f080a88;

  public static final int withinBounds = 0x7f080a89;

  public static final int worm = 0x7f080a8a;

  public static final int wrap = 0x7f080a8b;

  public static final int wrap_content = 0x7f080a8c;

  public static final int wrap_content_constrained = 0x7f080a8d;

  public static final int wrapper_controls = 0x7f080a8e;

  public static final int wrapper_reset_rotate = 0x7f080a8f;

  public static final int wrapper_rotate_by_angle = 0x7f080a90;

  public static final int wrapper_states = 0x7f080a91;

  public static final int write_off = 0x7f080a92;

  /**
   * wxStatusAll, wxStatusNo and wxStatusYes take 0x7f080a93 to 0x7f080a95 in spelling order: 'A'
   * (0x41), then 'N' (0x4e), then 'Y' (0x59).
   */
  public static final int wxStatusAll = 0x7f080a93;

  public static final int wxStatusNo = 0x7f080a94;

  public static final int wxStatusYes = 0x7f080a95;

  public static final int x_left = 0x7f080a96;

  public static final int x_right = 0x7f080a97;

  public static final int xiaji_business = 0x7f080a98;

  public static final int xiaji_business_tv = 0x7f080a99;

  public static final int xiaji_ly = 0x7f080a9a;

  public static final int year = 0x7f080a9b;

  public static final int yes = 0x7f080a9c;

  public static final int yesterday = 0x7f080a9d;

  public static final int yesterday_1 = 0x7f080a9e;

  public static final int yunFlashPay = 0x7f080a9f;

  public static final int zengzhi_ratio = 0x7f080aa0;

  public static final int zero_corner_chip = 0x7f080aa1;

  public static final int zhishu_business = 0x7f080aa2;

  public static final int zhishu_business_tv = 0x7f080aa3;

  public static final int zhishu_ly = 0x7f080aa4;

  public static final int zhishu_name_code = 0x7f080aa5;

  public static final int zhishuxiaji = 0x7f080aa6;

  /**
   * Last field and highest value. Its low part 0x0aa7 is 2727, so the table holds 2728 constants
   * numbered 0 through 2727, with no value repeated and none skipped.
   */
  public static final int zongTransaction = 0x7f080aa7;

  /**
   * Private and empty, so the class gets no public default constructor; nothing shown calls it,
   * and the class is only a holder for the constants above.
   */
  private R$id() {}
}

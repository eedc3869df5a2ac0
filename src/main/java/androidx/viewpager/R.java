package androidx.viewpager;

public final class R {
  private R() {}

  public static final class attr {
    public static int alpha = 2130968623;

    public static int font = 2130969094;

    public static int fontProviderAuthority = 2130969096;

    public static int fontProviderCerts = 2130969097;

    public static int fontProviderFetchStrategy = 2130969099;

    public static int fontProviderFetchTimeout = 2130969100;

    public static int fontProviderPackage = 2130969101;

    public static int fontProviderQuery = 2130969102;

    public static int fontStyle = 2130969104;

    public static int fontVariationSettings = 2130969105;

    public static int fontWeight = 2130969106;

    public static int ttcIndex = 2130969970;

    private attr() {}
  }

  public static final class color {
    public static int notification_action_color_filter = 2131100418;

    public static int notification_icon_bg_color = 2131100419;

    public static int ripple_material_light = 2131100429;

    public static int secondary_text_default_material_light = 2131100431;

    private color() {}
  }

  public static final class dimen {
    public static int compat_button_inset_horizontal_material = 2131165271;

    public static int compat_button_inset_vertical_material = 2131165272;

    public static int compat_button_padding_horizontal_material = 2131165273;

    public static int compat_button_padding_vertical_material = 2131165274;

    public static int compat_control_corner_material = 2131165275;

    public static int compat_notification_large_icon_max_height = 2131165276;

    public static int compat_notification_large_icon_max_width = 2131165277;

    public static int notification_action_icon_size = 2131166056;

    public static int notification_action_text_size = 2131166057;

    public static int notification_big_circle_margin = 2131166058;

    public static int notification_content_margin_start = 2131166059;

    public static int notification_large_icon_height = 2131166060;

    public static int notification_large_icon_width = 2131166061;

    public static int notification_main_column_padding_top = 2131166062;

    public static int notification_media_narrow_margin = 2131166063;

    public static int notification_right_icon_size = 2131166064;

    public static int notification_right_side_padding_top = 2131166065;

    public static int notification_small_icon_background_padding = 2131166066;

    public static int notification_small_icon_size_as_large = 2131166067;

    public static int notification_subtext_size = 2131166068;

    public static int notification_top_pad = 2131166069;

    public static int notification_top_pad_large_text = 2131166070;

    private dimen() {}
  }

  public static final class drawable {
    public static int notification_action_background = 2131231828;

    public static int notification_bg = 2131231829;

    public static int notification_bg_low = 2131231830;

    public static int notification_bg_low_normal = 2131231831;

    public static int notification_bg_low_pressed = 2131231832;

    public static int notification_bg_normal = 2131231833;

    public static int notification_bg_normal_pressed = 2131231834;

    public static int notification_icon_background = 2131231835;

    public static int notification_template_icon_bg = 2131231837;

    public static int notification_template_icon_low_bg = 2131231838;

    public static int notification_tile_bg = 2131231839;

    public static int notify_panel_notification_icon_bg = 2131231840;

    private drawable() {}
  }

  public static final class id {
    public static int action_container = 2131361850;

    public static int action_divider = 2131361852;

    public static int action_image = 2131361853;

    public static int action_text = 2131361859;

    public static int actions = 2131361860;

    public static int async = 2131361878;

    public static int blocking = 2131361889;

    public static int chronometer = 2131361910;

    public static int forever = 2131362009;

    public static int icon = 2131362035;

    public static int icon_group = 2131362036;

    public static int info = 2131362046;

    public static int italic = 2131362051;

    public static int line1 = 2131362062;

    public static int line3 = 2131362063;

    public static int normal = 2131362157;

    public static int notification_background = 2131362159;

    public static int notification_main_column = 2131362160;

    public static int notification_main_column_container = 2131362161;

    public static int right_icon = 2131362212;

    public static int right_side = 2131362213;

    public static int tag_transition_group = 2131362294;

    public static int tag_unhandled_key_event_manager = 2131362295;

    public static int tag_unhandled_key_listeners = 2131362296;

    public static int text = 2131362298;

    public static int text2 = 2131362299;

    public static int time = 2131362317;

    public static int title = 2131362318;

    private id() {}
  }

  public static final class integer {
    public static int status_bar_notification_info_maxnum = 2131427399;

    private integer() {}
  }

  public static final class layout {
    public static int notification_action = 2131558517;

    public static int notification_action_tombstone = 2131558518;

    public static int notification_template_custom_big = 2131558519;

    public static int notification_template_icon_group = 2131558520;

    public static int notification_template_part_chronometer = 2131558521;

    public static int notification_template_part_time = 2131558522;

    private layout() {}
  }

  public static final class string {
    public static int status_bar_notification_info_overflow = 2131887793;

    private string() {}
  }

  public static final class style {
    public static int TextAppearance_Compat_Notification = 2131952111;

    public static int TextAppearance_Compat_Notification_Info = 2131952112;

    public static int TextAppearance_Compat_Notification_Line2 = 2131952113;

    public static int TextAppearance_Compat_Notification_Time = 2131952114;

    public static int TextAppearance_Compat_Notification_Title = 2131952115;

    public static int Widget_Compat_NotificationActionContainer = 2131952480;

    public static int Widget_Compat_NotificationActionText = 2131952481;

    private style() {}
  }

  public static final class styleable {
    public static int[] ColorStateListItem;

    public static int ColorStateListItem_alpha = 3;

    public static int ColorStateListItem_android_alpha = 1;

    public static int ColorStateListItem_android_color = 0;

    public static int ColorStateListItem_android_lStar = 2;

    public static int ColorStateListItem_lStar = 4;

    public static int[] FontFamily;

    public static int FontFamilyFont_android_font;

    public static int[] FontFamilyFont;

    public static int FontFamilyFont_android_fontStyle = 2;

    public static int FontFamilyFont_android_fontVariationSettings = 4;

    public static int FontFamilyFont_android_fontWeight = 1;

    public static int FontFamilyFont_android_ttcIndex = 3;

    public static int FontFamilyFont_font = 5;

    public static int FontFamilyFont_fontStyle = 6;

    public static int FontFamilyFont_fontVariationSettings = 7;

    public static int FontFamilyFont_fontWeight = 8;

    public static int FontFamilyFont_ttcIndex = 9;

    public static int FontFamily_fontProviderAuthority;

    public static int FontFamily_fontProviderCerts = 1;

    public static int FontFamily_fontProviderFallbackQuery = 2;

    public static int FontFamily_fontProviderFetchStrategy = 3;

    public static int FontFamily_fontProviderFetchTimeout = 4;

    public static int FontFamily_fontProviderPackage = 5;

    public static int FontFamily_fontProviderQuery = 6;

    public static int FontFamily_fontProviderSystemFontFamily = 7;

    public static int[] GradientColor;

    public static int[] GradientColorItem;

    public static int GradientColorItem_android_color = 0;

    public static int GradientColorItem_android_offset = 1;

    public static int GradientColor_android_centerColor = 7;

    public static int GradientColor_android_centerX = 3;

    public static int GradientColor_android_centerY = 4;

    public static int GradientColor_android_endColor = 1;

    public static int GradientColor_android_endX = 10;

    public static int GradientColor_android_endY = 11;

    public static int GradientColor_android_gradientRadius = 5;

    public static int GradientColor_android_startColor = 0;

    public static int GradientColor_android_startX = 8;

    public static int GradientColor_android_startY = 9;

    public static int GradientColor_android_tileMode = 6;

    public static int GradientColor_android_type = 2;

    static {
      ColorStateListItem = new int[] { 16843173, 16843551, 16844359, 2130968623, 2130969204 };
      FontFamily = new int[] { 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101,
          2130969102, 2130969103 };
      FontFamilyFont = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969094, 2130969104,
          2130969105, 2130969106, 2130969970 };
      GradientColor = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
          16843275, 16844048, 16844049, 16844050, 16844051 };
      GradientColorItem = new int[] { 16843173, 16844052 };
    }
  }
}

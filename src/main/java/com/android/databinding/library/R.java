package com.android.databinding.library;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int font = 2130968935;

    public static final int fontProviderAuthority = 2130968937;

    public static final int fontProviderCerts = 2130968938;

    public static final int fontProviderFetchStrategy = 2130968939;

    public static final int fontProviderFetchTimeout = 2130968940;

    public static final int fontProviderPackage = 2130968941;

    public static final int fontProviderQuery = 2130968942;

    public static final int fontStyle = 2130968943;

    public static final int fontWeight = 2130968945;
  }

  public static final class bool {
    private bool() {}

    public static final int abc_action_bar_embed_tabs = 2131034112;
  }

  public static final class color {
    private color() {}

    public static final int notification_action_color_filter = 2131100374;

    public static final int notification_icon_bg_color = 2131100375;

    public static final int ripple_material_light = 2131100410;

    public static final int secondary_text_default_material_light = 2131100412;
  }

  public static final class dimen {
    private dimen() {}

    public static final int compat_button_inset_horizontal_material = 2131165278;

    public static final int compat_button_inset_vertical_material = 2131165279;

    public static final int compat_button_padding_horizontal_material = 2131165280;

    public static final int compat_button_padding_vertical_material = 2131165281;

    public static final int compat_control_corner_material = 2131165282;

    public static final int notification_action_icon_size = 2131166161;

    public static final int notification_action_text_size = 2131166162;

    public static final int notification_big_circle_margin = 2131166163;

    public static final int notification_content_margin_start = 2131166164;

    public static final int notification_large_icon_height = 2131166165;

    public static final int notification_large_icon_width = 2131166166;

    public static final int notification_main_column_padding_top = 2131166167;

    public static final int notification_media_narrow_margin = 2131166168;

    public static final int notification_right_icon_size = 2131166169;

    public static final int notification_right_side_padding_top = 2131166170;

    public static final int notification_small_icon_background_padding = 2131166171;

    public static final int notification_small_icon_size_as_large = 2131166172;

    public static final int notification_subtext_size = 2131166173;

    public static final int notification_top_pad = 2131166174;

    public static final int notification_top_pad_large_text = 2131166175;
  }

  public static final class drawable {
    private drawable() {}

    public static final int notification_action_background = 2131232543;

    public static final int notification_bg = 2131232544;

    public static final int notification_bg_low = 2131232545;

    public static final int notification_bg_low_normal = 2131232546;

    public static final int notification_bg_low_pressed = 2131232547;

    public static final int notification_bg_normal = 2131232548;

    public static final int notification_bg_normal_pressed = 2131232549;

    public static final int notification_icon_background = 2131232550;

    public static final int notification_template_icon_bg = 2131232551;

    public static final int notification_template_icon_low_bg = 2131232552;

    public static final int notification_tile_bg = 2131232553;

    public static final int notify_panel_notification_icon_bg = 2131232554;
  }

  public static final class id {
    private id() {}

    public static final int action_container = 2131296383;

    public static final int action_divider = 2131296385;

    public static final int action_image = 2131296386;

    public static final int action_text = 2131296392;

    public static final int actions = 2131296393;

    public static final int async = 2131296427;

    public static final int blocking = 2131296449;

    public static final int chronometer = 2131296554;

    public static final int dataBinding = 2131296599;

    public static final int forever = 2131296769;

    public static final int icon = 2131296814;

    public static final int icon_group = 2131296818;

    public static final int info = 2131296892;

    public static final int italic = 2131296899;

    public static final int line1 = 2131297358;

    public static final int line3 = 2131297360;

    public static final int normal = 2131297661;

    public static final int notification_background = 2131297664;

    public static final int notification_main_column = 2131297668;

    public static final int notification_main_column_container = 2131297669;

    public static final int right_icon = 2131297811;

    public static final int right_side = 2131297813;

    public static final int text = 2131298173;

    public static final int text2 = 2131298175;

    public static final int time = 2131298194;

    public static final int title = 2131298202;
  }

  public static final class integer {
    private integer() {}

    public static final int status_bar_notification_info_maxnum = 2131361806;
  }

  public static final class layout {
    private layout() {}

    public static final int notification_action = 2131493499;

    public static final int notification_action_tombstone = 2131493500;

    public static final int notification_template_custom_big = 2131493507;

    public static final int notification_template_icon_group = 2131493508;

    public static final int notification_template_part_chronometer = 2131493512;

    public static final int notification_template_part_time = 2131493513;
  }

  public static final class string {
    private string() {}

    public static final int status_bar_notification_info_overflow = 2131821334;
  }

  public static final class style {
    private style() {}

    public static final int TextAppearance_Compat_Notification = 2131886396;

    public static final int TextAppearance_Compat_Notification_Info = 2131886397;

    public static final int TextAppearance_Compat_Notification_Line2 = 2131886399;

    public static final int TextAppearance_Compat_Notification_Time = 2131886402;

    public static final int TextAppearance_Compat_Notification_Title = 2131886404;

    public static final int Widget_Compat_NotificationActionContainer = 2131886587;

    public static final int Widget_Compat_NotificationActionText = 2131886588;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] FontFamily = {
      2130968937, 2130968938, 2130968939, 2130968940, 2130968941,
      2130968942 };

    public static final int FontFamilyFont_android_font = 0;

    public static final int FontFamilyFont_android_fontStyle = 2;

    public static final int FontFamilyFont_android_fontVariationSettings = 4;

    public static final int FontFamilyFont_android_fontWeight = 1;

    public static final int FontFamilyFont_android_ttcIndex = 3;

    public static final int FontFamilyFont_font = 5;

    public static final int FontFamilyFont_fontStyle = 6;

    public static final int FontFamilyFont_fontVariationSettings = 7;

    public static final int FontFamilyFont_fontWeight = 8;

    public static final int FontFamilyFont_ttcIndex = 9;

    public static final int FontFamily_fontProviderAuthority = 0;

    public static final int FontFamily_fontProviderCerts = 1;

    public static final int FontFamily_fontProviderFetchStrategy = 2;

    public static final int FontFamily_fontProviderFetchTimeout = 3;

    public static final int FontFamily_fontProviderPackage = 4;

    public static final int FontFamily_fontProviderQuery = 5;

    public static final int[] FontFamilyFont = {
      16844082, 16844083, 16844095, 16844143, 16844144, 2130968935,
      2130968943, 2130968944, 2130968945, 2130969676 };
  }
}

package androidx.fragment;

import androidx.annotation.AnimRes;
import androidx.annotation.AnimatorRes;
import androidx.annotation.AttrRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

public final class R {

  private R() {}

  public static final class anim {

    @AnimRes public static int fragment_fast_out_extra_slow_in = 0x7f01001c;

    private anim() {}
  }

  public static final class animator {

    @AnimatorRes public static int fragment_close_enter = 0x7f020003;

    @AnimatorRes public static int fragment_close_exit = 0x7f020004;

    @AnimatorRes public static int fragment_fade_enter = 0x7f020005;

    @AnimatorRes public static int fragment_fade_exit = 0x7f020006;

    @AnimatorRes public static int fragment_open_enter = 0x7f020007;

    @AnimatorRes public static int fragment_open_exit = 0x7f020008;

    private animator() {}
  }

  public static final class attr {

    @AttrRes public static int alpha = 0x7f04002e;

    @AttrRes public static int font = 0x7f0401fd;

    @AttrRes public static int fontProviderAuthority = 0x7f0401ff;

    @AttrRes public static int fontProviderCerts = 0x7f040200;

    @AttrRes public static int fontProviderFetchStrategy = 0x7f040201;

    @AttrRes public static int fontProviderFetchTimeout = 0x7f040202;

    @AttrRes public static int fontProviderPackage = 0x7f040203;

    @AttrRes public static int fontProviderQuery = 0x7f040204;

    @AttrRes public static int fontStyle = 0x7f040206;

    @AttrRes public static int fontVariationSettings = 0x7f040207;

    @AttrRes public static int fontWeight = 0x7f040208;

    @AttrRes public static int ttcIndex = 0x7f0404bb;

    private attr() {}
  }

  public static final class color {

    @ColorRes public static int notification_action_color_filter = 0x7f0602e0;

    @ColorRes public static int notification_icon_bg_color = 0x7f0602e1;

    @ColorRes public static int ripple_material_light = 0x7f0602eb;

    @ColorRes public static int secondary_text_default_material_light = 0x7f0602ed;

    private color() {}
  }

  public static final class dimen {

    @DimenRes public static int compat_button_inset_horizontal_material = 0x7f070056;

    @DimenRes public static int compat_button_inset_vertical_material = 0x7f070057;

    @DimenRes public static int compat_button_padding_horizontal_material = 0x7f070058;

    @DimenRes public static int compat_button_padding_vertical_material = 0x7f070059;

    @DimenRes public static int compat_control_corner_material = 0x7f07005a;

    @DimenRes public static int compat_notification_large_icon_max_height = 0x7f07005b;

    @DimenRes public static int compat_notification_large_icon_max_width = 0x7f07005c;

    @DimenRes public static int notification_action_icon_size = 0x7f070305;

    @DimenRes public static int notification_action_text_size = 0x7f070306;

    @DimenRes public static int notification_big_circle_margin = 0x7f070307;

    @DimenRes public static int notification_content_margin_start = 0x7f070308;

    @DimenRes public static int notification_large_icon_height = 0x7f070309;

    @DimenRes public static int notification_large_icon_width = 0x7f07030a;

    @DimenRes public static int notification_main_column_padding_top = 0x7f07030b;

    @DimenRes public static int notification_media_narrow_margin = 0x7f07030c;

    @DimenRes public static int notification_right_icon_size = 0x7f07030d;

    @DimenRes public static int notification_right_side_padding_top = 0x7f07030e;

    @DimenRes public static int notification_small_icon_background_padding = 0x7f07030f;

    @DimenRes public static int notification_small_icon_size_as_large = 0x7f070310;

    @DimenRes public static int notification_subtext_size = 0x7f070311;

    @DimenRes public static int notification_top_pad = 0x7f070312;

    @DimenRes public static int notification_top_pad_large_text = 0x7f070313;

    private dimen() {}
  }

  public static final class drawable {

    @DrawableRes public static int notification_action_background = 0x7f0800ee;

    @DrawableRes public static int notification_bg = 0x7f0800ef;

    @DrawableRes public static int notification_bg_low = 0x7f0800f0;

    @DrawableRes public static int notification_bg_low_normal = 0x7f0800f1;

    @DrawableRes public static int notification_bg_low_pressed = 0x7f0800f2;

    @DrawableRes public static int notification_bg_normal = 0x7f0800f3;

    @DrawableRes public static int notification_bg_normal_pressed = 0x7f0800f4;

    @DrawableRes public static int notification_icon_background = 0x7f0800f5;

    @DrawableRes public static int notification_template_icon_bg = 0x7f0800f6;

    @DrawableRes public static int notification_template_icon_low_bg = 0x7f0800f7;

    @DrawableRes public static int notification_tile_bg = 0x7f0800f8;

    @DrawableRes public static int notify_panel_notification_icon_bg = 0x7f0800f9;

    private drawable() {}
  }

  public static final class id {

    @IdRes public static int accessibility_action_clickable_span = 0x7f09000f;

    @IdRes public static int accessibility_custom_action_0 = 0x7f090010;

    @IdRes public static int accessibility_custom_action_1 = 0x7f090011;

    @IdRes public static int accessibility_custom_action_10 = 0x7f090012;

    @IdRes public static int accessibility_custom_action_11 = 0x7f090013;

    @IdRes public static int accessibility_custom_action_12 = 0x7f090014;

    @IdRes public static int accessibility_custom_action_13 = 0x7f090015;

    @IdRes public static int accessibility_custom_action_14 = 0x7f090016;

    @IdRes public static int accessibility_custom_action_15 = 0x7f090017;

    @IdRes public static int accessibility_custom_action_16 = 0x7f090018;

    @IdRes public static int accessibility_custom_action_17 = 0x7f090019;

    @IdRes public static int accessibility_custom_action_18 = 0x7f09001a;

    @IdRes public static int accessibility_custom_action_19 = 0x7f09001b;

    @IdRes public static int accessibility_custom_action_2 = 0x7f09001c;

    @IdRes public static int accessibility_custom_action_20 = 0x7f09001d;

    @IdRes public static int accessibility_custom_action_21 = 0x7f09001e;

    @IdRes public static int accessibility_custom_action_22 = 0x7f09001f;

    @IdRes public static int accessibility_custom_action_23 = 0x7f090020;

    @IdRes public static int accessibility_custom_action_24 = 0x7f090021;

    @IdRes public static int accessibility_custom_action_25 = 0x7f090022;

    @IdRes public static int accessibility_custom_action_26 = 0x7f090023;

    @IdRes public static int accessibility_custom_action_27 = 0x7f090024;

    @IdRes public static int accessibility_custom_action_28 = 0x7f090025;

    @IdRes public static int accessibility_custom_action_29 = 0x7f090026;

    @IdRes public static int accessibility_custom_action_3 = 0x7f090027;

    @IdRes public static int accessibility_custom_action_30 = 0x7f090028;

    @IdRes public static int accessibility_custom_action_31 = 0x7f090029;

    @IdRes public static int accessibility_custom_action_4 = 0x7f09002a;

    @IdRes public static int accessibility_custom_action_5 = 0x7f09002b;

    @IdRes public static int accessibility_custom_action_6 = 0x7f09002c;

    @IdRes public static int accessibility_custom_action_7 = 0x7f09002d;

    @IdRes public static int accessibility_custom_action_8 = 0x7f09002e;

    @IdRes public static int accessibility_custom_action_9 = 0x7f09002f;

    @IdRes public static int action_container = 0x7f09003a;

    @IdRes public static int action_divider = 0x7f09003c;

    @IdRes public static int action_image = 0x7f09003d;

    @IdRes public static int action_text = 0x7f090043;

    @IdRes public static int actions = 0x7f090044;

    @IdRes public static int async = 0x7f090054;

    @IdRes public static int blocking = 0x7f09005e;

    @IdRes public static int chronometer = 0x7f090084;

    @IdRes public static int dialog_button = 0x7f0900a9;

    @IdRes public static int forever = 0x7f0900dc;

    @IdRes public static int fragment_container_view_tag = 0x7f0900dd;

    @IdRes public static int icon = 0x7f0900f1;

    @IdRes public static int icon_group = 0x7f0900f2;

    @IdRes public static int info = 0x7f0900fb;

    @IdRes public static int italic = 0x7f0900fe;

    @IdRes public static int line1 = 0x7f090108;

    @IdRes public static int line3 = 0x7f090109;

    @IdRes public static int normal = 0x7f09015b;

    @IdRes public static int notification_background = 0x7f09015d;

    @IdRes public static int notification_main_column = 0x7f09015e;

    @IdRes public static int notification_main_column_container = 0x7f09015f;

    @IdRes public static int right_icon = 0x7f090192;

    @IdRes public static int right_side = 0x7f090193;

    @IdRes public static int special_effects_controller_view_tag = 0x7f0901c3;

    @IdRes public static int tag_accessibility_actions = 0x7f0901eb;

    @IdRes public static int tag_accessibility_clickable_spans = 0x7f0901ec;

    @IdRes public static int tag_accessibility_heading = 0x7f0901ed;

    @IdRes public static int tag_accessibility_pane_title = 0x7f0901ee;

    @IdRes public static int tag_screen_reader_focusable = 0x7f0901f2;

    @IdRes public static int tag_transition_group = 0x7f0901f4;

    @IdRes public static int tag_unhandled_key_event_manager = 0x7f0901f5;

    @IdRes public static int tag_unhandled_key_listeners = 0x7f0901f6;

    @IdRes public static int text = 0x7f0901f8;

    @IdRes public static int text2 = 0x7f0901f9;

    @IdRes public static int time = 0x7f090216;

    @IdRes public static int title = 0x7f090217;

    @IdRes public static int view_tree_lifecycle_owner = 0x7f090230;

    @IdRes public static int view_tree_saved_state_registry_owner = 0x7f090232;

    @IdRes public static int view_tree_view_model_store_owner = 0x7f090233;

    @IdRes public static int visible_removing_fragment_view_tag = 0x7f090235;

    private id() {}
  }

  public static final class integer {

    @IntegerRes public static int status_bar_notification_info_maxnum = 0x7f0a0044;

    private integer() {}
  }

  public static final class layout {

    @LayoutRes public static int custom_dialog = 0x7f0c001e;

    @LayoutRes public static int notification_action = 0x7f0c0063;

    @LayoutRes public static int notification_action_tombstone = 0x7f0c0064;

    @LayoutRes public static int notification_template_custom_big = 0x7f0c0065;

    @LayoutRes public static int notification_template_icon_group = 0x7f0c0066;

    @LayoutRes public static int notification_template_part_chronometer = 0x7f0c0067;

    @LayoutRes public static int notification_template_part_time = 0x7f0c0068;

    private layout() {}
  }

  public static final class string {

    @StringRes public static int status_bar_notification_info_overflow = 0x7f11012f;

    private string() {}
  }

  public static final class style {

    @StyleRes public static int TextAppearance_Compat_Notification = 0x7f1201c3;

    @StyleRes public static int TextAppearance_Compat_Notification_Info = 0x7f1201c4;

    @StyleRes public static int TextAppearance_Compat_Notification_Line2 = 0x7f1201c5;

    @StyleRes public static int TextAppearance_Compat_Notification_Time = 0x7f1201c6;

    @StyleRes public static int TextAppearance_Compat_Notification_Title = 0x7f1201c7;

    @StyleRes public static int Widget_Compat_NotificationActionContainer = 0x7f12032e;

    @StyleRes public static int Widget_Compat_NotificationActionText = 0x7f12032f;

    private style() {}
  }

  public static final class styleable {

    @StyleableRes public static int ColorStateListItem_alpha = 3;

    @StyleableRes public static int ColorStateListItem_android_alpha = 1;

    @StyleableRes public static int ColorStateListItem_android_color = 0;

    @StyleableRes public static int ColorStateListItem_android_lStar = 2;

    @StyleableRes public static int ColorStateListItem_lStar = 4;

    @StyleableRes public static int FontFamilyFont_android_font = 0;

    @StyleableRes public static int FontFamilyFont_android_fontStyle = 2;

    @StyleableRes public static int FontFamilyFont_android_fontVariationSettings = 4;

    @StyleableRes public static int FontFamilyFont_android_fontWeight = 1;

    @StyleableRes public static int FontFamilyFont_android_ttcIndex = 3;

    @StyleableRes public static int FontFamilyFont_font = 5;

    @StyleableRes public static int FontFamilyFont_fontStyle = 6;

    @StyleableRes public static int FontFamilyFont_fontVariationSettings = 7;

    @StyleableRes public static int FontFamilyFont_fontWeight = 8;

    @StyleableRes public static int FontFamilyFont_ttcIndex = 9;

    @StyleableRes public static int FontFamily_fontProviderAuthority = 0;

    @StyleableRes public static int FontFamily_fontProviderCerts = 1;

    @StyleableRes public static int FontFamily_fontProviderFetchStrategy = 2;

    @StyleableRes public static int FontFamily_fontProviderFetchTimeout = 3;

    @StyleableRes public static int FontFamily_fontProviderPackage = 4;

    @StyleableRes public static int FontFamily_fontProviderQuery = 5;

    @StyleableRes public static int FontFamily_fontProviderSystemFontFamily = 6;

    @StyleableRes public static int FragmentContainerView_android_name = 0;

    @StyleableRes public static int FragmentContainerView_android_tag = 1;

    @StyleableRes public static int Fragment_android_id = 1;

    @StyleableRes public static int Fragment_android_name = 0;

    @StyleableRes public static int Fragment_android_tag = 2;

    @StyleableRes public static int GradientColorItem_android_color = 0;

    @StyleableRes public static int GradientColorItem_android_offset = 1;

    @StyleableRes public static int GradientColor_android_centerColor = 7;

    @StyleableRes public static int GradientColor_android_centerX = 3;

    @StyleableRes public static int GradientColor_android_centerY = 4;

    @StyleableRes public static int GradientColor_android_endColor = 1;

    @StyleableRes public static int GradientColor_android_endX = 10;

    @StyleableRes public static int GradientColor_android_endY = 11;

    @StyleableRes public static int GradientColor_android_gradientRadius = 5;

    @StyleableRes public static int GradientColor_android_startColor = 0;

    @StyleableRes public static int GradientColor_android_startX = 8;

    @StyleableRes public static int GradientColor_android_startY = 9;

    @StyleableRes public static int GradientColor_android_tileMode = 6;

    @StyleableRes public static int GradientColor_android_type = 2;

    public static int[] ColorStateListItem = {
      0x010101a5, 0x0101031f, 0x01010647, 0x7f04002e, 0x7f040267
    };

    public static int[] FontFamily = {
      0x7f0401ff, 0x7f040200, 0x7f040201, 0x7f040202, 0x7f040203, 0x7f040204, 0x7f040205
    };

    public static int[] FontFamilyFont = {
      0x01010532,
      0x01010533,
      0x0101053f,
      0x0101056f,
      0x01010570,
      0x7f0401fd,
      0x7f040206,
      0x7f040207,
      0x7f040208,
      0x7f0404bb
    };

    public static int[] Fragment = {0x01010003, 0x010100d0, 0x010100d1};

    public static int[] FragmentContainerView = {0x01010003, 0x010100d1};

    public static int[] GradientColor = {
      0x0101019d,
      0x0101019e,
      0x010101a1,
      0x010101a2,
      0x010101a3,
      0x010101a4,
      0x01010201,
      0x0101020b,
      0x01010510,
      0x01010511,
      0x01010512,
      0x01010513
    };

    public static int[] GradientColorItem = {0x010101a5, 0x01010514};

    private styleable() {}
  }
}

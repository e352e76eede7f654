package com.android.databinding.library;

/**
 * The Base R class holds the library IDs for the framework to use.
 */
@SuppressWarnings("UnusedDeclaration")
public final class R {

    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int font = 0x7F03008C;
        public static final int fontProviderAuthority = 0x7F03008E;
        public static final int fontProviderCerts = 0x7F03008F;
        public static final int fontProviderFetchStrategy = 0x7F030090;
        public static final int fontProviderFetchTimeout = 0x7F030091;
        public static final int fontProviderPackage = 0x7F030092;
        public static final int fontProviderQuery = 0x7F030093;
        public static final int fontStyle = 0x7F030094;
        public static final int fontWeight = 0x7F030096;
    }

    public static final class bool {
        private bool() {
        }

        public static final int abc_action_bar_embed_tabs = 0x7F040000;
    }

    public static final class color {
        private color() {
        }

        public static final int notification_action_color_filter = 0x7f05003f;
        public static final int notification_icon_bg_color = 0x7f050040;

        public static final int ripple_material_light = 0x7f05004a;
        public static final int secondary_text_default_material_light = 0x7f050050;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int compat_button_inset_horizontal_material = 0x7f06004b;
        public static final int compat_button_inset_vertical_material = 0x7f06004c;
        public static final int compat_button_padding_horizontal_material = 0x7f06004d;
        public static final int compat_button_padding_vertical_material = 0x7f06004e;
        public static final int compat_control_corner_material = 0x7f06004f;
        public static final int notification_action_icon_size = 0x7f060061;
        public static final int notification_action_text_size = 0x7f060062;
        public static final int notification_big_circle_margin = 0x7f060063;
        public static final int notification_content_margin_start = 0x7f060064;
        public static final int notification_large_icon_height = 0x7f060065;
        public static final int notification_large_icon_width = 0x7f060066;
        public static final int notification_main_column_padding_top = 0x7f060067;
        public static final int notification_media_narrow_margin = 0x7f060068;
        public static final int notification_right_icon_size = 0x7f060069;
        public static final int notification_right_side_padding_top = 0x7f06006a;
        public static final int notification_small_icon_background_padding = 0x7f06006b;
        public static final int notification_small_icon_size_as_large = 0x7f06006c;
        public static final int notification_subtext_size = 0x7f06006d;
        public static final int notification_top_pad = 0x7f06006e;
        public static final int notification_top_pad_large_text = 0x7f06006f;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int notification_action_background = 0x7f0700db;
        public static final int notification_bg = 0x7f0700dc;
        public static final int notification_bg_low = 0x7f0700dd;
        public static final int notification_bg_low_normal = 0x7f0700de;
        public static final int notification_bg_low_pressed = 0x7f0700df;
        public static final int notification_bg_normal = 0x7f0700e0;
        public static final int notification_bg_normal_pressed = 0x7f0700e1;
        public static final int notification_icon_background = 0x7f0700e2;
        public static final int notification_template_icon_bg = 0x7f0700e3;
        public static final int notification_template_icon_low_bg = 0x7f0700e4;
        public static final int notification_tile_bg = 0x7f0700e5;
        public static final int notify_panel_notification_icon_bg = 0x7f0700e6;
    }

    public static final class id {
        private id() {
        }

        public static final int action_container = 0x7f08000d;
        public static final int action_divider = 0x7f08000f;
        public static final int action_image = 0x7f080010;
        public static final int action_text = 0x7f080016;
        public static final int actions = 0x7f080017;
        public static final int async = 0x7f080021;
        public static final int blocking = 0x7f080024;
        public static final int chronometer = 0x7f08006d;
        public static final int dataBinding = 0x7f080075;
        public static final int forever = 0x7f080093;
        public static final int icon = 0x7f08009b;
        public static final int icon_group = 0x7f08009c;
        public static final int info = 0x7f08009f;
        public static final int italic = 0x7f0800a1;
        public static final int line1 = 0x7f0800a8;
        public static final int line3 = 0x7f0800a9;
        public static final int normal = 0x7f0800bb;
        public static final int notification_background = 0x7f0800bc;
        public static final int notification_main_column = 0x7f0800bd;
        public static final int notification_main_column_container = 0x7f0800be;
        public static final int right_icon = 0x7f0800d0;
        public static final int right_side = 0x7f0800d1;
        public static final int text = 0x7f0800f9;
        public static final int text2 = 0x7f0800fa;
        public static final int time = 0x7f0800fe;
        public static final int title = 0x7f0800ff;
    }

    public static final class integer {
        private integer() {
        }

        public static final int status_bar_notification_info_maxnum = 0x7f090004;
    }

    public static final class layout {
        private layout() {
        }

        public static final int notification_action = 0x7f0a0027;
        public static final int notification_action_tombstone = 0x7f0a0028;
        public static final int notification_template_custom_big = 0x7f0a0029;
        public static final int notification_template_icon_group = 0x7f0a002a;
        public static final int notification_template_part_chronometer = 0x7f0a002b;
        public static final int notification_template_part_time = 0x7f0a002c;
    }

    public static final class string {
        private string() {
        }

        public static final int status_bar_notification_info_overflow = 0x7f0d0029;
    }

    public static final class style {

        private style() {
        }

        public static final int TextAppearance_Compat_Notification = 0x7f0e00ec;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f0e00ed;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0e00ee;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f0e00ef;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f0e00f0;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f0e0159;
        public static final int Widget_Compat_NotificationActionText = 0x7f0e015a;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] FontFamily = {
                0x7F03008E, 0x7F03008F, 0x7F030090,
                0x7F030091, 0x7F030092, 0x7F030093
        };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        public static final int[] FontFamilyFont = {
                android.R.attr.font, android.R.attr.fontWeight,
                android.R.attr.fontStyle, android.R.attr.ttcIndex,
                android.R.attr.fontVariationSettings, 0x7F03008C,
                0x7F030094, 0x7F030095, 0x7F030096,
                0x7F030183
        };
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
    }
}

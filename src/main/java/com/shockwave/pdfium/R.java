package com.shockwave.pdfium;

public final class R {
    private R() {}

    public static final class attr {
        public static final int font = 2130903553;
        public static final int fontProviderAuthority = 2130903555;
        public static final int fontProviderCerts = 2130903556;
        public static final int fontProviderFetchStrategy = 2130903557;
        public static final int fontProviderFetchTimeout = 2130903558;
        public static final int fontProviderPackage = 2130903559;
        public static final int fontProviderQuery = 2130903560;
        public static final int fontStyle = 2130903562;
        public static final int fontWeight = 2130903564;

        private attr() {}
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;

        private bool() {}
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034709;
        public static final int notification_icon_bg_color = 2131034710;
        public static final int notification_material_background_media_default_color = 2131034711;
        public static final int primary_text_default_material_dark = 2131034717;
        public static final int ripple_material_light = 2131034724;
        public static final int secondary_text_default_material_dark = 2131034725;
        public static final int secondary_text_default_material_light = 2131034726;

        private color() {}
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099745;
        public static final int compat_button_inset_vertical_material = 2131099746;
        public static final int compat_button_padding_horizontal_material = 2131099747;
        public static final int compat_button_padding_vertical_material = 2131099748;
        public static final int compat_control_corner_material = 2131099749;
        public static final int notification_action_icon_size = 2131100255;
        public static final int notification_action_text_size = 2131100256;
        public static final int notification_big_circle_margin = 2131100257;
        public static final int notification_content_margin_start = 2131100258;
        public static final int notification_large_icon_height = 2131100259;
        public static final int notification_large_icon_width = 2131100260;
        public static final int notification_main_column_padding_top = 2131100261;
        public static final int notification_media_narrow_margin = 2131100262;
        public static final int notification_right_icon_size = 2131100263;
        public static final int notification_right_side_padding_top = 2131100264;
        public static final int notification_small_icon_background_padding = 2131100265;
        public static final int notification_small_icon_size_as_large = 2131100266;
        public static final int notification_subtext_size = 2131100267;
        public static final int notification_top_pad = 2131100268;
        public static final int notification_top_pad_large_text = 2131100269;

        private dimen() {}
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165521;
        public static final int notification_bg = 2131165522;
        public static final int notification_bg_low = 2131165523;
        public static final int notification_bg_low_normal = 2131165524;
        public static final int notification_bg_low_pressed = 2131165525;
        public static final int notification_bg_normal = 2131165526;
        public static final int notification_bg_normal_pressed = 2131165527;
        public static final int notification_icon_background = 2131165528;
        public static final int notification_template_icon_bg = 2131165529;
        public static final int notification_template_icon_low_bg = 2131165530;
        public static final int notification_tile_bg = 2131165531;
        public static final int notify_panel_notification_icon_bg = 2131165532;

        private drawable() {}
    }

    public static final class id {
        public static final int action0 = 2131230777;
        public static final int action_container = 2131230788;
        public static final int action_divider = 2131230790;
        public static final int action_image = 2131230791;
        public static final int action_text = 2131230797;
        public static final int actions = 2131230798;
        public static final int async = 2131230815;
        public static final int blocking = 2131230826;
        public static final int cancel_action = 2131230846;
        public static final int chronometer = 2131230874;
        public static final int end_padder = 2131230963;
        public static final int forever = 2131230990;
        public static final int icon = 2131231038;
        public static final int icon_group = 2131231039;
        public static final int info = 2131231132;
        public static final int italic = 2131231138;
        public static final int line1 = 2131231161;
        public static final int line3 = 2131231162;
        public static final int media_actions = 2131231198;
        public static final int normal = 2131231251;
        public static final int notification_background = 2131231257;
        public static final int notification_main_column = 2131231258;
        public static final int notification_main_column_container = 2131231259;
        public static final int right_icon = 2131231453;
        public static final int right_side = 2131231454;
        public static final int status_bar_latest_event_content = 2131231539;
        public static final int text = 2131231587;
        public static final int text2 = 2131231588;
        public static final int time = 2131231792;
        public static final int title = 2131231793;

        private id() {}
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131296260;
        public static final int status_bar_notification_info_maxnum = 2131296332;

        private integer() {}
    }

    public static final class layout {
        public static final int notification_action = 2131427487;
        public static final int notification_action_tombstone = 2131427488;
        public static final int notification_media_action = 2131427489;
        public static final int notification_media_cancel_action = 2131427490;
        public static final int notification_template_big_media = 2131427491;
        public static final int notification_template_big_media_custom = 2131427492;
        public static final int notification_template_big_media_narrow = 2131427493;
        public static final int notification_template_big_media_narrow_custom = 2131427494;
        public static final int notification_template_custom_big = 2131427495;
        public static final int notification_template_icon_group = 2131427496;
        public static final int notification_template_lines_media = 2131427497;
        public static final int notification_template_media = 2131427498;
        public static final int notification_template_media_custom = 2131427499;
        public static final int notification_template_part_chronometer = 2131427500;
        public static final int notification_template_part_time = 2131427501;

        private layout() {}
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131755202;

        private string() {}
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131820965;
        public static final int TextAppearance_Compat_Notification_Info = 2131820966;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131820967;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820968;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131820969;
        public static final int TextAppearance_Compat_Notification_Media = 2131820970;
        public static final int TextAppearance_Compat_Notification_Time = 2131820971;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131820972;
        public static final int TextAppearance_Compat_Notification_Title = 2131820973;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131820974;
        public static final int Widget_Compat_NotificationActionContainer = 2131821321;
        public static final int Widget_Compat_NotificationActionText = 2131821322;

        private style() {}
    }

    public static final class styleable {
        public static final int[] FontFamily = {2130903555, 2130903556, 2130903557, 2130903558, 2130903559, 2130903560,
                2130903561};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903553,
                2130903562, 2130903563, 2130903564, 2130904254};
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
        public static final int FontFamily_fontProviderSystemFontFamily = 6;

        private styleable() {}
    }
}

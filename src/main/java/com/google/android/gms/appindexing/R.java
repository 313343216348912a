package com.google.android.gms.appindexing;

public final class R {
    public static final class attr {
        public static final int buttonSize = 2130772617;
        public static final int circleCrop = 2130772451;
        public static final int colorScheme = 2130772618;
        public static final int imageAspectRatio = 2130772450;
        public static final int imageAspectRatioAdjust = 2130772449;
        public static final int scopeUris = 2130772619;
    }

    public static final class color {
        public static final int common_action_bar_splitter = 2131689673;
        public static final int common_google_signin_btn_text_dark = 2131689878;
        public static final int common_google_signin_btn_text_dark_default = 2131689674;
        public static final int common_google_signin_btn_text_dark_disabled = 2131689675;
        public static final int common_google_signin_btn_text_dark_focused = 2131689676;
        public static final int common_google_signin_btn_text_dark_pressed = 2131689677;
        public static final int common_google_signin_btn_text_light = 2131689879;
        public static final int common_google_signin_btn_text_light_default = 2131689678;
        public static final int common_google_signin_btn_text_light_disabled = 2131689679;
        public static final int common_google_signin_btn_text_light_focused = 2131689680;
        public static final int common_google_signin_btn_text_light_pressed = 2131689681;
        public static final int common_plus_signin_btn_text_dark = 2131689880;
        public static final int common_plus_signin_btn_text_dark_default = 2131689682;
        public static final int common_plus_signin_btn_text_dark_disabled = 2131689683;
        public static final int common_plus_signin_btn_text_dark_focused = 2131689684;
        public static final int common_plus_signin_btn_text_dark_pressed = 2131689685;
        public static final int common_plus_signin_btn_text_light = 2131689881;
        public static final int common_plus_signin_btn_text_light_default = 2131689686;
        public static final int common_plus_signin_btn_text_light_disabled = 2131689687;
        public static final int common_plus_signin_btn_text_light_focused = 2131689688;
        public static final int common_plus_signin_btn_text_light_pressed = 2131689689;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2130838060;
        public static final int common_google_signin_btn_icon_dark = 2130838061;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130838062;
        public static final int common_google_signin_btn_icon_dark_focused = 2130838063;
        public static final int common_google_signin_btn_icon_dark_normal = 2130838064;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130838065;
        public static final int common_google_signin_btn_icon_light = 2130838066;
        public static final int common_google_signin_btn_icon_light_disabled = 2130838067;
        public static final int common_google_signin_btn_icon_light_focused = 2130838068;
        public static final int common_google_signin_btn_icon_light_normal = 2130838069;
        public static final int common_google_signin_btn_icon_light_pressed = 2130838070;
        public static final int common_google_signin_btn_text_dark = 2130838071;
        public static final int common_google_signin_btn_text_dark_disabled = 2130838072;
        public static final int common_google_signin_btn_text_dark_focused = 2130838073;
        public static final int common_google_signin_btn_text_dark_normal = 2130838074;
        public static final int common_google_signin_btn_text_dark_pressed = 2130838075;
        public static final int common_google_signin_btn_text_light = 2130838076;
        public static final int common_google_signin_btn_text_light_disabled = 2130838077;
        public static final int common_google_signin_btn_text_light_focused = 2130838078;
        public static final int common_google_signin_btn_text_light_normal = 2130838079;
        public static final int common_google_signin_btn_text_light_pressed = 2130838080;
        public static final int common_ic_googleplayservices = 2130838081;
        public static final int common_plus_signin_btn_icon_dark = 2130838083;
        public static final int common_plus_signin_btn_icon_dark_disabled = 2130838084;
        public static final int common_plus_signin_btn_icon_dark_focused = 2130838085;
        public static final int common_plus_signin_btn_icon_dark_normal = 2130838086;
        public static final int common_plus_signin_btn_icon_dark_pressed = 2130838087;
        public static final int common_plus_signin_btn_icon_light = 2130838088;
        public static final int common_plus_signin_btn_icon_light_disabled = 2130838089;
        public static final int common_plus_signin_btn_icon_light_focused = 2130838090;
        public static final int common_plus_signin_btn_icon_light_normal = 2130838091;
        public static final int common_plus_signin_btn_icon_light_pressed = 2130838092;
        public static final int common_plus_signin_btn_text_dark = 2130838093;
        public static final int common_plus_signin_btn_text_dark_disabled = 2130838094;
        public static final int common_plus_signin_btn_text_dark_focused = 2130838095;
        public static final int common_plus_signin_btn_text_dark_normal = 2130838096;
        public static final int common_plus_signin_btn_text_dark_pressed = 2130838097;
        public static final int common_plus_signin_btn_text_light = 2130838098;
        public static final int common_plus_signin_btn_text_light_disabled = 2130838099;
        public static final int common_plus_signin_btn_text_light_focused = 2130838100;
        public static final int common_plus_signin_btn_text_light_normal = 2130838101;
        public static final int common_plus_signin_btn_text_light_pressed = 2130838102;
    }

    public static final class id {
        public static final int adjust_height = 2131820677;
        public static final int adjust_width = 2131820678;
        public static final int auto = 2131820647;
        public static final int dark = 2131820701;
        public static final int icon_only = 2131820699;
        public static final int light = 2131820702;
        public static final int none = 2131820605;
        public static final int normal = 2131820626;
        public static final int standard = 2131820606;
        public static final int wide = 2131820700;
        public static final int wrap_content = 2131820646;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131623943;
    }

    public static final class string {
        public static final int auth_google_play_services_client_facebook_display_name = 2131296774;
        public static final int auth_google_play_services_client_google_display_name = 2131296775;
        public static final int common_google_play_services_api_unavailable_text = 2131296273;
        public static final int common_google_play_services_enable_button = 2131296274;
        public static final int common_google_play_services_enable_text = 2131296275;
        public static final int common_google_play_services_enable_title = 2131296276;
        public static final int common_google_play_services_install_button = 2131296277;
        public static final int common_google_play_services_install_text_phone = 2131296278;
        public static final int common_google_play_services_install_text_tablet = 2131296279;
        public static final int common_google_play_services_install_title = 2131296280;
        public static final int common_google_play_services_invalid_account_text = 2131296281;
        public static final int common_google_play_services_invalid_account_title = 2131296282;
        public static final int common_google_play_services_network_error_text = 2131296283;
        public static final int common_google_play_services_network_error_title = 2131296284;
        public static final int common_google_play_services_notification_ticker = 2131296285;
        public static final int common_google_play_services_restricted_profile_text = 2131296286;
        public static final int common_google_play_services_restricted_profile_title = 2131296287;
        public static final int common_google_play_services_sign_in_failed_text = 2131296288;
        public static final int common_google_play_services_sign_in_failed_title = 2131296289;
        public static final int common_google_play_services_unknown_issue = 2131296290;
        public static final int common_google_play_services_unsupported_text = 2131296291;
        public static final int common_google_play_services_unsupported_title = 2131296292;
        public static final int common_google_play_services_update_button = 2131296293;
        public static final int common_google_play_services_update_text = 2131296294;
        public static final int common_google_play_services_update_title = 2131296295;
        public static final int common_google_play_services_updating_text = 2131296296;
        public static final int common_google_play_services_updating_title = 2131296297;
        public static final int common_google_play_services_wear_update_text = 2131296298;
        public static final int common_open_on_phone = 2131296299;
        public static final int common_signin_button_text = 2131296300;
        public static final int common_signin_button_text_long = 2131296301;
    }

    public static final class styleable {
        public static final int[] LoadingImageView = {2130772449, 2130772450, 2130772451};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = {2130772617, 2130772618, 2130772619};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}

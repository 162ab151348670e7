package com.unity3d.player.androidres;

public final class R {

    public static final class color {
        public static int app_icon_background = 2131099677;
        public static int notify_icon_color = 2131100406;
        public static int staticSplashScreenBackgroundColor = 2131100421;

        private color() {}
    }
    public static final class drawable {
        public static int notify_icon_big = 2131231082;
        public static int notify_icon_small = 2131231083;

        private drawable() {}
    }
    public static final class id {
        public static int unitySurfaceView = 2131362402;

        private id() {}
    }
    public static final class mipmap {
        public static int app_icon = 2131689472;
        public static int app_icon_foreground = 2131689473;
        public static int app_icon_round = 2131689474;

        private mipmap() {}
    }
    public static final class string {
        public static int FreeformWindowOrientation_landscape = 2131886087;
        public static int FreeformWindowOrientation_portrait = 2131886088;
        public static int FreeformWindowSize_maximize = 2131886089;
        public static int FreeformWindowSize_phone = 2131886090;
        public static int FreeformWindowSize_tablet = 2131886091;
        public static int app_name = 2131886128;
        public static int facebook_app_id = 2131886212;
        public static int facebook_client_token = 2131886213;
        public static int facebook_login_protocol_scheme = 2131886214;
        public static int permission_RECORD_AUDIO = 2131886376;
        public static int permission_WRITE_EXTERNAL_STORAGE = 2131886377;
        public static int permission_popup_content = 2131886378;
        public static int permission_popup_title = 2131886379;
        public static int tryAgain = 2131886392;

        private string() {}
    }
    public static final class style {
        public static int BaseUnityGameActivityTheme = 2131951898;
        public static int BaseUnityGameActivityTheme_Translucent = 2131951899;
        public static int BaseUnityTheme = 2131951900;
        public static int UnityThemeSelector = 2131952375;
        public static int UnityThemeSelector_Translucent = 2131952376;

        private style() {}
    }
    public static final class xml {
        public static int backup_rules_11 = 2132082690;
        public static int backup_rules_12 = 2132082691;
        public static int game_mode_config = 2132082694;
        public static int game_provider_paths = 2132082695;

        private xml() {}
    }

    private R() {}
}

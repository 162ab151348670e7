package com.zalmetec.mobile.unity;

public final class R {
    private R() {
    }

    public final static class string {
        private string() {
        }

        public static int app_name = 0x7f120030;
        public static int game_view_content_description = 0x7f120092;
        public static int permission_RECORD_AUDIO = 0x7f120128;
        public static int permission_WRITE_EXTERNAL_STORAGE = 0x7f120129;
        public static int permission_popup_content = 0x7f12012a;
        public static int permission_popup_title = 0x7f12012b;
        public static int tryAgain = 0x7f120138;
    }

    public final static class style {
        private style() {
        }

        public static int UnityThemeSelector = 0x7f1302f7;
    }
}

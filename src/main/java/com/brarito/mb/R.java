package com.brarito.mb;

public final class R {
    private R() {}

    static public final class drawable {
        private drawable() {}

        public static int app_banner = 2131230839;
    }

    static public final class mipmap {
        private mipmap() {}

        public static int app_icon = 2131689472;
        public static int app_icon_round = 2131689474;
    }

    static public final class string {
        private string() {}

        public static int app_name = 2131886128;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131886149;
        public static int gcm_defaultSenderId = 2131886227;
        public static int google_api_key = 2131886231;
        public static int google_app_id = 2131886232;
        public static int google_crash_reporting_api_key = 2131886233;
        public static int google_storage_bucket = 2131886234;
        public static int project_id = 2131886380;
    }
}

package com.dalrolia.itc.its;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int dialog_slide_left_to_right = 2130771996;
        public static int dialog_slide_right_to_left = 2130771997;
        public static int scale_down = 2130772012;
        public static int scale_up = 2130772013;
    }

    public static final class attr {
        private attr() {}

        public static int tabSelectedTextColor = 2130969638;
        public static int tabTextColor = 2130969641;
    }

    public static final class color {
        private color() {}

        public static int contentTextColor = 2131099731;
        public static int toolbarColor = 2131100428;
        public static int toolbarTextColor = 2131100429;
        public static int toolbarTextSelectedColor = 2131100430;
    }

    public static final class dimen {
        private dimen() {}

        public static int dialog_border_width = 2131165344;
        public static int dialog_corner_radius = 2131165345;
    }

    public static final class drawable {
        private drawable() {}

        public static int bg_p_layout = 2131230842;
        public static int bottom_sheet_background = 2131230843;
        public static int btn1_p_layout = 2131230844;
        public static int btn2_p_layout = 2131230845;
        public static int btn3_p_layout = 2131230846;
        public static int btn_task_action_claim = 2131230855;
        public static int btn_task_action_claimed = 2131230856;
        public static int btn_task_action_go = 2131230857;
        public static int cardlog_p_layout = 2131230858;
        public static int circular_blue = 2131230859;
        public static int circular_progress_bar = 2131230860;
        public static int circular_shape = 2131230861;
        public static int dialog_gradient_background = 2131230915;
        public static int dialog_left_radius_corners = 2131230916;
        public static int dialog_listitem_img_rounded_corners = 2131230917;
        public static int dialog_listitem_rounded_corners = 2131230918;
        public static int dialog_notification_read_corners = 2131230919;
        public static int dialog_notification_unread_corners = 2131230920;
        public static int dialog_p_layout = 2131230921;
        public static int dialog_reward_button_corner = 2131230922;
        public static int gss_close_black = 2131230930;
        public static int gss_com_facebook_close = 2131230932;
        public static int gss_gosu_logo = 2131230933;
        public static int gss_ic_circle = 2131230935;
        public static int gss_ic_circle_left = 2131230936;
        public static int gss_ic_circle_right = 2131230937;
        public static int gss_ic_email = 2131230938;
        public static int gss_ic_eye = 2131230939;
        public static int gss_ic_eye_focus = 2131230940;
        public static int gss_ic_fb = 2131230941;
        public static int gss_ic_fl_close = 2131230942;
        public static int gss_ic_fl_fanpage = 2131230943;
        public static int gss_ic_fl_gift = 2131230944;
        public static int gss_ic_fl_gosu = 2131230945;
        public static int gss_ic_fl_line = 2131230946;
        public static int gss_ic_fl_new = 2131230947;
        public static int gss_ic_fl_public = 2131230948;
        public static int gss_ic_fl_setting = 2131230949;
        public static int gss_ic_fl_video = 2131230950;
        public static int gss_ic_gg = 2131230951;
        public static int gss_ic_key = 2131230952;
        public static int gss_ic_pass = 2131230953;
        public static int gss_ic_phone = 2131230954;
        public static int gss_ic_serial = 2131230955;
        public static int gss_ic_tk_back = 2131230956;
        public static int gss_ic_tk_back1 = 2131230957;
        public static int gss_ic_tk_edit = 2131230958;
        public static int gss_ic_tk_email = 2131230959;
        public static int gss_ic_tk_lock = 2131230960;
        public static int gss_ic_tk_phone = 2131230961;
        public static int gss_ic_tk_user = 2131230962;
        public static int gss_ic_user = 2131230963;
        public static int gss_sound_no = 2131230964;
        public static int gss_sound_yes = 2131230965;
        public static int ic_complete = 2131230975;
        public static int ic_khaosat = 2131230977;
        public static int ic_new = 2131230985;
        public static int ic_task_complete = 2131230987;
        public static int its_icon_back = 2131230988;
        public static int its_icon_checked = 2131230989;
        public static int its_icon_close = 2131230990;
        public static int its_icon_completed = 2131230991;
        public static int its_icon_gift = 2131230992;
        public static int its_icon_giftopened = 2131230993;
        public static int its_icon_image = 2131230994;
        public static int its_icon_info = 2131230995;
        public static int its_icon_loading = 2131230996;
        public static int its_icon_new = 2131230997;
        public static int its_icon_nodata = 2131230998;
        public static int its_icon_task = 2131230999;
        public static int its_icon_video = 2131231000;
        public static int its_icon_viewmore = 2131231001;
        public static int its_news_icondefault = 2131231002;
        public static int reward_icon_style = 2131231085;
        public static int thumb_html = 2131231087;
        public static int thumb_image = 2131231088;
        public static int thumb_inappevent = 2131231089;
        public static int thumb_survey = 2131231090;
        public static int thumb_video = 2131231091;
    }

    public static final class font {
        private font() {}

        public static int dialog_list_item = 2131296256;
    }

    public static final class id {
        private id() {}

        public static int back_button = 2131361883;
        public static int bannerdialog_closeButton = 2131361884;
        public static int bannerdialog_contentImageView = 2131361885;
        public static int bannerdialog_progressBar = 2131361886;
        public static int bannerdialog_remaining_id = 2131361887;
        public static int btnCloseContainer = 2131361905;
        public static int buttonAction = 2131361907;
        public static int detailsContainer = 2131361977;
        public static int dialog_html_wrap_close = 2131361981;
        public static int dialog_html_wrap_more_info = 2131361982;
        public static int dialog_html_wrapcontent_close = 2131361983;
        public static int dialog_html_wrapcontent_more_info = 2131361984;
        public static int fragmentContentWrapper = 2131362037;
        public static int htmldialog_closebutton = 2131362055;
        public static int htmldialog_more_info_textview = 2131362056;
        public static int htmldialog_textview = 2131362057;
        public static int htmldialog_webview = 2131362058;
        public static int imageReward = 2131362066;
        public static int ivEmptyViewIcon = 2131362077;
        public static int ivloadingIcon = 2131362078;
        public static int lLItem = 2131362081;
        public static int layoutItemTask = 2131362085;
        public static int llEmptyView = 2131362095;
        public static int llInfoView = 2131362096;
        public static int lvItemList = 2131362100;
        public static int news_back_button = 2131362175;
        public static int news_bottom = 2131362176;
        public static int news_content = 2131362177;
        public static int news_date = 2131362178;
        public static int news_detail = 2131362179;
        public static int news_image = 2131362180;
        public static int news_title = 2131362181;
        public static int news_view_more_button = 2131362182;
        public static int notificaion_cond_label = 2131362188;
        public static int notificaion_detail = 2131362189;
        public static int notificaion_image = 2131362190;
        public static int notificaion_more_info = 2131362191;
        public static int notificaion_time = 2131362192;
        public static int notificaion_title = 2131362193;
        public static int notification_closeButton = 2131362195;
        public static int notification_wrap_box = 2131362198;
        public static int reward_btn_ok = 2131362229;
        public static int reward_detail = 2131362230;
        public static int reward_image = 2131362231;
        public static int reward_title = 2131362232;
        public static int reward_wrap_box = 2131362233;
        public static int rewarddialog_close = 2131362234;
        public static int rewarddialog_detail = 2131362235;
        public static int rewarddialog_icon = 2131362236;
        public static int rewarddialog_logo = 2131362237;
        public static int rewarddialog_title = 2131362238;
        public static int survey_closebutton = 2131362326;
        public static int survey_webview = 2131362327;
        public static int swipe_refresh_layout = 2131362328;
        public static int tabLayout = 2131362329;
        public static int tabtasklist_tablayout = 2131362331;
        public static int tabtasklist_viewpager = 2131362332;
        public static int toolbar = 2131362367;
        public static int tvDescription = 2131362379;
        public static int tvEmptyViewLabel = 2131362380;
        public static int tvFormImage = 2131362381;
        public static int tvGiftImage = 2131362384;
        public static int tvGiftTitle = 2131362385;
        public static int tvImage = 2131362386;
        public static int tvImageCompletedTick = 2131362387;
        public static int tvImageNewTick = 2131362388;
        public static int tvImageTick = 2131362389;
        public static int tvRewardDescription = 2131362392;
        public static int tvRewardDescriptionLabel = 2131362393;
        public static int tvRewardPopupHeaderLabel = 2131362394;
        public static int tvRewardTitle = 2131362395;
        public static int tvTime = 2131362397;
        public static int tvTitle = 2131362398;
        public static int viewPager = 2131362408;
        public static int wrapGift = 2131362423;
        public static int wrap_dialog_banner_image = 2131362426;
        public static int wrap_dialog_proccess = 2131362427;
    }

    public static final class layout {
        private layout() {}

        public static int dialog_item_notification = 2131558453;
        public static int dialog_item_task = 2131558454;
        public static int dialog_main_view = 2131558456;
        public static int dialog_reward_new = 2131558458;
        public static int dialog_reward_popup = 2131558459;
        public static int dialog_tasks = 2131558460;
        public static int fragment_content_list = 2131558462;
        public static int html_dialog = 2131558463;
        public static int image_banner_dialog = 2131558464;
        public static int news_dialog = 2131558522;
        public static int notification_dialog = 2131558525;
        public static int reward_dialog = 2131558539;
        public static int survey_dialog = 2131558544;
        public static int tab_tasklist_dialog = 2131558545;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131886128;
        public static int dummy_date = 2131886199;
        public static int dummy_email = 2131886200;
        public static int dummy_name = 2131886201;
        public static int dummy_tags = 2131886202;
        public static int dummy_title = 2131886203;
        public static int err_idate = 2131886205;
        public static int err_update_failed = 2131886206;
        public static int lorem_ipsum = 2131886268;
        public static int menu_profile = 2131886306;
        public static int news_title = 2131886370;
        public static int read_more = 2131886381;
        public static int reward_txt_header = 2131886382;
        public static int title_list_task = 2131886390;
        public static int title_profile = 2131886391;
    }

    public static final class style {
        private style() {}

        public static int Base_Theme_Tasklist = 2131951730;
        public static int CustomBottomSheetDialog = 2131951904;
        public static int CustomDialog = 2131951905;
        public static int FullScreenDialogStyle = 2131951906;
        public static int MyCustomTabText = 2131951941;
        public static int MyTabLayoutTextAppearance = 2131951942;
        public static int NotificationDialogStyle = 2131951943;
        public static int Theme_Tasklist = 2131952262;
        public static int ToolbarTheme = 2131952374;
        public static int YourAnimationStyle = 2131952751;
        public static int YourTextAppearance = 2131952752;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] TaskCustomTabLayout = {
            com.dalrolia.itc.its.R.attr.tabSelectedTextColor, 
            com.dalrolia.itc.its.R.attr.tabTextColor
        };
        public static int TaskCustomTabLayout_tabSelectedTextColor = 0;
        public static int TaskCustomTabLayout_tabTextColor = 1;
    }
}

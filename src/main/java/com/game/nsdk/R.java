package com.game.nsdk;

public final class R {

    private R() {
    }

    public static final class layout {
        public static int custom_alert_dialog = 2131558436;
        public static int dialog_main = 2131558455;
        public static int dialog_pay = 2131558457;

        private layout() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132082689;

        private xml() {
        }
    }

    public static final class color {
        public static int color_bg = 2131099701;
        public static int color_black = 2131099702;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg_p_layout = 2131230842;
        public static int btn1_p_layout = 2131230844;
        public static int btn2_p_layout = 2131230845;
        public static int btn3_p_layout = 2131230846;
        public static int close = 2131230862;
        public static int eye_close_2 = 2131230923;
        public static int eye_open_2 = 2131230924;
        public static int gss_btn_back_normal = 2131230929;
        public static int gss_close_black = 2131230930;
        public static int gss_close_nofocus = 2131230931;
        public static int gss_com_facebook_close = 2131230932;
        public static int gss_gosu_logo = 2131230933;
        public static int gss_ic_birthday = 2131230934;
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

        private drawable() {
        }
    }

    public static final class id {
        public static int back_button = 2131361883;
        public static int dialog_button_main = 2131361979;
        public static int dialog_header = 2131361980;
        public static int dialog_message = 2131361985;
        public static int ivClose = 2131362076;
        public static int lnLayout = 2131362097;
        public static int lnWrap1 = 2131362098;
        public static int lnWrapWallet = 2131362099;
        public static int mDialog = 2131362102;
        public static int rlPayG = 2131362243;
        public static int rlPayIAP = 2131362244;
        public static int rlTop = 2131362245;
        public static int rlWalletBT = 2131362246;
        public static int tvG1 = 2131362382;
        public static int tvG3 = 2131362383;
        public static int tvPrice = 2131362390;
        public static int tvPriceTT = 2131362391;
        public static int tvSoDuVi = 2131362396;
        public static int tvWallet = 2131362399;

        private id() {
        }
    }

    public static final class string {
        public static int btn_close = 2131886136;
        public static int btn_scope_verify = 2131886137;
        public static int enter_code_otp = 2131886204;
        public static int lbl_active = 2131886238;
        public static int lbl_active_id = 2131886239;
        public static int lbl_bind = 2131886240;
        public static int lbl_bind_account = 2131886241;
        public static int lbl_birthday = 2131886242;
        public static int lbl_change_password = 2131886243;
        public static int lbl_email = 2131886244;
        public static int lbl_forgot_password = 2131886245;
        public static int lbl_forgot_password2 = 2131886246;
        public static int lbl_id = 2131886247;
        public static int lbl_login = 2131886248;
        public static int lbl_login_facebook = 2131886249;
        public static int lbl_login_google = 2131886250;
        public static int lbl_login_id = 2131886251;
        public static int lbl_logout = 2131886252;
        public static int lbl_new_id = 2131886253;
        public static int lbl_opt = 2131886254;
        public static int lbl_opt_code = 2131886255;
        public static int lbl_otp_code_invalid = 2131886256;
        public static int lbl_password = 2131886257;
        public static int lbl_password_confirm = 2131886258;
        public static int lbl_password_new = 2131886259;
        public static int lbl_phonenumber = 2131886260;
        public static int lbl_play_guest = 2131886261;
        public static int lbl_recovery_password = 2131886262;
        public static int lbl_refresh_code = 2131886263;
        public static int lbl_register = 2131886264;
        public static int lbl_resend = 2131886265;
        public static int lbl_submit = 2131886266;
        public static int lbl_welcome = 2131886267;
        public static int txt_alert = 2131886393;
        public static int txt_amount = 2131886394;
        public static int txt_balance_w = 2131886395;
        public static int txt_change_email = 2131886396;
        public static int txt_error = 2131886397;
        public static int txt_error_ACACx201 = 2131886398;
        public static int txt_error_ACACx202 = 2131886399;
        public static int txt_error_ACACx203 = 2131886400;
        public static int txt_error_COMNx001 = 2131886401;
        public static int txt_error_COMNx002 = 2131886402;
        public static int txt_error_COMNx003 = 2131886403;
        public static int txt_error_COMNx005 = 2131886404;
        public static int txt_error_COMNx302 = 2131886405;
        public static int txt_error_COMNx303 = 2131886406;
        public static int txt_error_COMNx304 = 2131886407;
        public static int txt_error_COMNx305 = 2131886408;
        public static int txt_error_COMNx500 = 2131886409;
        public static int txt_error_COMNx999 = 2131886410;
        public static int txt_error_DELAx201 = 2131886411;
        public static int txt_error_FIAPx201 = 2131886412;
        public static int txt_error_FIAPx202 = 2131886413;
        public static int txt_error_FIAPx203 = 2131886414;
        public static int txt_error_FIAPx204 = 2131886415;
        public static int txt_error_GPROx201 = 2131886416;
        public static int txt_error_IAPIx201 = 2131886417;
        public static int txt_error_IAPIx202 = 2131886418;
        public static int txt_error_IAPIx203 = 2131886419;
        public static int txt_error_IAPIx204 = 2131886420;
        public static int txt_error_IAPIx205 = 2131886421;
        public static int txt_error_LBATx201 = 2131886422;
        public static int txt_error_LBATx202 = 2131886423;
        public static int txt_error_LGINx201 = 2131886424;
        public static int txt_error_LGINx202 = 2131886425;
        public static int txt_error_LGINx203 = 2131886426;
        public static int txt_error_LGINx205 = 2131886427;
        public static int txt_error_LGOTx201 = 2131886428;
        public static int txt_error_LIACx201 = 2131886429;
        public static int txt_error_LIACx202 = 2131886430;
        public static int txt_error_LIACx203 = 2131886431;
        public static int txt_error_LIACx204 = 2131886432;
        public static int txt_error_RBOSx201 = 2131886433;
        public static int txt_error_RBOSx202 = 2131886434;
        public static int txt_error_RBOSx203 = 2131886435;
        public static int txt_error_RBOSx204 = 2131886436;
        public static int txt_error_REGIx201 = 2131886437;
        public static int txt_error_REGIx202 = 2131886438;
        public static int txt_error_REPRx201 = 2131886439;
        public static int txt_error_REPRx202 = 2131886440;
        public static int txt_error_REPRx203 = 2131886441;
        public static int txt_error_REPSx201 = 2131886442;
        public static int txt_error_REPSx202 = 2131886443;
        public static int txt_error_ROTPx201 = 2131886444;
        public static int txt_error_RQACx202 = 2131886445;
        public static int txt_error_RQACx203 = 2131886446;
        public static int txt_error_RQACx303 = 2131886447;
        public static int txt_error_SINTx201 = 2131886448;
        public static int txt_error_SINTx202 = 2131886449;
        public static int txt_error_SINTx305 = 2131886450;
        public static int txt_error_VBOSx202 = 2131886451;
        public static int txt_error_VBOSx203 = 2131886452;
        public static int txt_error_content_1 = 2131886453;
        public static int txt_error_content_10 = 2131886454;
        public static int txt_error_content_11 = 2131886455;
        public static int txt_error_content_12 = 2131886456;
        public static int txt_error_content_13 = 2131886457;
        public static int txt_error_content_14 = 2131886458;
        public static int txt_error_content_15 = 2131886459;
        public static int txt_error_content_16 = 2131886460;
        public static int txt_error_content_17 = 2131886461;
        public static int txt_error_content_18 = 2131886462;
        public static int txt_error_content_19 = 2131886463;
        public static int txt_error_content_2 = 2131886464;
        public static int txt_error_content_20 = 2131886465;
        public static int txt_error_content_21 = 2131886466;
        public static int txt_error_content_22 = 2131886467;
        public static int txt_error_content_23 = 2131886468;
        public static int txt_error_content_24 = 2131886469;
        public static int txt_error_content_25 = 2131886470;
        public static int txt_error_content_26 = 2131886471;
        public static int txt_error_content_27 = 2131886472;
        public static int txt_error_content_28 = 2131886473;
        public static int txt_error_content_29 = 2131886474;
        public static int txt_error_content_3 = 2131886475;
        public static int txt_error_content_30 = 2131886476;
        public static int txt_error_content_31 = 2131886477;
        public static int txt_error_content_32 = 2131886478;
        public static int txt_error_content_4 = 2131886479;
        public static int txt_error_content_5 = 2131886480;
        public static int txt_error_content_501 = 2131886481;
        public static int txt_error_content_502 = 2131886482;
        public static int txt_error_content_503 = 2131886483;
        public static int txt_error_content_504 = 2131886484;
        public static int txt_error_content_505 = 2131886485;
        public static int txt_error_content_506 = 2131886486;
        public static int txt_error_content_507 = 2131886487;
        public static int txt_error_content_508 = 2131886488;
        public static int txt_error_content_509 = 2131886489;
        public static int txt_error_content_510 = 2131886490;
        public static int txt_error_content_511 = 2131886491;
        public static int txt_error_content_512 = 2131886492;
        public static int txt_error_content_6 = 2131886493;
        public static int txt_error_content_7 = 2131886494;
        public static int txt_error_content_8 = 2131886495;
        public static int txt_error_content_9 = 2131886496;
        public static int txt_iap_payment = 2131886497;
        public static int txt_iap_payment_w = 2131886498;
        public static int txt_input_email_label = 2131886499;
        public static int txt_invalid = 2131886500;
        public static int txt_link_account_alert = 2131886501;
        public static int txt_link_account_success = 2131886502;
        public static int txt_scope_age_req = 2131886503;
        public static int txt_scope_alert_detail = 2131886504;
        public static int txt_show_1 = 2131886505;
        public static int txt_show_2 = 2131886506;
        public static int txt_show_3 = 2131886507;
        public static int txt_show_4 = 2131886508;
        public static int txt_show_5 = 2131886509;
        public static int txt_show_6 = 2131886510;
        public static int txt_show_7 = 2131886511;
        public static int txt_show_8 = 2131886512;
        public static int txt_success_content_1 = 2131886513;
        public static int txt_term_of_service = 2131886514;
        public static int validation_age_req_gt18 = 2131886515;
        public static int validation_cid_req = 2131886516;
        public static int validation_email_req = 2131886517;
        public static int validation_phone_req = 2131886518;

        private string() {
        }
    }
}

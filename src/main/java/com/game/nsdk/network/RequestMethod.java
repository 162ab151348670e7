/*
 * BaseRequest takes one of these per request; LoginDialog sends Login and Register.
 */
package com.game.nsdk.network;

/**
 * The gateway call a gamo.obf.BaseRequest request makes.
 */
public enum RequestMethod {
    InstallGameLog, OpenGameLog, Login, Register, LinkAccount, RequestActive, ActiveAccount, Logout,
    RecoveryPasswordRequest, RecoveryPasswordSubmit, IAPInit, FinalizeIAP, GetProfile, LoginByAccessToken, SdkInit,
    ResendOTP
}

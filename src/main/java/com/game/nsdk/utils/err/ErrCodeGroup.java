/*
 * Lists the SDK calls an error code can belong to, one constant per request from init through game
 * logs, login, account recovery and purchase.
 */
package com.game.nsdk.utils.err;

/**
 * The call an error code belongs to; gamo.obf.ErrorMessageBuilder maps each group to its message prefix.
 */
public enum ErrCodeGroup {
    Common, SdkInit, InstallGameLog, OpenGameLog, Register, Login, LoginByAccessToken, GetProfile, LinkAccount,
    ActiveAccount, RequestActive, RecoveryPasswordRequest, RecoveryPasswordSubmit, ResendOTP, Logout, IAPInit,
    FinalizeIAP
}

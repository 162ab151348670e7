/*
 * Two kinds of one-time code; each value selects its flow.
 */
package com.game.nsdk.javaenum;

/**
 * What a one-time code confirms: a new account or e-mail, or a password recovery.
 */
public enum GameOtpType {
    REGISTER_OTP, REVOVERY_PASSWORD_OPT
}

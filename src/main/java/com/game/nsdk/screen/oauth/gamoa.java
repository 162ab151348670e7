package com.game.nsdk.screen.oauth;

import android.app.Dialog;
import android.content.Context;

import com.game.nsdk.inteface.IGameOauthListener;
import com.game.nsdk.javaenum.GameOtpType;

/**
 * One-time code dialog for a transaction: a new account or e-mail (REGISTER_OTP) or a password
 * recovery.
 */
public class gamoa extends Dialog {
    final Context context;
    final IGameOauthListener listener;
    final String transactionId;
    final GameOtpType otpType;
    final gamoa.gamoi verifyListener;

    public gamoa(Context context, IGameOauthListener listener, String transactionId, GameOtpType otpType, gamoa.gamoi verifyListener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.transactionId = transactionId;
        this.otpType = otpType;
        this.verifyListener = verifyListener;
        // Forgot password, register, and e-mail verification by one-time code
    }

    /**
     * Told the message of a failed e-mail verification.
     */
    public interface gamoi {
        void gamoa(String message);
    }
}

/*
 * A non-cancelable greeting whose message is SdkConfig.userName as it stands when the dialog is
 * built, so the name must be set before construction.
 */
package com.game.nsdk.screen.oauth;

import android.app.AlertDialog;
import android.content.Context;

import com.game.nsdk.R;
import com.game.nsdk.inteface.IGameOauthListener;

import gamo.obf.SdkConfig;

/**
 * Welcome dialog: greets the account, and when its countdown ends (LoginCountDownTimer) reports the
 * login to its listener and closes.
 */
public class WelcomeDialog extends AlertDialog {
    final Context context;
    final IGameOauthListener listener;

    public WelcomeDialog(Context context, IGameOauthListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        setTitle(context.getString(R.string.lbl_welcome));
        setMessage(SdkConfig.userName);
        setCancelable(false);
    }

    @Override
    public void show() {
        super.show();
        // Started on every show() with 3000 ms in total and a 1000 ms step, so the greeting lasts
        // about three seconds; setCancelable(false) keeps it from being closed earlier.
        new LoginCountDownTimer(this, 3000, 1000).start();
    }
}

/*
 * A CountDownTimer that does nothing on each tick and, when time runs out, hands
 * SdkConfig.loginResult to the owning WelcomeDialog's listener and then dismisses that dialog.
 */
package com.game.nsdk.screen.oauth;

import android.app.Activity;
import android.os.CountDownTimer;

import gamo.obf.SdkConfig;

class LoginCountDownTimer extends CountDownTimer {
    final WelcomeDialog owner;

    public LoginCountDownTimer(final WelcomeDialog owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        ((Activity) owner.context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                owner.listener.onLoginSuccess(SdkConfig.loginResult);
                owner.dismiss();
            }
        });
    }
}

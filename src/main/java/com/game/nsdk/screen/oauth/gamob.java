package com.game.nsdk.screen.oauth;

import androidx.fragment.app.DialogFragment;

import com.game.nsdk.inteface.IGameOauthListener;

import gamo.obf.gamos;

/**
 * Change-email dialog of the e-mail verification scope.
 */
public class gamob extends DialogFragment {
    String email;
    IGameOauthListener listener;
    gamos scopeListener;
    gamob.gamob_2 emailListener;

    public static gamob gamoa(String email, IGameOauthListener listener, gamos scopeListener, gamob.gamob_2 emailListener) {
        gamob dialog = new gamob();
        dialog.email = email;
        dialog.listener = listener;
        dialog.scopeListener = scopeListener;
        dialog.emailListener = emailListener;
        // Forgot password, register, and e-mail verification by one-time code
        return dialog;
    }

    /**
     * Told the new e-mail (gamoa(String)) or that the dialog was closed (gamoa()).
     */
    public interface gamob_2 {
        void gamoa(String newEmail);

        void gamoa();
    }
}

/*
 * Stand-in for Facebook Login's LoginManager: logInWithReadPermissions starts the login screen for
 * a result; registerCallback reads that result through the CallbackManager (the account the user
 * chose: extras "id" and "token"; a cancelled result has none); logOut has no session to end.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {

    /** The Facebook SDK's request code of its login screen. */
    static final int REQUEST_CODE = 64206;

    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * Permissions are not checked here. Facebook's LoginManager throws FacebookException when a
     * publish or manage permission is asked for read.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent("com.facebook.LOGIN")
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions)), REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK) {
                callback.onCancel();
            } else if (data == null || data.getStringExtra("id") == null) {
                callback.onError(new FacebookException("The login gave no account"));
            } else {
                callback.onSuccess(new LoginResult(new AccessToken(data.getStringExtra("token"), data.getStringExtra("id"))));
            }
        });
    }

    public void logOut() {
    }
}

/*
 * Login listener: a JSON object on success, an error, or a logout.
 */
package com.game.nsdk.inteface;

import org.json.JSONObject;

public interface IGameOauthListener {
    void onLoginSuccess(JSONObject object);

    void onError();

    void onLogout();
}

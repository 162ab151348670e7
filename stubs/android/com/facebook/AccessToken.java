/*
 * Stand-in for the Facebook SDK's AccessToken: the token a login gave and the user it is for.
 */
package com.facebook;

public class AccessToken {

    private final String token, userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}

/*
 * Stand-in for Facebook Login's LoginManager: logOut counts each log-out.
 */
package com.facebook.login;

public class LoginManager {

    public static int logOuts;

    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logOut() {
        synchronized (LoginManager.class) {
            logOuts++;
        }
    }
}

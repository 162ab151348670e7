/*
 * Stand-in for Firebase's FirebaseApp: initializeApp makes the app on the first call and answers
 * the same app afterwards.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    public static FirebaseApp instance;

    private FirebaseApp() {
    }

    /**
     * Never null here; Firebase's initializeApp gives null when the app's resources hold no
     * Firebase options.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}

/*
 * Stand-in for Firebase Crashlytics: keeps the user id, log lines, custom keys and recorded
 * exceptions, instead of sending reports.
 */
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {

    public static String userId;
    public static final List<String> logs = Collections.synchronizedList(new ArrayList<String>());
    public static final Map<String, String> customKeys = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    public static final List<Throwable> exceptions = Collections.synchronizedList(new ArrayList<Throwable>());

    private static FirebaseCrashlytics instance;

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void log(String message) {
        logs.add(message);
    }

    public void setCustomKey(String key, String value) {
        // Unlimited here; Crashlytics keeps at most 64 custom keys.
        customKeys.put(key, value);
    }

    public void recordException(Throwable throwable) {
        // A null throwable is kept; Crashlytics ignores null.
        exceptions.add(throwable);
    }
}

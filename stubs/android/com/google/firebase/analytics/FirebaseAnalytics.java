/*
 * Stand-in for Firebase Analytics: keeps each logged event (name and its parameters, as
 * "name {key=value, ...}" with keys sorted) instead of sending them; the user id is dropped.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseAnalytics {

    public static class Event {
        public static final String LOGIN = "login";
    }

    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Keeps any name; Firebase drops events whose name is not 1 to 40 letters, digits or
     * underscores.
     */
    public void logEvent(String name, Bundle params) {
        Map<String, Object> values = new TreeMap<String, Object>();
        if (params != null) {
            for (String key : params.keySet()) {
                values.put(key, params.get(key));
            }
        }
        events.add(name + " " + values);
    }

    public void setUserId(String id) {
    }
}

/*
 * Stand-in for Firebase Cloud Messaging: issues one registration token and keeps it, and keeps the
 * subscribed topics. A topic name outside [a-zA-Z0-9_.~%-]{1,900} fails the task.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class FirebaseMessaging {

    public static String token;
    public static final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<String>());

    private static FirebaseMessaging instance;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        synchronized (FirebaseMessaging.class) {
            if (token == null) {
                // 32 hex digits, much shorter than the tokens FCM issues.
                token = UUID.randomUUID().toString().replace("-", "");
            }
            return Tasks.forResult(token);
        }
    }

    public Task<Void> subscribeToTopic(String topic) {
        if (!isTopic(topic)) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        topics.add(topic);
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        if (!isTopic(topic)) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        topics.remove(topic);
        return Tasks.forResult(null);
    }

    private static boolean isTopic(String topic) {
        // A "/topics/" prefix fails here; FCM strips it before checking the name.
        return topic != null && topic.matches("[a-zA-Z0-9_.~%-]{1,900}");
    }
}

/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage: a received message and its notification
 * body; Firebase Messaging makes these, and nothing here receives one.
 */
package com.google.firebase.messaging;

public class RemoteMessage {

    public static class Notification {

        private String body;

        public String getBody() {
            return body;
        }
    }

    private Notification notification;

    public Notification getNotification() {
        // Always null here, as nothing sets the field.
        return notification;
    }
}

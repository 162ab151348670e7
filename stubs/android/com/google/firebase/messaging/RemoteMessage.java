/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage: a received message, built by the tests and
 * the start from its notification body; a null body makes a data-only message (no notification).
 */
package com.google.firebase.messaging;

public class RemoteMessage {

    public static class Notification {

        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }

    private final Notification notification;

    public RemoteMessage(String body) {
        this.notification = body == null ? null : new Notification(body);
    }

    public Notification getNotification() {
        return notification;
    }
}

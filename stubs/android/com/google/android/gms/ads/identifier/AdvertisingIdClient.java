/*
 * Stand-in for Google Play services' AdvertisingIdClient: one advertising id for the device, made
 * on first use and kept.
 */
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.util.UUID;

public class AdvertisingIdClient {

    public static class Info {

        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    public static String id;

    /**
     * Answers on the main thread too, where Play services' version throws.
     */
    public static synchronized Info getAdvertisingIdInfo(Context context) {
        if (id == null) {
            id = UUID.randomUUID().toString();
        }
        return new Info(id);
    }
}

/*
 * Static strings that start empty and stay empty until they are assigned; nothing here checks that
 * they have been set.
 */
package gamo.obf;

/**
 * Keys the trackers send: the ITS app ID and key (settings the host sets before start), and the
 * client, customer, user and game IDs, which GameSDK copies from the SDK state.
 */
public class SdkConstants {
    public static String appId = "";
    public static String appKey = "";
    public static String clientIdKey = "";
    public static String customerIdKey = "";
    public static String usernameKey = "";
    public static String gameIdKey = "";
}

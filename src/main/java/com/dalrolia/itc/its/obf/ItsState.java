package com.dalrolia.itc.its.obf;

import org.json.JSONObject;

/** Process-wide ITS state. */
public class ItsState {
    /** The install referrer answer, once the server knew it. */
    public static JSONObject installReferrer;
    /** The install referrer request id that later polls ask for. */
    public static String referrerRequestId;
    /** "appMode" from the write-key validation ("" when absent). */
    public static String appMode = "";
    /** "clipboardAccess" from the write-key validation. */
    public static boolean clipboardAccess = true;
}

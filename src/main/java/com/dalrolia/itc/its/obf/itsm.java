package com.dalrolia.itc.its.obf;

import org.json.JSONObject;

/** Process-wide ITS state. */
public class itsm {
    /** The install referrer answer, once the server knew it. */
    public static JSONObject itsA;
    /** The install referrer request id that later polls ask for. */
    public static String itsu;
    /** "appMode" from the write-key validation ("" when absent). */
    public static String itsq = "";
    /** "clipboardAccess" from the write-key validation. */
    public static boolean itsr = true;
}

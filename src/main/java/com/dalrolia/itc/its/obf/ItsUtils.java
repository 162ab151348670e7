/*
 * Static helpers with no shared state. parseDate and toCalendar turn server date text into a
 * Calendar in the device's zone, formatDay renders that Calendar as a day, and hmacSha256 signs
 * request text. Each call builds its own SimpleDateFormat, so no formatter is shared between
 * threads.
 */
package com.dalrolia.itc.its.obf;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Date and signing helpers. */
public class ItsUtils {

    /** Parses the server's ISO-8601 UTC date, e.g. "2024-05-01T10:00:00Z" (fractions of a second are ignored). */
    public static Date parseDate(String date) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Text that does not match the pattern from its first character throws ParseException; for
        // example, a space in place of the T fails.
        return format.parse(date);
    }

    /** The date in the device's time zone; null for null. */
    public static Calendar toCalendar(Date date) {
        if (date == null) return null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /** "dd/MM/yyyy" of the day, "" for null. */
    public static String formatDay(Calendar calendar) {
        if (calendar == null) return "";
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        // Using the calendar's own zone keeps the day as the device sees it; for example, 23:30
        // UTC is already the next day in a zone two hours ahead.
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }

    /** HMAC-SHA256 of data with key, as lower-case hex. An empty key throws IllegalArgumentException. */
    public static String hmacSha256(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
                // The formatter treats each byte as unsigned, so -1 prints as "ff"; the 32 MAC
                // bytes give 64 hex characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.GeneralSecurityException e) {
            // HmacSHA256 is an algorithm every Java platform must provide, so this only wraps a
            // failure not expected at run time.
            throw new IllegalStateException(e);
        }
    }
}

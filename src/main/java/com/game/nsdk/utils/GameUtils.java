/*
 * Static helpers built around one private preferences file that holds the access token, user name,
 * install flag, and the generated device ID and app token. Readers return "" or false when nothing
 * is stored. The device ID and app token are created lazily by stored() on their first read.
 * Request signatures hash a value plus the client secret with HashUtils.md5, and the alert helpers
 * build dialogs whose close button is labelled from resources.
 */
package com.game.nsdk.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;

import com.game.nsdk.R;

import gamo.obf.HashUtils;
import gamo.obf.SdkConfig;

import java.util.UUID;

/**
 * Helpers of the SDK: alerts, the session kept on the device, device facts and signatures.
 */
public final class GameUtils {
    /**
     * File name shared by every read and write below; changing it loses all saved values.
     */
    private static final String PREFS = "game_sdk";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * A password as the gateway receives it.
     */
    public static String encodePassword(String password) throws Exception {
        // Exceptions from hashing propagate to the caller.
        return HashUtils.md5(password);
    }

    public static void showAlert(Context context, String title, String message) {
        // Null click listener, so the close button only dismisses.
        showAlert(context, title, message, (DialogInterface.OnClickListener) null);
    }

    /**
     * An alert with one close button, which calls onClick when given. Shown on the main thread, as
     * the gateway client reports from its worker threads.
     */
    public static void showAlert(Context context, String title, String message, DialogInterface.OnClickListener onClick) {
        // Posted, so the call returns before the alert appears, and the context must still be
        // showable when the main thread runs it.
        new Handler(Looper.getMainLooper()).post(() -> new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setCancelable(false).setPositiveButton(context.getString(R.string.btn_close), onClick).show());
    }

    /**
     * An alert whose message is HTML, with a verify button and a close button. Verify calls
     * onVerify and closes the alert when dismissOnClick; close calls onClose.
     */
    public static void showAlert(Context context, String title, String message, String button, View.OnClickListener onVerify, Runnable onClose, Boolean dismissOnClick) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY))
                .setCancelable(false).setPositiveButton(button, null)
                .setNegativeButton(context.getString(R.string.btn_close), (d, which) -> onClose.run()).show();
        // Replaced after show(), because a builder-set button always dismisses; this lets
        // dismissOnClick decide.
        dialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            // dismissOnClick is unboxed here, so it must not be null.
            if (dismissOnClick) dialog.dismiss();
            // onVerify runs after the optional dismiss.
            onVerify.onClick(view);
        });
    }

    public static Drawable toDrawable(Context context, Bitmap bitmap) {
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * The APK's signature: MD5 of its first signing certificate, or "" when it has none.
     */
    public static String getApkSignature(Context context) {
        try {
            // Only the first certificate is hashed.
            Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            return signatures == null || signatures.length == 0 ? "" : HashUtils.md5(signatures[0].toCharsString());
        } catch (Exception e) {
            // Any failure, whether package lookup or hashing, yields the same "" as having no
            // certificate.
            return "";
        }
    }

    public static String getDeviceName() {
        // Brand, a space, then the model.
        return Build.BRAND + " " + Build.MODEL;
    }

    /**
     * The saved session's access token, "" when logged out.
     */
    public static String getAccessToken(Context context) {
        return prefs(context).getString("access_token", "");
    }

    public static void saveAccessToken(Context context, String accessToken) {
        // apply writes in the background; showLogin saves "" here to clear a session.
        prefs(context).edit().putString("access_token", accessToken).apply();
    }

    /**
     * Whether InstallGameLog has been answered on this device.
     */
    public static void setInstallLogged(Context context, boolean installLogged) {
        prefs(context).edit().putBoolean("install_logged", installLogged).apply();
    }

    public static boolean isInstallLogged(Context context) {
        // Defaults to false, so a fresh install logs its install.
        return prefs(context).getBoolean("install_logged", false);
    }

    public static void saveUserName(Context context, String userName) {
        prefs(context).edit().putString("user_name", userName).apply();
    }

    /**
     * What the header interceptor sends: device ID, platform, OS version, brand and model.
     */
    public static String getDeviceInfo(Context context) {
        // Fields are joined with '|', and every character outside printable ASCII 0x20–0x7e
        // becomes '?', so a model "Café" is sent as "Caf?".
        return String.format("%s|%s|%s|%s", getDeviceId(context), SdkConfig.platform, Build.VERSION.RELEASE, getDeviceName())
                .replaceAll("[^\\x20-\\x7e]", "?");
    }

    /**
     * This installation's app token, made once.
     */
    public static String getAppToken(Context context) {
        return stored(context, "app_token");
    }

    public static String getUserName(Context context) {
        // "" when no name has been saved; OtpDialog still sends that value.
        return prefs(context).getString("user_name", "");
    }

    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo gives null with no active network, which counts as unavailable.
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static boolean isTablet(Context context) {
        // True for the LARGE and XLARGE size classes, since the masked value is compared with >=.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * This device's ID, made once.
     */
    public static String getDeviceId(Context context) {
        return stored(context, "device_id");
    }

    /**
     * MD5 of the value followed by the client secret from the init data, or "" on failure.
     */
    public static String getSignatureMD5(Context context, String value) {
        try {
            // Plain concatenation with no separator: value "bob" hashes "bob" immediately followed
            // by the secret's characters.
            return HashUtils.md5(value + SdkConfig.clientSecret);
        } catch (Exception e) {
            return "";
        }
    }

    private static String stored(Context context, String key) {
        // An empty stored value counts as missing and is replaced too.
        String value = prefs(context).getString(key, "");
        if (value.isEmpty()) {
            // A random UUID; later reads return it until the app's data is cleared.
            value = UUID.randomUUID().toString();
            // apply is asynchronous, but the in-memory preferences already hold the value, so an
            // immediate second read returns the same ID.
            prefs(context).edit().putString(key, value).apply();
        }
        return value;
    }
}

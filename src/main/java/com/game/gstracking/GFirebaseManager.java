/*
 * Wraps Firebase Analytics, Crashlytics and Cloud Messaging for one host activity through a lazily
 * created shared instance. init stores the activity, creates the analytics handle and registers
 * the notification-permission launcher. logEvent and the tracking methods then turn JSON or plain
 * arguments into Bundles of string values for analytics. An incoming push message passes its
 * notification body to an internal listener, which shows it in an alert dialog on the UI thread.
 * CrashManager, topic subscription and token lookup use the Firebase singletons directly and do
 * not need init.
 */
package com.game.gstracking;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.game.nsdk.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Iterator;

import org.json.JSONObject;

public class GFirebaseManager {


    /**
     * Callback for the text of a received notification; the instance's own implementation below is
     * the only one this class uses.
     */
    public interface gFirebaseListener {
        void onReceiveNotification(String nMsg);
    }

    gFirebaseListener firebaseListener =
            new gFirebaseListener() {
                @Override
                public void onReceiveNotification(String nMsg) {
                    // A message with no notification body arrives here as null and is dropped
                    // before any dialog is built.
                    if (nMsg == null) return;
                    // An AlertDialog must be built and shown on the UI thread, while message
                    // callbacks may come from another thread. This step also needs mActivity,
                    // which only init sets.
                    mActivity.runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        final String vTitle =
                                                mActivity.getResources().getString(R.string.txt_alert);

                                        final String valBtnAction =
                                                mActivity.getResources().getString(R.string.btn_close);

                                        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                                        builder.setMessage(nMsg);
                                        builder.setTitle(vTitle);
                                        // The negative button only dismisses the dialog; nothing
                                        // else reacts to it.
                                        builder.setNegativeButton(valBtnAction, (dialog, which) -> dialog.cancel());

                                        AlertDialog alert = builder.create();
                                        alert.show();

                                    } catch (Exception ex) {
                                        ex.getMessage();
                                    }
                                }
                            });
                }
            };


    /**
     * Stateless helper over the Crashlytics singleton, so any number of instances behave the same.
     */
    public static class CrashManager {

        public void setUserId(String pUserId) {
            try {

                // Null or empty IDs are skipped, which leaves any ID already set in place.
                if (pUserId != null && pUserId.length() > 0) {
                    FirebaseCrashlytics.getInstance().setUserId(pUserId);
                }

            } catch (Exception ex) {

            }
        }

        public void crashLog(Exception nException) {

            crashLog(nException, null, null);

        }

        public void crashLog(Exception nException, String pMsg) {

            crashLog(nException, pMsg, null);
        }

        /**
         * Attaches the message as a log line and each JSON entry as a custom key before recording
         * the exception, so both appear with that report. For example, {"level":3} adds the key
         * level with the value "3", because getString turns non-string values into text.
         */
        public void crashLog(Exception nException, String pMsg, JSONObject pData) {

            //log thông tin bổ sung vào FirebaseCrashlytics
            try {

                if (pMsg != null && pMsg.length() > 0) {
                    FirebaseCrashlytics.getInstance().log(pMsg);
                }

                //Nếu có dữ liệu thì thêm
                try {

                    // Throwing here skips the key loop through the empty catch below, so a null or
                    // empty pData still lets the exception be recorded.
                    if (pData == null || pData.length() < 1)
                        throw new Exception("Empty");

                    Iterator<String> keys = pData.keys();

                    while (keys.hasNext()) {
                        String key = keys.next();
                        String value = pData.getString(key);
                        FirebaseCrashlytics.getInstance().setCustomKey(key,value);
                    }

                } catch (Exception ignored) {

                }

                FirebaseCrashlytics.getInstance().recordException(nException);

            } catch (Exception ex) {
                // If the logging steps fail, the failure itself is recorded instead of nException.
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        }


    }

    Activity mActivity;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * volatile together with the second null check inside the lock lets getInstance create exactly
     * one instance even when several threads call it at once.
     */
    private static volatile GFirebaseManager instance = null;

    public static GFirebaseManager getInstance() {
        if (instance == null) {
            synchronized (GFirebaseManager.class) {
                if (instance == null) {
                    instance = new GFirebaseManager();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before logEvent and the tracking methods, which use mActivity and
     * mFirebaseAnalytics. AndroidX accepts registerForActivityResult only before the activity is
     * started, so calling init later leaves the permission launcher unset.
     */
    public void init(Activity _mActivity) {
        this.mActivity = _mActivity;
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(_mActivity);

        cloudMessageInit();
    }

    public void logEvent(String eventName, String jsonContent) {

        try {

            // Without init the event is dropped: the exception lands in the outer catch and
            // logEvent is never reached.
            if (this.mActivity == null) throw new Exception("Vui lòng khởi tạo Firebase Activity");

            Bundle data = new Bundle();

            //transfer json to bundle data
            String key, val;

            try {

                // Every value is stored as a string, so {"score":10,"map":"a"} becomes score="10"
                // and map="a". A string that is not valid JSON still logs the event, with an empty
                // bundle.
                JSONObject content = new JSONObject(jsonContent);
                Iterator<String> keys = content.keys();

                while (keys.hasNext()) {
                    key = keys.next();
                    val = content.getString(key);

                    data.putString(key, val);
                }

            } catch (Exception ignored) {
            }

            this.mFirebaseAnalytics.logEvent(eventName, data);

        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    public void logEvent(String eventName, JSONObject content) {

        try {

            if (this.mActivity == null) throw new Exception("Vui lòng khởi tạo Firebase Activity");

            Bundle data = new Bundle();

            //transfer json to bundle data
            String key, val;

            try {

                // A null content throws here, and the event is still logged with an empty bundle.
                Iterator<String> keys = content.keys();

                while (keys.hasNext()) {
                    key = keys.next();
                    val = content.getString(key);

                    data.putString(key, val);
                }

            } catch (Exception ignored) {
            }

            this.mFirebaseAnalytics.logEvent(eventName, data);

        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    public void trackingLogin(String customerId, String customerName, String customerEmail) {
        try {
            // There is no init check here. Before init mFirebaseAnalytics is null, the call fails
            // into the empty catch, and nothing is tracked.
            mFirebaseAnalytics.setUserId(customerId);

            Bundle data = new Bundle();

            data.putString("customerId", customerId);
            data.putString("username", customerName);
            data.putString("email", customerEmail);

            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, data);
        } catch (Exception ignored) {
        }
    }

    public void trackingCheckout(String transactionId, String itemId, String price, String currency, String customerId) {
        try {
            Bundle data = new Bundle();

            data.putString("transaction_id", transactionId);
            data.putString("item_id", itemId);
            // item_name repeats itemId because no separate name is passed in; price stays the
            // string the caller gave.
            data.putString("item_name", itemId);
            data.putString("price", price);
            data.putString("currency", currency);
            data.putString("customerId", customerId);

            mFirebaseAnalytics.logEvent("checkout", data);
        } catch (Exception ignored) {
        }
    }

    public void trackingPurchase(String transactionId, String itemId, String price, String currency, String customerId) {
        try {
            Bundle data = new Bundle();

            data.putString("transaction_id", transactionId);
            data.putString("item_id", itemId);
            data.putString("item_name", itemId);
            data.putString("price", price);
            data.putString("currency", currency);
            data.putString("customerId", customerId);

            // Takes the same parameters as trackingCheckout but logs them under the event name
            // "charged".
            mFirebaseAnalytics.logEvent("charged", data);
        } catch (Exception ignored) {
        }
    }


    /**
     * Static and independent of init. The result arrives asynchronously, and nListener must be
     * non-null because both callbacks call it without a check.
     */
    public static void firebaseSubscribeToTopic(final String nFirebaseTopicKey, final OnFirebaseTopicListener nListener) {
        FirebaseMessaging.getInstance().subscribeToTopic(nFirebaseTopicKey)
                .addOnSuccessListener(
                        new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                nListener.onSuccessful("Subscribe Topic Success");
                            }
                        })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                nListener.onFailed(e.getMessage());
                            }
                        });
    }

    /**
     * Mirrors firebaseSubscribeToTopic with the opposite subscription change and its own success
     * text.
     */
    public static void firebaseUnSubscribeToTopic(final String nFirebaseTopicKey, final OnFirebaseTopicListener nListener) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(nFirebaseTopicKey)
                .addOnSuccessListener(
                        new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                nListener.onSuccessful("UnSubscribe Topic Success");
                            }
                        })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                nListener.onFailed(e.getMessage());
                            }
                        });
    }


    /**
     * Null until cloudMessageInit registers it; askNotificationPermission launches the request
     * through it.
     */
    private ActivityResultLauncher<String> requestPermissionLauncher;

    private void cloudMessageInit() {

        try {

            //init launch activity result request permission
            AppCompatActivity activity = (AppCompatActivity) mActivity;
            // A host activity that is not an AppCompatActivity makes the cast above throw. The
            // empty catch swallows that and leaves the launcher null.
            if (activity != null) {

                requestPermissionLauncher = activity.registerForActivityResult(
                        new ActivityResultContracts.RequestPermission(),
                        mIsGranted -> {
                            // the permission result is not handled
                            mIsGranted.booleanValue();
                        });
            } else {
                throw new Exception("NULL");
            }
        } catch (Exception ignored) {

        }
    }

    private void askNotificationPermission() {

        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Below API 33 notifications need no runtime permission, so nothing happens there.
            // From 33 up, the request is launched only when the permission is missing and no
            // rationale is due.
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED) {
                // FCM SDK (and your app) can post notifications.
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.POST_NOTIFICATIONS)) {
                // a rationale should be shown first; nothing is requested here
            } else {
                // Directly ask for the permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }

    public void firebasePushNotificationMessage(RemoteMessage firebaseRemoteMessag) {

        try {

            // Only the notification payload is read, so a message that carries only data has no
            // notification and is ignored.
            if (firebaseRemoteMessag.getNotification() != null) {
                firebaseListener.onReceiveNotification(firebaseRemoteMessag.getNotification().getBody());
            }

        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    public interface iFcmTokenResult {
        void onSuccess(String result);
    }

    /**
     * Asynchronous. nResult is called only with a successful token and never on failure, so
     * callers must not wait on it.
     */
    public void getFcmToken(final iFcmTokenResult nResult) {

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {

                        if (!task.isSuccessful()) {
                            task.getException();
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();
                        nResult.onSuccess(token);
                    }
                });
    }


    /**
     * Receives either the fixed success text or the failure message from the topic calls.
     */
    public interface OnFirebaseTopicListener {
        void onSuccessful(String message);

        void onFailed(String message);
    }

}

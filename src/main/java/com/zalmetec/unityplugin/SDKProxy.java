/*
 * Bridges Unity calls to GameSDK login, logout and payment, and to GTrackingManger crash and event
 * tracking, returning results as JSON strings. init must run first: it initializes Firebase and
 * GameSDK, and only after the SDK reports success is the login listener registered. That listener
 * turns login, login error and logout events into JSON. login, logout and pay post their SDK calls
 * to the activity's UI thread, and pay attaches its own listener on each call. Each result carries
 * a "method" name from FunctionName and an "error_code" from ErrorCode, and is dropped when no
 * listener is set.
 */
package com.zalmetec.unityplugin;

import android.util.Log;

import com.game.gstracking.GTrackingManger;
import com.game.nsdk.inteface.IGameInitListener;
import com.game.nsdk.inteface.IGameOauthListener;
import com.game.nsdk.inteface.IGamePaymentListener;
import com.game.nsdk.object.GameItemIAPObject;
import com.game.nsdk.utils.GameException;
import com.game.nsdk.utils.GameSDK;
import com.google.firebase.FirebaseApp;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKProxy {

    /**
     * Receives login, logout and payment JSON. Each callback checks it for null at delivery time,
     * so it can be set or replaced at any point.
     */
    private SDKProxyNativeListener eventListener;
    private static SDKProxy instance = null;

    /**
     * Lazily created shared instance. The SDK callbacks route results through getInstance(), so
     * they reach the listener set on this same object.
     */
    public static SDKProxy getInstance() {
        if (instance == null)
            instance = new SDKProxy();
        return instance;
    }

    public void setEventListener(SDKProxyNativeListener listener) {
        eventListener = listener;
    }

    public void init() {
        Log.i(ZalmetecGameActivity.TAG, "SDKProxy Init");
        FirebaseApp.initializeApp(UnityPlayer.currentActivity);
        // If initialization fails, the error is only logged with its stack trace, and the login
        // listener from onInitSuccess is never registered.
        GameSDK.sdkInitialize(UnityPlayer.currentActivity, new IGameInitListener() {
            @Override
            public void onSuccess() {
                Log.i(ZalmetecGameActivity.TAG, "GameSDK.sdkInitialize Success");
                onInitSuccess();
            }

            @Override
            public void onError(GameException e) {
                Log.e(ZalmetecGameActivity.TAG, "GameSDK.sdkInitialize Error");
                e.printStackTrace();
            }
        });
    }

    private void onInitSuccess() {
        Log.i(ZalmetecGameActivity.TAG, "GameSDK set GameOauthListener");
        // Registered once per successful init. It receives the outcomes of the showLogin and
        // logout calls started by login and logout.
        GameSDK.onLogin(new IGameOauthListener() {
            @Override
            public void onLoginSuccess(JSONObject object) {
                JSONObject json = new JSONObject();
                try {
                    json.put("method", FunctionName.LOGIN);
                    json.put("error_code", ErrorCode.OK);
                    // The SDK's auth_token is passed on under the key access_token.
                    json.put("user_id", object.getString("user_id"));
                    json.put("user_name", object.getString("user_name"));
                    json.put("access_token", object.getString("auth_token"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                getInstance().onLoginCallback(json.toString());
            }

            @Override
            public void onError() {
                // On failure the same keys are sent with empty strings, so the receiver always
                // finds user_id, user_name and access_token.
                JSONObject json = new JSONObject();
                try {
                    json.put("method", FunctionName.LOGIN);
                    json.put("error_code", ErrorCode.FAIL);
                    json.put("user_id", "");
                    json.put("user_name", "");
                    json.put("access_token", "");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                getInstance().onLoginCallback(json.toString());
            }

            @Override
            public void onLogout() {
                JSONObject json = new JSONObject();
                try {
                    json.put("method", FunctionName.LOGOUT);
                    json.put("error_code", ErrorCode.OK);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                getInstance().onLogoutCallback(json.toString());
            }
        });
    }

    public void login() {
        // The SDK call is posted to the UI thread. Its result arrives later through the listener
        // set in onInitSuccess, not as a return value.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameSDK.showLogin();
            }
        });
    }

    private void onLoginCallback(String data) {
        if (eventListener != null)
            eventListener.onLogin(data);
    }

    public void logout() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameSDK.logout();
            }
        });
    }

    private void onLogoutCallback(String data) {
        if (eventListener != null)
            eventListener.onLogout(data);
    }

    /**
     * All values reach the SDK as strings, and currencyUnit may be null or empty.
     */
    public void pay(String productId, String orderInfo, String amount, String serverId, String playerId, String extraInfo, String currencyUnit) {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Default to USD when no currency is given
                String currency = currencyUnit;
                if (currency == null || currency.isEmpty())
                    currency = "USD";
                // The item takes currency before amount, which differs from the order of this
                // method's parameters.
                GameSDK.payment(new GameItemIAPObject(productId, orderInfo, currency, amount, serverId, playerId, extraInfo),
                        new IGamePaymentListener() {

                            // Both payment outcomes use the key message, with error_code 0 for
                            // success and -1 for error.
                            @Override
                            public void onPaymentSuccess(String message) {
                                JSONObject json = new JSONObject();
                                try {
                                    json.put("method", FunctionName.PAYMENT_IAP);
                                    json.put("error_code", ErrorCode.OK);
                                    json.put("message", message);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                getInstance().onPayCallback(json.toString());
                            }

                            @Override
                            public void onPaymentError(String message) {
                                JSONObject json = new JSONObject();
                                try {
                                    json.put("method", FunctionName.PAYMENT_IAP);
                                    json.put("error_code", ErrorCode.FAIL);
                                    json.put("message", message);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                getInstance().onPayCallback(json.toString());
                            }
                        });
            }
        });
    }

    private void onPayCallback(String data) {
        if (eventListener != null)
            eventListener.onPay(data);
    }

    /**
     * Runs on the caller's thread, unlike login, logout and pay.
     */
    public void showInAppReview() {
        GameSDK.showReview(UnityPlayer.currentActivity);
    }

    public void crashlyticsSetUserId(String userId) {
        GTrackingManger.crashlytics().setUserId(userId);
    }

    /**
     * Builds an exception whose message is code and whose stack frames come from the given text,
     * then sends it to crashlytics with optional JSON extras.
     */
    public void crashlyticsLogException(String code, String stackTrace, String data) {

        Exception exception = new Exception(code);
        if (stackTrace != null && !stackTrace.isEmpty()) {
            String[] stackTraceLines = stackTrace.split("\n");
            StackTraceElement[] stackTraceElements = new StackTraceElement[stackTraceLines.length];
            for (int i = 0; i < stackTraceLines.length; i++) {
                stackTraceElements[i] = new StackTraceElement(stackTraceLines[i].trim(), "", "", 0);
            }
            exception.setStackTrace(stackTraceElements);
        }

        // Extras stay null when data is null or empty.
        JSONObject extraData = null;
        try {
            if (data != null && !data.isEmpty())
                extraData = new JSONObject(data);

        } catch (JSONException e) {
            // Malformed data JSON is rethrown unchecked, so nothing is sent to crashlytics for
            // that call.
            throw new RuntimeException(e);
        }

        GTrackingManger.crashlytics().crashLog(exception, code, extraData);
    }

    /**
     * data must be a JSON object. Known event ids read specific string fields from it, and any
     * other id is forwarded whole as a custom event.
     */
    public void trackEvent(String eventId, String data) {
        try {
            Log.i(ZalmetecGameActivity.TAG, String.format("trackEvent: %s\n%s", eventId, data));
            JSONObject event = new JSONObject(data);
            switch (eventId) {
                case TrackEvent.ENTER_GAME:
                    GTrackingManger.getInstance().enterGame(event.getString("userId"), event.getString("roleId"), event.getString("roleName"), event.getString("serverId"));
                    break;
                case TrackEvent.TRACK_ACTIVITY_RESULT:
                    GTrackingManger.getInstance().trackActivityResult(event.getString("userId"), event.getString("roleId"), event.getString("serverId"), event.getString("activityId"), event.getString("activityResult"));
                    break;
                case TrackEvent.USE_ITEM:
                    // Quantities and levels arrive as strings and are parsed here. A non-numeric
                    // value throws NumberFormatException, which this method does not catch.
                    GTrackingManger.getInstance().useItem(event.getString("userId"), event.getString("roleId"), event.getString("serverId"), event.getString("itemId"), Integer.parseInt(event.getString("itemQuantity")));
                    break;
                case TrackEvent.START_TUTORIAL:
                    GTrackingManger.getInstance().startTutorial(event.getString("userId"), event.getString("roleId"), event.getString("roleName"), event.getString("serverId"));
                    break;
                case TrackEvent.COMPLETE_TUTORIAL:
                    GTrackingManger.getInstance().completeTutorial(event.getString("userId"), event.getString("roleId"), event.getString("roleName"), event.getString("serverId"));
                    break;
                case TrackEvent.LEVEL_UP:
                    GTrackingManger.getInstance().levelUp(event.getString("roleId"), event.getString("serverId"), Integer.parseInt(event.getString("roleLevel")));
                    break;
                case TrackEvent.VIP_UP:
                    GTrackingManger.getInstance().vipUp(event.getString("roleId"), event.getString("serverId"), Integer.parseInt(event.getString("vipLevel")));
                    break;
                case TrackEvent.CREATE_NEW_CHARACTER:
                    GTrackingManger.getInstance().createNewCharacter(event.getString("serverId"), event.getString("roleId"), event.getString("roleName"));
                    break;
                // Ids without a matching case go out as custom events with a newly parsed
                // JSONObject of data.
                default:
                    GTrackingManger.getInstance().trackCustomEvent(eventId, new JSONObject(data));
                    break;
            }
        } catch (JSONException e) {
            // A missing key or invalid JSON reaches the caller as a RuntimeException, after the
            // event has already been logged.
            throw new RuntimeException(e);
        }
    }


}

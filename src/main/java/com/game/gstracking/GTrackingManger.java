/*
 * Forwards game and account events from one shared instance to two back ends, GFirebaseManager and
 * GItsTrackingManager. init must run first: it stores the Activity that createNewCharacter and
 * getAdvertisingId use, and starts both back ends. Most event methods build a JSONObject payload,
 * often from SdkConstants values, and pass it to trackingEvent(String, JSONObject). That method
 * always logs to GFirebaseManager, then decides by event name whether GItsTrackingManager gets a
 * custom event, a level or VIP update, or nothing. Many entry points wrap their work in try/catch
 * and drop any exception.
 */
package com.game.gstracking;

import android.app.Activity;

import com.game.nsdk.screen.oauth.DialogUtils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import gamo.obf.SdkConstants;

import org.json.JSONObject;

public class GTrackingManger {
    /**
     * Marked volatile so that the double-checked locking in getInstance hands other threads a
     * fully built instance.
     */
    private static volatile GTrackingManger instance = null;
    /**
     * Set only by init and null until then.
     */
    Activity mActivity;


    public static GTrackingManger getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (GTrackingManger.class) {
                if (instance == null) {
                    instance = new GTrackingManger();
                }
            }
        }

        return instance;
    }

    /**
     * Builds a new CrashManager on each call instead of sharing one.
     */
    public static GFirebaseManager.CrashManager crashlytics() {
        return new GFirebaseManager.CrashManager();
    }

    public void getFcmToken(GFirebaseManager.iFcmTokenResult callback) {
        GFirebaseManager.getInstance().getFcmToken(callback);
    }


    public void init(Activity _mActivity) {
        this.mActivity = _mActivity;
        // Each back end has its own try block, so if GFirebaseManager fails to start,
        // GItsTrackingManager is still initialised.
        try {
            GFirebaseManager.getInstance().init(mActivity);
        } catch (Exception e) {
        }

        try {
            GItsTrackingManager.getInstance().init(mActivity, SdkConstants.appId, SdkConstants.appKey);
        } catch (Exception e) {
        }
    }

    public void verifySDK() {
        try {
            JSONObject customData = new JSONObject();
            // The verify_Install name is one that trackingEvent forwards to both back ends.
            customData.put("client_id", SdkConstants.clientIdKey);

            // Custom event
            this.trackingEvent("verify_Install", customData);
        } catch (Exception e) {
            // Tracking errors are ignored
        }
    }

    public void verifyLogin() {
        try {
            JSONObject customData = new JSONObject();
            customData.put("customer_id", SdkConstants.customerIdKey);
            customData.put("username", SdkConstants.usernameKey);

            // Custom event
            this.trackingEvent("verify_login", customData);
        } catch (Exception e) {
            // Tracking errors are ignored
        }
    }

    public void login(String userId, String userName, String email) {
        try {

            // Both calls share one try block, so if the GFirebaseManager call throws,
            // GItsTrackingManager.login is skipped.
            GFirebaseManager.getInstance().trackingLogin(userId, userName, email);

            GItsTrackingManager.getInstance().login(userId, userName, email);

        } catch (Exception e) {
            // Tracking errors are ignored
        }
    }

    public void trackingSignIn(String userId, String username, String email) {
    }

    public void logout() {
        try {

            GItsTrackingManager.getInstance().logout();
        } catch (Exception e) {
            // Tracking errors are ignored
        }
    }

    public void trackingShowSignInSDK() {
        this.verifySDK();
    }

    public void purchase(String orderId, String productId, String amount, String currency, String customerId) {
        try {

            // Firebase tracking
            GFirebaseManager.getInstance().trackingPurchase(orderId, productId, amount, currency, customerId);

            // The amount is parsed only after GFirebaseManager has logged the purchase. A value
            // like "abc" throws NumberFormatException and is caught, so GItsTrackingManager never
            // receives that purchase. The parsed price fills both price arguments, and the
            // quantity is fixed at 1.
            float price = Float.parseFloat(amount);
            GItsTrackingManager.getInstance().purchase(orderId, customerId, "", "", productId, "", 1, "", price, currency, price);
        } catch (Exception e) {
            // Tracking errors are ignored
        }

    }

    public void checkout(String orderId, String productId, String amount, String currency, String customerId) {
        try {

            // Firebase tracking
            GFirebaseManager.getInstance().trackingCheckout(orderId, productId, amount, currency, customerId);

            // Parsing follows the same order as in purchase, so a non-numeric amount reaches only
            // GFirebaseManager.
            float price = Float.parseFloat(amount);
            GItsTrackingManager.getInstance().checkout(orderId, customerId, "", "", productId, "", 1, "", price, currency,
                    price);
        } catch (Exception e) {
            // Tracking errors are ignored
        }
    }

    public void completeRegistration(String userId) {
        try {

            // GStracking
            GItsTrackingManager.getInstance().completeRegistration(userId);
        } catch (Exception e) {
            // Tracking errors are ignored
        }
    }

    public void enterGame(String userId, String charId, String charName, String serverInfo) {
        try {

            // GStracking
            GItsTrackingManager.getInstance().enterGame(userId, charId, charName, serverInfo);
        } catch (Exception e) {
            // Tracking errors are ignored
        }
    }

    public void useItem(String userId, String charId, String serverInfo, String itemId, Integer quantity) {
        try {

            // GStracking
            GItsTrackingManager.getInstance().useItem(userId, charId, serverInfo, itemId, quantity);
        } catch (Exception e) {
            // Tracking errors are ignored
        }
    }

    public void trackActivityResult(String userId, String charId, String serverInfo, String activityId,
                                    String activityResult) {
        try {

            // GStracking
            GItsTrackingManager.getInstance().trackActivityResult(userId, charId, serverInfo, activityId,
                    activityResult);
        } catch (Exception e) {
            // Tracking errors are ignored
        }
    }

    public void startTutorial(String userId, String charId, String charName, String serverInfo) {
        try {
            JSONObject customData = new JSONObject();

            // When all four strings are empty, the payload falls back to the SdkConstants account
            // values; otherwise it holds the given role data. A null argument throws on isEmpty
            // and is caught, so nothing is sent.
            if (userId.isEmpty() && charId.isEmpty() && charName.isEmpty() && serverInfo.isEmpty()) {
                customData.put("customer_id", SdkConstants.customerIdKey);
                customData.put("username", SdkConstants.usernameKey);
                customData.put("game_id", SdkConstants.gameIdKey);
            } else {
                customData.put("customer_id", userId);
                customData.put("role_id", charId);
                customData.put("role_name", charName);
                customData.put("server_id", serverInfo);
            }

            // For start_trial, trackingEvent logs only to GFirebaseManager, so the call below is
            // the only one GItsTrackingManager receives.
            this.trackingEvent("start_trial", customData);

            // The same all-empty test chooses between a custom event carrying the fallback payload
            // and the typed startTutorial call.
            if (userId.isEmpty() && charId.isEmpty() && charName.isEmpty() && serverInfo.isEmpty()) {
                GItsTrackingManager.getInstance().trackCustomEvent("start_trial", customData);
            } else {
                // GStracking
                GItsTrackingManager.getInstance().startTutorial(userId, charId, charName, serverInfo);
            }
        } catch (Exception e) {
            // Tracking errors are ignored
        }
    }

    public void completeTutorial(String userId, String charId, String charName, String serverInfo) {
        try {
            JSONObject customData = new JSONObject();

            if (userId.isEmpty() && charId.isEmpty() && charName.isEmpty() && serverInfo.isEmpty()) {
                customData.put("customer_id", SdkConstants.customerIdKey);
                customData.put("username", SdkConstants.usernameKey);
                customData.put("game_id", SdkConstants.gameIdKey);
            } else {
                customData.put("customer_id", userId);
                customData.put("role_id", charId);
                customData.put("role_name", charName);
                customData.put("server_id", serverInfo);
            }

            // tutorial_completion is also stopped after the GFirebaseManager log, leaving the
            // branch below as GItsTrackingManager's only call.
            this.trackingEvent("tutorial_completion", customData);

            if (userId.isEmpty() && charId.isEmpty() && charName.isEmpty() && serverInfo.isEmpty()) {
                GItsTrackingManager.getInstance().trackCustomEvent("tutorial_completion", customData);
            } else {
                // GStracking
                GItsTrackingManager.getInstance().completeTutorial(userId, charId, charName, serverInfo);
            }
        } catch (Exception e) {
            // Tracking errors are ignored
        }
    }

    public void trackingTutorialCompleted() {
        // Empty strings select the SdkConstants fallback branch in completeTutorial.
        this.completeTutorial("", "", "", "");
    }

    public void trackingStartTrial() {
        this.startTutorial("", "", "", "");
    }

    public void doneNRU(String serverID, String roleID, String roleName) {
        this.createNewCharacter(serverID, roleID, roleName);
    }

    /**
     * Argument order differs from the back-end call: serverInfo comes first here but last in
     * GItsTrackingManager.createNewCharacter. The customer id always comes from SdkConstants
     * rather than from a parameter.
     */
    public void createNewCharacter(String serverInfo, String charId, String charName) {
        try {

            // GStracking
            GItsTrackingManager.getInstance().createNewCharacter(SdkConstants.customerIdKey, charId, charName, serverInfo);

            JSONObject customData = new JSONObject();
            customData.put("customer_id", SdkConstants.customerIdKey);
            customData.put("server_id", serverInfo);
            customData.put("role_id", charId);
            customData.put("role_name", charName);

            // Custom event
            this.trackingEvent("done_nru", customData);

            // runOnUiThread shows the dialog on the Activity's UI thread, as Android views
            // require. If init has not run, mActivity is null, the call throws, and the catch
            // drops it after both events have already been sent.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogUtils.showNewCharacterDialog(mActivity, serverInfo, charId, charName);
                }
            });
        } catch (Exception e) {
            // Tracking errors are ignored
        }
    }

    /**
     * A level of 5 gives "level_5", which trackingEvent parses back and hands to levelUp with
     * empty charId and serverInfo. A null level formats as "level_null". Its parse then fails, and
     * the catch in trackingEvent(String) drops the error.
     */
    public void level(Integer level) {
        // Tracking Level
        String eventName = String.format("level_%d", level);
        this.trackingEvent(eventName);
    }

    public void vip(Integer vipLevel) {
        // Tracking VIP
        String eventName = String.format("vip_%d", vipLevel);
        this.trackingEvent(eventName);
    }

    public void levelUp(String charId, String serverInfo, Integer level) {
        try {
            // Logs straight to GFirebaseManager. Going through trackingEvent here would route the
            // level_ name back into levelUp again.
            String eventName = String.format("level_%d", level);

            JSONObject customData = new JSONObject();
            customData.put("customer_id", SdkConstants.customerIdKey);
            GFirebaseManager.getInstance().logEvent(eventName, customData);

            // GStracking
            GItsTrackingManager.getInstance().levelUp(SdkConstants.customerIdKey, charId, serverInfo, level);
        } catch (Exception e) {
            // Tracking errors are ignored
        }
    }

    public void vipUp(String charId, String serverInfo, Integer vipLevel) {
        try {
            // Built the same way as levelUp, with "vip_" as the prefix and vipUp on the back end.
            String eventName = String.format("vip_%d", vipLevel);

            JSONObject customData = new JSONObject();
            customData.put("customer_id", SdkConstants.customerIdKey);
            GFirebaseManager.getInstance().logEvent(eventName, customData);

            // GStracking
            GItsTrackingManager.getInstance().vipUp(SdkConstants.customerIdKey, charId, serverInfo, vipLevel);
        } catch (Exception e) {
            // Tracking errors are ignored
        }
    }

    /**
     * packageData is appended as is: "gem100" gives "app_gem100". trackingEvent sends that name as
     * a custom event to both back ends, with only the customer id as payload.
     */
    public void purchase(String packageData) {
        // Tracking Purchase
        String eventName = String.format("app_%s", packageData);
        this.trackingEvent(eventName);
    }

    /**
     * This overload has no try/catch of its own, so exceptions from the back ends or from parsing
     * reach the caller.
     */
    public void trackingEvent(String eventName, JSONObject customData) {
        // Tracking
        GFirebaseManager.getInstance().logEvent(eventName, customData);

        // Tracking vip_n, level_n
        switch (eventName) {
            // The callers of these names make their own GItsTrackingManager call, so returning
            // here keeps that back end from getting the event twice.
            case "start_trial":
                // don't send tracking again on start_trial
                return;

            case "tutorial_completion":
                // don't send tracking again on tutorial_completion
                return;

            case "done_nru":
                // don't send tracking again on done_nru
                return;

            case "verify_login":
            case "verify_Install":
                // Custom event
                GItsTrackingManager.getInstance().trackCustomEvent(eventName, customData);
                return;
        }

        if (eventName.startsWith("level_")) {
            // Level
            String[] levelStrings = eventName.split("_");
            // Splitting on "_" keeps the second piece, so "level_12" yields 12. A bare "level_"
            // splits to a single piece and throws ArrayIndexOutOfBoundsException. levelUp then
            // logs a level_n event to GFirebaseManager again, with only the customer id.
            String levelString = levelStrings[1];
            levelUp("", "", Integer.parseInt(levelString));
        } else if (eventName.startsWith("vip_")) {
            // VIP
            String[] levelStrings = eventName.split("_");
            // Parses the number the same way as the level branch, so "vip_3" yields 3, passed on
            // to vipUp.
            String levelString = levelStrings[1];
            vipUp("", "", Integer.parseInt(levelString));
        } else {
            // Custom event
            GItsTrackingManager.getInstance().trackCustomEvent(eventName, customData);
        }
    }

    public void trackingEvent(String eventName) {
        try {
            JSONObject customData = new JSONObject();
            // The default payload holds only the customer id.
            customData.put("customer_id", SdkConstants.customerIdKey);

            this.trackingEvent(eventName, customData);
        } catch (Exception e) {
            // Tracking errors are ignored
        }
    }

    /**
     * A string payload goes only to GFirebaseManager, with no routing by name and no
     * GItsTrackingManager call.
     */
    public void trackingEvent(String eventName, String customData) {
        // Tracking
        GFirebaseManager.getInstance().logEvent(eventName, customData);
    }

    public void trackCustomEvent(String eventName, JSONObject customData) {
        // Same routing as trackingEvent, so reserved names such as done_nru reach only
        // GFirebaseManager.
        this.trackingEvent(eventName, customData);
    }

    public String getAdvertisingId() {
        try {
            // getAdvertisingIdInfo blocks and throws when called on the main thread, so it belongs
            // on a background thread. Any failure, including that one or a missing init, returns
            // an empty string.
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mActivity);
            return adInfo.getId();
        } catch (Exception e) {
            return "";
        }
    }

}

/*
 * Each public tracking method turns its arguments into an ItsTrackingProperty, using the character
 * and order helpers for the field sets they share, and hands it to send. send wraps the properties
 * with the session fields, signs them and posts them on the single-thread Connection. The
 * singleton holds the state every call shares: the activity and listener used for callbacks, the
 * SDK info, the signing key, the logged-in user id and the isInitialized flag set by the
 * validation callback. initSdk must run first. Calling it again clears the flag and replaces the
 * Connection, so tracking pauses until the new key is confirmed.
 */
package com.dalrolia.itc.its;

import android.app.Activity;

import com.dalrolia.itc.its.inteface.ISdkTaskListener;
import com.dalrolia.itc.its.inteface.ISdkTaskManagerInitListener;
import com.dalrolia.itc.its.inteface.iTSListener;
import com.dalrolia.itc.its.networks.ApiManager;
import com.dalrolia.itc.its.networks.Connection;
import com.dalrolia.itc.its.obf.ItsUtils;
import com.dalrolia.itc.its.utils.ItsTrackingProperty;
import com.dalrolia.itc.its.utils.SdkException;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry point of the ITS SDK. initSdk has ApiManager validate the write key; once that succeeded,
 * each tracking call sends one event to POST {its.api.url}/task/api/v1/gamers/events (the base URL
 * setting ApiManager reads) with the body {"event_name", "user_id" (kept from login, absent when
 * none), "sdk_info", "properties", "signature"}, signed like ApiManager's requests. Calls made before
 * a successful init are dropped, not queued. Listener calls arrive on the activity's UI thread.
 */
public class ITSSdk {

    /**
     * Created lazily by getInstance. It is volatile so the double-checked locking there publishes
     * a fully built object.
     */
    private static volatile ITSSdk instance;
    private Activity mActivity;
    private iTSListener mListener;
    private JSONObject mSdkInfo;
    /**
     * Starts empty and is replaced by initSdk; sign uses it as the HMAC key.
     */
    private String mSigningkey = "";
    /**
     * Set by login and cleared only after the logout event is sent; send copies it into each event
     * body.
     */
    private String mUserId;
    private Connection connection;
    /**
     * Read by send and enterGame on every call and written by the validation callback. It is
     * volatile so a write made from that callback is seen by other threads.
     */
    private volatile boolean isInitialized = false;

    /**
     * The unsynchronized first test keeps later calls lock-free. The second test, inside the lock,
     * stops two threads that both saw null from creating two instances.
     */
    public static ITSSdk getInstance() {
        if (instance == null) {
            synchronized (ITSSdk.class) {
                if (instance == null) {
                    instance = new ITSSdk();
                }
            }
        }
        return instance;
    }

    public void initSdk(Activity activity, String writeKey, String signKey, JSONObject sdkInfo, iTSListener listener) {
        this.mActivity = activity;
        this.mListener = listener;
        this.mSdkInfo = sdkInfo;
        this.mSigningkey = signKey;
        // Cleared before validation starts, so events tracked during a re-init are dropped until
        // the new key is confirmed.
        this.isInitialized = false;
        // One thread, so events reach the server in the order they were tracked.
        this.connection = new Connection(1, writeKey, " ");
        ApiManager.getInstance().init(writeKey, signKey).validateSdkInfo(new ISdkTaskManagerInitListener() {
            @Override
            public void onSuccess() {
                // Set before the listener is told, so tracking calls made from OnInitializeSuccess
                // are already sent.
                isInitialized = true;
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mListener.OnInitializeSuccess();
                    }
                });
            }

            @Override
            public void onError(SdkException e) {
                // A failed validation leaves isInitialized false, so all tracking stays off until
                // initSdk is called again.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onInitializeError(e);
                    }
                });
            }
        });
    }

    public void trackCustomEvent(String eventName, ItsTrackingProperty properties) {
        send(eventName, properties);
    }

    /**
     * checkout and purchase send the same eleven order fields and differ only in the event name.
     * Numbers become text through text, so a null quantity, price or revenue leaves its key out.
     */
    public void checkout(String orderId, String userId, String characterId, String serverInfo, String productId, String brand, Integer quantity, String category, Float price, String currency, Float revenue) {
        send("checkout", order(orderId, userId, characterId, serverInfo, productId, brand, quantity, category, price, currency, revenue));
    }

    public void purchase(String orderId, String userId, String characterId, String serverInfo, String productId, String brand, Integer quantity, String category, Float price, String currency, Float revenue) {
        send("purchase", order(orderId, userId, characterId, serverInfo, productId, brand, quantity, category, price, currency, revenue));
    }

    public void completeRegistration(String userId) {
        send("complete_registration", new ItsTrackingProperty().put("user_id", userId));
    }

    /** Keeps userId; later events carry it as "user_id" until logout. */
    public void login(String userId, String userName, String userEmail) {
        // Set before sending, so the login event itself already carries the new top-level user_id.
        mUserId = userId;
        send("login", new ItsTrackingProperty().put("user_id", userId).put("user_name", userName).put("user_email", userEmail));
    }

    public void logout() {
        // Sent before mUserId is cleared, so the logout event still names the user who is logging
        // out.
        send("logout", new ItsTrackingProperty());
        mUserId = null;
    }

    public void startTutorial(String userId, String characterId, String characterName, String serverInfo) {
        send("start_tutorial", character(userId, characterId, characterName, serverInfo));
    }

    public void completeTutorial(String userId, String characterId, String characterName, String serverInfo) {
        send("complete_tutorial", character(userId, characterId, characterName, serverInfo));
    }

    /** Also asks the server how many new tasks the character has; a positive count reaches onNotifyNewTask. */
    public void enterGame(String userId, String characterId, String characterName, String serverInfo) {
        // Checked here as well as in send, so the task count request is also skipped before init.
        if (!isInitialized) return;
        send("enter_game", character(userId, characterId, characterName, serverInfo));
        // Does not wait for the enter_game post; the count comes from ApiManager's own request and
        // reaches the listener only through onNotifyNewTask.
        ApiManager.getInstance().getUserTaskCount(userId, characterId, new ISdkTaskListener() {
            @Override
            public void onNotifyNewTask(int count) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onNotifyNewTask(count);
                    }
                });
            }
        });
    }

    public void createNewCharacter(String userId, String characterId, String characterName, String serverInfo) {
        send("create_new_character", character(userId, characterId, characterName, serverInfo));
    }

    public void trackActivityResult(String userId, String characterId, String serverInfo, String activityId, String activityResult) {
        send("activity_result", new ItsTrackingProperty().put("user_id", userId).put("character_id", characterId)
                .put("server_info", serverInfo).put("activity_id", activityId).put("activity_result", activityResult));
    }

    public void levelUp(String userId, String characterId, String serverInfo, Integer level) {
        send("level_up", new ItsTrackingProperty().put("user_id", userId).put("character_id", characterId)
                .put("server_info", serverInfo).put("level", text(level)));
    }

    public void vipUp(String userId, String characterId, String serverInfo, Integer vipLevel) {
        send("vip_up", new ItsTrackingProperty().put("user_id", userId).put("character_id", characterId)
                .put("server_info", serverInfo).put("vip_level", text(vipLevel)));
    }

    public void useItem(String userId, String characterId, String serverInfo, String itemId, Integer quantity) {
        send("use_item", new ItsTrackingProperty().put("user_id", userId).put("character_id", characterId)
                .put("server_info", serverInfo).put("item_id", itemId).put("quantity", text(quantity)));
    }

    /**
     * The field set shared by the tutorial, enter_game and create_new_character events.
     */
    private static ItsTrackingProperty character(String userId, String characterId, String characterName, String serverInfo) {
        return new ItsTrackingProperty().put("user_id", userId).put("character_id", characterId)
                .put("character_name", characterName).put("server_info", serverInfo);
    }

    private static ItsTrackingProperty order(String orderId, String userId, String characterId, String serverInfo, String productId, String brand, Integer quantity, String category, Float price, String currency, Float revenue) {
        return new ItsTrackingProperty().put("order_id", orderId).put("user_id", userId).put("character_id", characterId)
                .put("server_info", serverInfo).put("product_id", productId).put("brand", brand).put("quantity", text(quantity))
                .put("category", category).put("price", text(price)).put("currency", currency).put("revenue", text(revenue));
    }

    /**
     * Keeps null as null, so ItsTrackingProperty drops the key instead of sending the text "null";
     * for example, 3 gives "3" and 9.5f gives "9.5".
     */
    private static String text(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    private void send(String eventName, ItsTrackingProperty properties) {
        if (!isInitialized) return;
        JSONObject params = new JSONObject();
        try {
            params.put("event_name", eventName);
            // org.json removes a key that is put with null, which is why the body has no user_id
            // while nobody is logged in.
            params.put("user_id", mUserId);
            params.put("sdk_info", mSdkInfo);
            params.put("properties", properties.toJSONObject());
            // Put last because sign reads every key already in params, so the signature covers
            // event_name, user_id, sdk_info and properties but not itself.
            params.put("signature", sign(params));
        } catch (JSONException e) {
            // A JSON failure drops the event without telling anyone.
            return;
        }
        // The its.api.url system property, when set, replaces the default base URL.
        String url = System.getProperty("its.api.url", "https://gw.sdk-api.example/gmr") + "/task/api/v1/gamers/events";
        // Both callbacks ignore what comes back, so a refused or failed event is lost and never
        // retried.
        connection.post(url, params.toString(), new Connection.Callback() {
            @Override
            public void onResponse(String body) {
            }

            @Override
            public void onError(String body) {
                // dropped, like events tracked before init
            }
        });
    }

    /** The same "k1=v1&k2=v2" over the keys in sorted order that ApiManager signs. */
    private String sign(JSONObject params) throws JSONException {
        // TreeMap orders keys by String.compareTo, so the signed text does not depend on the order
        // in which JSONObject iterates its keys.
        TreeMap<String, Object> sorted = new TreeMap<>();
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            sorted.put(key, params.get(key));
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : sorted.entrySet()) {
            if (sb.length() > 0) sb.append("&");
            // Nested objects go in as their JSON text. For example, event_name "login", properties
            // {} and user_id "u1" give "event_name=login&properties={}&user_id=u1".
            sb.append(entry.getKey()).append("=").append(entry.getValue().toString());
        }
        // Lower-case hex HMAC-SHA256 of the joined text, keyed with the signing key given to
        // initSdk.
        return ItsUtils.hmacSha256(sb.toString(), mSigningkey);
    }
}

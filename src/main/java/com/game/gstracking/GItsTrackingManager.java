/*
 * Forwards game and purchase events to ITSSdk once its initialization has reported success. init
 * records the activity, builds an info object holding the SDK version and starts ITSSdk
 * initialization, whose callback sets isInitSucess. Every tracking method checks that flag and
 * drops the event when it is false, so events sent before success arrives are lost rather than
 * queued. The flag also keeps the methods from touching itsSdk when init was never called, since
 * itsSdk is then null.
 */
package com.game.gstracking;

import android.app.Activity;
import android.util.Log;

import com.dalrolia.itc.its.ITSSdk;
import com.dalrolia.itc.its.inteface.iTSListener;
import com.dalrolia.itc.its.utils.ItsTrackingProperty;
import com.dalrolia.itc.its.utils.SdkException;

import gamo.obf.SdkConfig;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

class GItsTrackingManager {

    private static final String TAG = "GamoSDK:GIts";
    /**
     * The shared instance is created once by getInstance with double-checked locking. The class
     * itself is package-private, so only this package can reach it.
     */
    private static volatile GItsTrackingManager instance = null;

    Activity mActivity;
    ITSSdk itsSdk;
    JSONObject sdkInfo;
    /**
     * Starts false and changes only in the init callbacks; a failed init keeps it false.
     */
    Boolean isInitSucess = false;


    public static GItsTrackingManager getInstance() {

        if (instance == null) {
            synchronized (GItsTrackingManager.class) {
                if (instance == null) {
                    instance = new GItsTrackingManager();
                }
            }
        }

        return instance;
    }


    public void init(Activity _mActivity, String writeKey, String signKey) {

        this.mActivity = _mActivity;
        itsSdk = ITSSdk.getInstance();
        sdkInfo = new JSONObject();

        try {
            sdkInfo.put("version", SdkConfig.sdkVersion);
        } catch (JSONException ex) {
            // A failure to build the info object stops init with an unchecked exception before
            // ITSSdk is started.
            throw new RuntimeException(ex);
        }

        try {
            // Success or failure is reported later through the listener; the catch below covers
            // only failures thrown while starting.
            itsSdk.initSdk(this.mActivity, writeKey, signKey, sdkInfo, new iTSListener() {
                @Override
                public void OnInitializeSuccess() {
                    isInitSucess = true;
                }

                @Override
                public void onInitializeError(SdkException e) {
                    isInitSucess = false;
                    Log.e(TAG, "ITS init failed, its events are not sent", e);
                }

                @Override
                public void onNotifyNewTask(int i) {

                }
            });
        } catch (Exception e) {
            Log.e(TAG, "ITS init failed, its events are not sent", e);
        }
    }

    /**
     * Copies every entry of jsonData into the properties as a string, then sends the event only if
     * init has succeeded; for example, {"stage":2} is sent as stage="2". A null jsonData fails at
     * keys(), and the event is logged as not sent.
     */
    public void trackCustomEvent(String eventName, JSONObject jsonData) {

        try {
            ItsTrackingProperty eventProperties = new ItsTrackingProperty();

            try {

                Iterator<String> keys = jsonData.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String value = jsonData.getString(key);
                    eventProperties.put(key, value);
                }

                // The flag is checked after the properties are built, so they are still assembled
                // when the event is then dropped.
                if (isInitSucess) {
                    itsSdk.trackCustomEvent(eventName, eventProperties);
                }

            } catch (Exception ex) {
                Log.e(TAG, "Event " + eventName + " not sent", ex);
            }

        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Passes all eleven arguments through unchanged; unlike trackCustomEvent, nothing is converted
     * here.
     */
    public void checkout(String orderId, String userId, String characterId, String serverInfo, String productId, String brand, Integer quantity, String category, Float price, String currency, Float revenue) {

        try {
            if (isInitSucess) {
                itsSdk.checkout(orderId, userId, characterId, serverInfo, productId, brand, quantity, category, price, currency, revenue);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    public void purchase(String orderId, String userId, String characterId, String serverInfo, String productId, String brand, Integer quantity, String category, Float price, String currency, Float revenue) {

        try {
            if (isInitSucess) {
                itsSdk.purchase(orderId, userId, characterId, serverInfo, productId, brand, quantity, category, price, currency, revenue);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    public void completeRegistration(String userId) {

        try {
            if (isInitSucess) {
                itsSdk.completeRegistration(userId);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    public void login(String userId, String userName, String userEmail) {

        try {
            if (isInitSucess) {
                itsSdk.login(userId, userName, userEmail);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Unlike the other methods this one has no try block, so an exception from ITSSdk logout
     * reaches the caller.
     */
    public void logout() {
        if (isInitSucess) {
            itsSdk.logout();
        }
    }

    public void startTutorial(String userId, String characterId, String characterName, String serverInfo) {
        try {
            if (isInitSucess) {
                itsSdk.startTutorial(userId, characterId, characterName, serverInfo);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    public void completeTutorial(String userId, String characterId, String characterName, String serverInfo) {
        try {
            if (isInitSucess) {
                itsSdk.completeTutorial(userId, characterId, characterName, serverInfo);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    public void enterGame(String userId, String characterId, String characterName, String serverInfo) {
        try {
            if (isInitSucess) {
                itsSdk.enterGame(userId, characterId, characterName, serverInfo);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    public void trackActivityResult(String userId, String characterId, String serverInfo, String activitiyID, String activityResult) {
        try {
            if (isInitSucess) {
                itsSdk.trackActivityResult(userId, characterId, serverInfo, activitiyID, activityResult);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * level is a boxed Integer and is passed to ITSSdk as given, null included.
     */
    public void levelUp(String userId, String characterId, String serverInfo, Integer level) {
        try {
            if (isInitSucess) {
                itsSdk.levelUp(userId, characterId, serverInfo, level);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    public void vipUp(String userId, String characterId, String serverInfo, Integer vipLevel) {
        try {
            if (isInitSucess) {
                itsSdk.vipUp(userId, characterId, serverInfo, vipLevel);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    public void useItem(String userId, String characterId, String serverInfo, String itemId, Integer quantity) {
        try {
            if (isInitSucess) {
                itsSdk.useItem(userId, characterId, serverInfo, itemId, quantity);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    public void createNewCharacter(String userId, String characterId, String characterName, String serverInfo) {
        try {
            if (isInitSucess) {
                itsSdk.createNewCharacter(userId, characterId, characterName, serverInfo);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

}

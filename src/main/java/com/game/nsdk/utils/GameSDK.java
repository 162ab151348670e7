/*
 * Static entry point holding the activity and the login listener that later calls share.
 * sdkInitialize stores the activity, screen size and APK signature, then initialises on the
 * gateway and reports to its listener. onLogin sets the listener that showLogin and logout read,
 * so it should be called before them. showLogin tries the saved token before falling back to the
 * login dialog. payment opens an order and hands it to PayDialog, and logout informs the listener
 * only after the gateway call succeeds.
 */
package com.game.nsdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;

import com.game.gstracking.GPlayReviewManager;
import com.game.gstracking.GTrackingManger;
import com.game.nsdk.inteface.IGameInitListener;
import com.game.nsdk.inteface.IGameOauthListener;
import com.game.nsdk.inteface.IGamePaymentListener;
import com.game.nsdk.object.GameItemIAPObject;
import com.game.nsdk.screen.oauth.DialogUtils;
import com.game.nsdk.screen.oauth.LoginDialog;
import com.game.nsdk.inteface.IGameByAccessToken;

import gamo.obf.BillingManager;
import gamo.obf.GameConfig;
import gamo.obf.IapResult;
import gamo.obf.LanguageManager;
import gamo.obf.MobileGatewayClient;
import gamo.obf.PayDialog;
import gamo.obf.PayModel;
import gamo.obf.ResultCallback;
import gamo.obf.SdkConfig;
import gamo.obf.SdkConstants;
import gamo.obf.SessionState;

/**
 * The SDK's public calls. sdkInitialize must run first; it keeps the activity the other calls use.
 */
public class GameSDK {
    public static boolean LOG_TAG = false;
    /**
     * Set by sdkInitialize and read by most other calls, so those need init to have run first.
     */
    static Activity activity;
    /**
     * Set by onLogin; logout calls it without a null check.
     */
    static IGameOauthListener oauthListener;

    /**
     * Sets the SDK language and loads its texts (assets language/<lang>.txt), which hold the scope
     * messages.
     */
    public static void setLanguage(String language) {
        SdkConfig.language = language;
        LanguageManager.getInstance().loadLanguage(activity, language);
        // Scope messages point at the strings table just loaded, so each language change replaces
        // them.
        GameConfig.scopeMessages = LanguageManager.getInstance().strings;
    }

    /**
     * Hands an activity result to the sign-in of the login dialog that asked for it.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        LoginDialog.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets up the SDK state, starts tracking and initialises the SDK on the gateway. On success the
     * install (first start only) and the open are logged, billing is connected and the listener is
     * told; a refusal reaches the listener with its code and message.
     */
    public static void sdkInitialize(Activity activity, IGameInitListener listener) {
        GameSDK.activity = activity;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        SdkConfig.screenWidth = metrics.widthPixels;
        SdkConfig.screenHeight = metrics.heightPixels;
        SdkConfig.sdkSignature = GameUtils.getApkSignature(activity);
        // Loaded now so texts exist before the gateway answers; the success path loads
        // SdkConfig.language again.
        setLanguage(SdkConfig.language);
        GTrackingManger.getInstance().init(activity);
        DialogUtils.initSdk(activity, SdkConfig.clientId, new DialogUtils.OnCallbackInitListener() {
            @Override
            public void onCallbackSuccessful() {
                setLanguage(SdkConfig.language);
                // Keys take clientId and gameId as SdkConfig holds them once the init call has
                // succeeded.
                SdkConstants.clientIdKey = SdkConfig.clientId;
                SdkConstants.gameIdKey = SdkConfig.gameId;
                // The flag stays false until setInstallLogged(true), so the install log and SDK
                // verification repeat on each start until then.
                if (!GameUtils.isInstallLogged(activity)) {
                    DialogUtils.installGameLog(activity);
                    GTrackingManger.getInstance().verifySDK();
                }
                DialogUtils.openGameLog(activity);
                BillingManager.getInstance().init(activity, null);
                // Called last, after the open log and billing setup have been started.
                listener.onSuccess();
            }

            @Override
            public void onCallbackError(int code, String message) {
                // Code and message are wrapped unchanged.
                listener.onError(new GameException(code, message));
            }
        });
    }

    public static void onLogin(IGameOauthListener listener) {
        oauthListener = listener;
    }

    /**
     * With a saved session, logs in by its token and goes on to the profile; without one, or when
     * the gateway refuses the token, shows the login dialog.
     */
    public static void showLogin() {
        String accessToken = GameUtils.getAccessToken(activity);
        // An empty token means no saved session, so the login dialog opens directly.
        if (accessToken.isEmpty()) {
            new LoginDialog(activity, oauthListener).show();
            return;
        }
        // Shared failure path: a refused token and a failed profile fetch both clear the saved
        // token, so the next showLogin goes straight to the dialog.
        DialogUtils.OnCallbackListener profileCallback = new DialogUtils.OnCallbackListener() {
            @Override
            public void onCallbackSuccessful() {
            }

            @Override
            public void onCallbackError() {
                GameUtils.saveAccessToken(activity, "");
                new LoginDialog(activity, oauthListener).show();
            }
        };
        DialogUtils.loginByAccessToken(activity, accessToken, new IGameByAccessToken() {
            @Override
            public void onLoginSuccessful(String refreshToken, String scope) {
                // An empty refresh token keeps the saved one; otherwise it replaces it.
                if (!refreshToken.isEmpty()) GameUtils.saveAccessToken(activity, refreshToken);
                DialogUtils.getProfile(activity, scope, oauthListener, profileCallback);
            }

            @Override
            public void onLoginFailed(int code) {
                // The failure code is dropped; every refusal takes the same path.
                profileCallback.onCallbackError();
            }
        });
    }

    public static void logout() {
        // Only a successful gateway logout stops tracking and tells the listener; an error does
        // nothing.
        DialogUtils.logout(activity, new DialogUtils.OnCallbackListener() {
            @Override
            public void onCallbackSuccessful() {
                GTrackingManger.getInstance().logout();
                oauthListener.onLogout();
            }

            @Override
            public void onCallbackError() {
            }
        });
    }

    /**
     * Needs a logged-in user. The purchase (init data, session, device, item) is checked, the order
     * opened on the gateway (IAPInit) and its first price option shown in PayDialog, whose paths
     * (store, wallet, close) end at the listener.
     */
    public static void payment(GameItemIAPObject item, IGamePaymentListener listener) {
        SessionState session = SessionState.getInstance();
        // Checks the in-memory session state, not the saved token.
        if (!session.loggedIn) {
            listener.onPaymentError("Not logged in");
            return;
        }
        PayModel model = new PayModel();
        model.activity = activity;
        model.listener = listener;
        model.clientID = SdkConfig.clientId;
        model.gameId = SdkConfig.gameId;
        model.partnerID = SdkConfig.partnerId;
        model.secrectKey = SdkConfig.clientSecret;
        model.serviceEmail = SdkConfig.serviceEmail;
        model.platform = SdkConfig.platform;
        model.userName = session.userName;
        model.customerId = session.customerId;
        model.accessToken = session.accessToken;
        model.deviceID = GameUtils.getDeviceId(activity);
        // Country of the configured locale, "" when the locale has none.
        model.nationalId = activity.getResources().getConfiguration().locale.getCountry();
        model.packageName = activity.getPackageName();
        // Always empty for every purchase.
        model.channelID = "";
        model.productID = item.productId;
        model.productName = item.orderInfo;
        model.amount = item.amount;
        model.currencyUnit = item.currency;
        model.serverId = item.serverId;
        model.roleId = item.playerId;
        model.extraInfo = item.extraInfo;
        // null means the model passed; any other value is the text handed to the listener.
        String invalid = model.validateParams();
        if (invalid != null) {
            listener.onPaymentError(invalid);
            return;
        }
        // Both callbacks post to the UI thread, where PayDialog is built and the listener is told.
        MobileGatewayClient.getInstance().iapInit(activity, model, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                activity.runOnUiThread(() -> {
                    // The order ID and price options go onto the same model that PayDialog reads.
                    model.orderID = ((IapResult) response).orderId;
                    model.priceOptions = ((IapResult) response).priceOptions;
                    // Checkout is tracked before the dialog shows, using the order ID from the
                    // gateway.
                    GTrackingManger.getInstance().checkout(model.orderID, model.productID, model.amount, model.currencyUnit, model.customerId);
                    PayDialog dialog = new PayDialog(activity);
                    dialog.payModel = model;
                    dialog.show();
                });
            }

            @Override
            public void onFailure(Object error) {
                // The failure object's message goes to the listener.
                activity.runOnUiThread(() -> listener.onPaymentError(((IapResult) error).message));
            }
        });
    }

    public static void showReview(Activity activity) {
        // Uses the activity passed in rather than the one stored by sdkInitialize.
        GPlayReviewManager.getInstance().launch(activity);
    }
}

/*
 * Sends the SDK's init, login, profile, logout and logging calls to the mobile gateway and turns
 * the answers into shared SdkConfig state, alerts and listener callbacks. Each public method reads
 * the client ID, device ID, user name and signature from SdkConfig and GameUtils, builds a
 * MobileGateway request, and hands it to an anonymous BaseRequest or to GetProfileCallback or
 * RequestActiveCallback, whose onResult or onError then runs. Order matters through SdkConfig:
 * initSdk fills gameId and other fields that the log requests send later. getProfile loads the
 * refresh token into ScopeRegistry before GetProfileCallback walks the account's scopes through
 * validateScope and showScopeDialog.
 */
package com.game.nsdk.screen.oauth;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.facebook.login.LoginManager;
import com.game.gstracking.GTrackingManger;
import com.game.nsdk.R;
import com.game.nsdk.inteface.IGameByAccessToken;
import com.game.nsdk.inteface.IGameOauthListener;
import com.game.nsdk.network.RequestMethod;
import com.game.nsdk.utils.GameSDK;
import com.game.nsdk.utils.GameUtils;
import com.game.nsdk.utils.err.ErrCodeGroup;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import gamo.obf.BaseRequest;
import gamo.obf.ErrorMessageBuilder;
import gamo.obf.MobileGatewayClient;
import gamo.obf.ResponseCodes;
import gamo.obf.ScopeDetail;
import gamo.obf.ScopeListener;
import gamo.obf.ScopeRegistry;
import gamo.obf.SdkConfig;
import gamo.obf.SdkConstants;
import gamo.obf.SessionState;

import syroTor.MobileGateway;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method builds a MobileGateway request and passes it to a BaseRequest subclass. onResult(Object)
 * gets the response, and a null response counts as failure code 2. Every onError() override reports
 * code 3.
 */
public class DialogUtils {

    /**
     * Result callback with no details, used by getProfile and logout; logout only ever calls
     * onCallbackSuccessful.
     */
    public interface OnCallbackListener {
        void onCallbackSuccessful();
        void onCallbackError();
    }


    /**
     * Used by initSdk; onCallbackError gets the server's return code and message code, or code 2
     * or 3 with a localized text for local failures.
     */
    public interface OnCallbackInitListener {
        void onCallbackSuccessful();
        void onCallbackError(int code,String msgerror);
    }

    /**
     * On success this copies the init data JSON into SdkConfig fields and then calls
     * onCallbackSuccessful. A non-success return code goes to onCallbackError with the server's
     * code and message. A null response or an exception gives code 2, and onError gives code 3.
     */
    public static void initSdk(Context context,String clientID,OnCallbackInitListener listener) {
        // Identifies the SDK to the server by client ID, device ID and the signature already held
        // in SdkConfig.
        MobileGateway.SdkInit_Request request = MobileGateway.SdkInit_Request.newBuilder()
                .setClientID(clientID)
                .setDeviceID(GameUtils.getDeviceId(context))
                .setSdkSignature(SdkConfig.sdkSignature)
                .build();

        // The request object is captured so the JSON logs and crash reports below can include it.
        new BaseRequest(context,request ,
                RequestMethod.SdkInit, false, false){

            @Override
            public void onResult(Object msg) {
                try {
                    // A null response goes to the else branch, whose thrown Exception lands in the
                    // outer catch and reports code 2.
                    if(msg!=null) {
                        MobileGateway.SdkInit_Response response = ((MobileGateway.SdkInit_Response) msg);
                        if (response.getReturnCode() == ResponseCodes.CODE_SUCCESS) {
                            String initData = response.getInitData().trim();
                            try {
                                JSONObject mObject = new JSONObject(initData);
                                // Each optional key falls back to "" when absent, so a missing key
                                // clears the earlier SdkConfig value instead of keeping it.
                                SdkConfig.gameId = mObject.has("game_id") ? mObject.getString("game_id") : "";
                                String client_secret = mObject.has("client_secret") ? mObject.getString("client_secret") : "";
                                SdkConfig.clientSecret = client_secret;
                                // client_secret wins; secretkey is read only when client_secret is
                                // missing or empty, e.g. {"client_secret":"","secretkey":"k"}
                                // leaves clientSecret as "k".
                                if (SdkConfig.clientSecret == null || SdkConfig.clientSecret.isEmpty()) {
                                    SdkConfig.clientSecret = mObject.has("secretkey") ? mObject.getString("secretkey") : "";
                                }
                                SdkConfig.afDevKey = mObject.has("af_dev_key") ? mObject.getString("af_dev_key") : "";
                                String SdkLanguage = mObject.has("sdk_language") ? mObject.getString("sdk_language") : "";
                                // An empty or missing sdk_language keeps the existing SdkConfig.language
                                // value instead of clearing it.
                                if (SdkLanguage.length() > 0) {
                                    SdkConfig.language = SdkLanguage;
                                }
                                SdkConfig.termPage = mObject.has("termpage") ? mObject.getString("termpage") : "";

                                SdkConfig.partnerId = mObject.has("partner_id") ? mObject.getString("partner_id") : "";

                                SdkConfig.priceType = mObject.has("PriceType") ? mObject.getString("PriceType") : "";

                                SdkConfig.policyPage = mObject.has("policypage") ? mObject.getString("policypage") : "";

                                SdkConfig.iapBase64 = mObject.has("iap_base64") ? mObject.getString("iap_base64") : "";

                                SdkConfig.serviceEmail = mObject.has("ggservice_email") ? mObject.getString("ggservice_email") : "";
                                // Unlike the other keys, product_ids has no default. If it is
                                // absent, getString throws JSONException and the code jumps to the
                                // catch below, after some SdkConfig fields have already been set.
                                String products = mObject.getString("product_ids");
                                // Splits on either ';' or ',', so "a;b,c" gives three IDs, while
                                // an empty string gives a one-element array holding "".
                                String[] mProducts_id = products != null ? products.split("[;,]") : new String[0];
                                // Arrays.asList returns a fixed-size list, so add or remove on
                                // SdkConfig.productIds throws UnsupportedOperationException.
                                SdkConfig.productIds = Arrays.asList(mProducts_id);
                                SdkConfig.environment = mObject.has("environment") ? mObject.getString("environment") : "";
                                String currencyunit = mObject.has("currencyunit") ? mObject.getString("currencyunit") : "";
                                // Same rule as sdk_language: an empty currencyunit leaves the
                                // earlier currency untouched.
                                if (!currencyunit.isEmpty()) {
                                    SdkConfig.currency = currencyunit;
                                }
                                String facebookAllow = mObject.has("facebookAllow") ? mObject.getString("facebookAllow") : "";
                                String FacebookAllow = mObject.has("FacebookAllow") ? mObject.getString("FacebookAllow") : "";
                                // Either spelling of the key with value "1" enables the flag.
                                // Nothing here sets facebookAllowed to false, so an earlier true stays.
                                if (facebookAllow.equals("1")) {
                                    SdkConfig.facebookAllowed = true;
                                } else if (FacebookAllow.equals("1")) {
                                    SdkConfig.facebookAllowed = true;
                                }
                                // redirecturl must be a nested JSON object; if it is present but
                                // holds a string, getJSONObject throws and the catch below reports
                                // code 2.
                                SdkConfig.redirectUrl = mObject.has("redirecturl") ? mObject.getJSONObject("redirecturl") : new JSONObject();

                                // Success is reported only after every field above has been
                                // written.
                                listener.onCallbackSuccessful();
                            } catch (JSONException ex) {
                                // The logging attempt has its own catch, so a failure while
                                // building or sending the log still lets the error display and
                                // callback below run.
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("request", request);
                                    jsonObject.put("response", msg);
                                    // This log is sent under the clientID argument, while the
                                    // other logs in this method use SdkConfig.clientId.
                                    MobileGatewayClient.getInstance().catchLog(clientID, SdkConfig.sdkInitResponseDataError, jsonObject.toString());
                                }catch (Exception logEx){

                                }
                                ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.SdkInit, 2, "");
                                // Unparseable init data is reported like a null response: code 2
                                // and the COMNx002 text formatted with an empty argument.
                                listener.onCallbackError(2,String.format(context.getResources().getString(R.string.txt_error_COMNx002), ""));
                            }

                        } else {
                            // A server-side failure passes the server's return code and message
                            // code through unchanged.
                            ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.SdkInit, response.getReturnCode(), response.getMsgCode());
                            listener.onCallbackError(response.getReturnCode(), response.getMsgCode());
                        }

                        // Runs after the callback above, so for non-success codes the caller is
                        // notified before the crash report and gateway log are sent.
                        if (response.getReturnCode() != ResponseCodes.CODE_SUCCESS) {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("request", request.toString());
                                jsonObject.put("response", response.toString());
                                try {
                                    // Throwing and catching right away gives crashLog a Throwable
                                    // whose stack trace points here.
                                    throw new Exception("Error GM InitSDK with response is not null");
                                } catch (Exception e) {
                                    GTrackingManger.crashlytics().crashLog(e, "InitSDK", jsonObject);
                                    MobileGatewayClient.getInstance().catchLog(SdkConfig.clientId, SdkConfig.sdkInitError, response.toString());
                                }
                            }catch (Exception ex){

                            }
                        }
                    }else{
                        throw new  Exception("Error");
                    }
                }catch (Exception ex){
                    // Reached for a null response or a response that is not SdkInit_Response,
                    // which throws ClassCastException on the cast.
                    ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.SdkInit, 2, "");
                    listener.onCallbackError(2,String.format(context.getResources().getString(R.string.txt_error_COMNx002), ""));
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("request", request.toString());
                        // msg is usually null on this path, so the response is logged as "NaN".
                        jsonObject.put("response", (msg!=null?msg.toString():"NaN"));
                        try {
                            throw new Exception("Error GM InitSDK with response is null");
                        } catch (Exception e) {
                            GTrackingManger.crashlytics().crashLog(e, "IAP Error crash", jsonObject);
                            // The gateway log records "NaN" as the response here whatever msg
                            // held.
                            MobileGatewayClient.getInstance().catchLog(SdkConfig.clientId, SdkConfig.sdkInitError, "NaN");
                        }
                    }catch (Exception err){

                    }
                }
            }

            @Override
            public void onError() {
                // Code 3 keeps this path apart from the code 2 cases in onResult, and the text
                // comes from COMNx003.
                ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.SdkInit, 3, "");
                listener.onCallbackError(3,String.format(context.getResources().getString(R.string.txt_error_COMNx003), ""));
            }
        };
    }

    /**
     * Brand and model both come from GameUtils.getDeviceName(). Game version and MAC are always sent
     * empty. getCountry() can be "" when the locale has no region.
     */
    public static void installGameLog(Context context) {
        // Region code of the current locale, e.g. "US" for en_US, sent as NationalID.
        String tempNationalID = context.getResources().getConfiguration().locale.getCountry();

        // SdkConfig.gameId is set by initSdk, so calling this before init has succeeded sends
        // whatever gameId held before.
        MobileGateway.InstallGameLog_Request request = MobileGateway.InstallGameLog_Request.newBuilder()
                .setClientID(SdkConfig.clientId)
                .setSdkVersion(SdkConfig.sdkVersion)
                .setDeviceID(GameUtils.getDeviceId(context))
                .setGameID(SdkConfig.gameId)
                .setGameVersion("")
                .setPlatform(SdkConfig.platform)
                .setDeviceBrand(GameUtils.getDeviceName())
                .setDeviceModel(GameUtils.getDeviceName())
                .setMACAddress("")
                .setNationalID(tempNationalID)
                .build();

        new BaseRequest(context,request ,
                RequestMethod.InstallGameLog, false, false){

            @Override
            public void onResult(Object msg) {
                try {
                    if(msg !=null) {
                        // This runs only when a response arrives, so failures leave that
                        // GameUtils.setInstallLogged state unset.
                        GameUtils.setInstallLogged(context, true);
                        MobileGateway.Empty_Response response = ((MobileGateway.Empty_Response) msg);
                        if (GameSDK.LOG_TAG) {
                            String.format("onInstallGameLog: %s", response);
                        }
                    }else{
                        ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.InstallGameLog, 2, "");
                        throw new Exception("Error");
                    }
                }catch (Exception ex){
                    // Every failure here ends with code 2 and no callback, since this method takes
                    // no listener.
                    ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.InstallGameLog, 2, "");
                }
            }

            @Override
            public void onError() {
                // On this path code 3 is shown and nothing else happens; the install flag stays
                // unset.
                ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.InstallGameLog, 3, "");
            }
        };
    }
    /**
     * On success the scope is stored in SdkConfig.scope before the callback runs. A non-success
     * return code goes to onLoginFailed with that code, null or an exception gives
     * onLoginFailed(2), and onError gives onLoginFailed(3).
     */
    public static void loginByAccessToken(Context context,String accessToken,IGameByAccessToken callback){
        // User name and signature come from GameUtils storage; the signature is
        // GameUtils.getSignatureMD5 of that stored user name.
        MobileGateway.LoginByAccessToken_Request request = MobileGateway.LoginByAccessToken_Request.newBuilder()
                .setClientID(SdkConfig.clientId)
                .setUserName(GameUtils.getUserName(context))
                .setDeviceID(GameUtils.getDeviceId(context))
                .setAccessToken(accessToken)//set accesstoken
                .setSignature(GameUtils.getSignatureMD5(context,GameUtils.getUserName(context)))
                .build();

        new BaseRequest(context, request, RequestMethod.LoginByAccessToken, true,
                true) {
            @Override
            public void onResult(Object msg) {
                try {
                    // The null case shows its error here because the catch below only calls the
                    // callback.
                    if(msg ==null){
                        ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.LoginByAccessToken, 2, "");
                        throw new Exception("error");
                    }
                    // A response of another type throws ClassCastException and is handled like
                    // null.
                    MobileGateway.LoginByAccessToken_Response response = ((MobileGateway.LoginByAccessToken_Response) msg);
                    if (response.getReturnCode() == ResponseCodes.CODE_SUCCESS) {
                        // Stored globally before the callback, so code run inside
                        // onLoginSuccessful already sees the new scope.
                        SdkConfig.scope = response.getScope();

                        // The refresh token from the answer is only handed to the caller; this
                        // method does not save it.
                        callback.onLoginSuccessful(response.getRefreshAccessToken(),response.getScope());
                        return;
                    } else {
                        // A non-success code reaches the callback without any error dialog, unlike
                        // the null and onError paths.
                        callback.onLoginFailed(response.getReturnCode());
                    }
                }catch (Exception ex){
                    // Null and wrong-type responses both arrive at the caller as code 2.
                    callback.onLoginFailed(2);
                }
            }

            @Override
            public void onError() {
                // Code 3 marks the onError path, both in the dialog and in the callback.
                ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.LoginByAccessToken, 3, "");//Login to game error
                callback.onLoginFailed(3);
            }

        };
    }

    /**
     * The email comes from SdkConfig.email, which ChangeEmailListener overwrites when the user
     * changes it. ContentFlag "1" and ChangeBy 1 are fixed. The response is handled by
     * RequestActiveCallback.
     */
    public static void requestActive(Context context, IGameOauthListener listener, OtpDialog.VerifyEmailListener verifyEmailListener) {
        // The signature is computed from the same user name that is sent in the request.
        String username= GameUtils.getUserName(context);
        String signature=GameUtils.getSignatureMD5(context,username);
        MobileGateway.RequestActive_Request request = MobileGateway.RequestActive_Request.newBuilder()
                .setClientID(SdkConfig.clientId)
                .setUserName(username)
                .setEmail(SdkConfig.email)
                .setAppToken(GameUtils.getAppToken(context))
                .setContentFlag("1")
                .setChangeBy(1)
                .setSignature(signature)
                .build();

        // context is passed twice: once for BaseRequest and once as RequestActiveCallback's own
        // mContext for its dialogs.
        new RequestActiveCallback(context,request ,
                RequestMethod.RequestActive, false, false,context,listener,verifyEmailListener);
    }


    /**
     * Only "validation.email:req" opens the change-email dialog. Every other scope opens
     * ScopeMessageDialog with scopeDetail.getMessage(). Closing either dialog calls
     * validateScopeListener.onScopeFailed().
     */
    static void validateScope(final Context mContext, final ScopeDetail scopeDetail, final IGameOauthListener oauthListener, final ScopeListener validateScopeListener) {
        // Exact string match, so a scope such as "validation.email" without ":req" takes the
        // generic branch.
        if(scopeDetail.getScope().equals("validation.email:req")) {
            showScopeDialog(mContext, "validation.email:req",
                    view -> {
                        // mContext must be a FragmentActivity, or this cast throws when the verify
                        // button is clicked.
                        FragmentManager fragmentManager = ((FragmentActivity) mContext).getSupportFragmentManager();
                        // validateScopeListener is passed both directly and inside a
                        // ChangeEmailListener, whose onEmailChanged writes SdkConfig.email and
                        // whose onClosed calls onScopeFailed.
                        ChangeEmailDialog.newInstance(SdkConfig.email, oauthListener, validateScopeListener,new ChangeEmailListener(validateScopeListener))
                                .show(fragmentManager, "DialogChangeEmail");

                    },
                    () ->  validateScopeListener.onScopeFailed(), true);
        } else {
            // ScopeMessageDialog gets onScopePassed as its runnable, which in GetProfileCallback
            // moves on to the next scope.
            showScopeDialog(mContext, scopeDetail.getScope(),
                    view -> new ScopeMessageDialog(mContext, scopeDetail.getMessage(), () -> validateScopeListener.onScopePassed()).show(),
                    () ->  validateScopeListener.onScopeFailed(), true);
        }

    }

    /**
     * Builds the alert text with getScopeDetail and shows it with a verify button running
     * onVerifyClick and a close action running onCloseDialog; isDissmissOnClick is passed to
     * GameUtils.showAlert unchanged.
     */
    private static void showScopeDialog(Context mContext, String scopePattern, View.OnClickListener onVerifyClick, Runnable onCloseDialog, Boolean isDissmissOnClick ) {
        String strAlertDetail;
        strAlertDetail = getScopeDetail(mContext, scopePattern);
        GameUtils.showAlert(mContext, mContext.getString(R.string.txt_alert), strAlertDetail ,mContext.getString(R.string.btn_scope_verify), onVerifyClick,
                () -> onCloseDialog.run(), isDissmissOnClick);
    }

    /**
     * Returns the HTML alert text for one scope key, choosing between the age template and a
     * per-scope string resource.
     */
    public static String getScopeDetail(Context mContext, String keyScopeReq) {
        // Turns the scope key into a resource name, e.g. "validation.email:req" becomes
        // "validation.email_req".
        String key = keyScopeReq.replace(':', '_');
        // Generic template; when no matching resource exists it is returned as is, with
        // "[scope_detail]" and raw newlines left in place.
        String strAlertDetail = mContext.getString(R.string.txt_scope_alert_detail);

        /* get info scope */

        ScopeDetail ageScope = (ScopeDetail) ScopeRegistry.getInstance(mContext).findByScope("validation.age").stream().findFirst().orElse(null);

        // This path is used only when the requested key equals the first "validation.age" scope's
        // getScope().
        if(ageScope != null && keyScopeReq.equals(ageScope.getScope())) {

            // Replaces the generic template with the age-specific one.
            strAlertDetail = mContext.getString(R.string.txt_scope_age_req);

            // Keeps only the digits of the age scope's extra, e.g. "18+" gives "18", and inserts
            // them in bold red.
            strAlertDetail = strAlertDetail.replace("[scope_detail]", "<b><font color=\"#EF4444\">"+ageScope.getExtra().replaceAll("\\D","")+"</font></b>");

            // Newlines become <br> so the text shows line breaks when rendered as HTML.
            return strAlertDetail.replace("\n", "<br>");

        } else {
            // Looks up a string resource by name at run time; 0 means none with that name exists.
            int resId = mContext.getResources().getIdentifier(key, "string", mContext.getPackageName());

            if (resId != 0) {
                // The resource text is inserted in bold red in place of [scope_detail].
                strAlertDetail = strAlertDetail.replace("[scope_detail]", "<b><font color=\"#EF4444\">"+mContext.getString(resId)+"</font></b>");
                strAlertDetail = strAlertDetail.replace("\n", "<br>");
            }

            return strAlertDetail;
        }
    }

    /**
     * The refresh token is stored through ScopeRegistry before the request. The request itself carries
     * the session key from GameUtils.getAccessToken(context), not accessRefreshToken.
     */
    public static void getProfile(Context context, String accessRefreshToken,IGameOauthListener listener, OnCallbackListener callback) {
        // The stored session token becomes the request's access token and is passed to
        // GetProfileCallback, which keeps it in SessionState and loginResult.
        String sessionKey =GameUtils.getAccessToken(context);
        String username= GameUtils.getUserName(context);
        String signature=GameUtils.getSignatureMD5(context,username);
        // GetProfileCallback later calls findByScope on ScopeRegistry.getInstance for the same
        // context, after this load has run.
        ScopeRegistry.getInstance(context).load(accessRefreshToken);
        MobileGateway.GetProfile_Request request = MobileGateway.GetProfile_Request.newBuilder()
                .setClientID(SdkConfig.clientId)
                .setDeviceID(GameUtils.getDeviceId(context))
                .setUserName(username)
                .setAccessToken(sessionKey)
                .setSignature(signature)
                .build();

        // request is passed twice: as the generic request for BaseRequest and as the typed
        // profileRequest.
        new GetProfileCallback(context,request ,
                RequestMethod.GetProfile, false, false, context, request,callback,listener,sessionKey);
    }

    /**
     * Ends the server session, then clears the stored access token and signs out of Facebook and
     * Google.
     */
    public static void logout(Context context, OnCallbackListener listener) {
        MobileGateway.Logout_Request request = MobileGateway.Logout_Request.newBuilder()
                .setClientID(SdkConfig.clientId)
                .setUserName(GameUtils.getUserName(context))
                .setDeviceID(GameUtils.getDeviceId(context))
                .setAccessToken(GameUtils.getAccessToken(context))//set accesstoken
                .setSignature(GameUtils.getSignatureMD5(context,GameUtils.getUserName(context)))
                .build();

        new BaseRequest(context, request,
                RequestMethod.Logout, false, false) {
            @Override
            public void onResult(Object msg) {
                try {
                    if(msg ==null){
                        ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.Logout, 2, "");
                        throw new Exception("Error");
                    }
                    MobileGateway.Empty_Response response = ((MobileGateway.Empty_Response) msg);
                    // A non-success code shows the server's error and returns before the token is
                    // cleared, before the listener is called and before any social sign-out; the
                    // listener gets no error callback.
                    if (response.getReturnCode() != ResponseCodes.CODE_SUCCESS) {
                        ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.Logout, response.getReturnCode(), response.getMsgCode());
                        return ;
                    }
                    // The token is cleared before the callback, so code in onCallbackSuccessful
                    // already sees an empty access token.
                    GameUtils.saveAccessToken(context,"");
                    listener.onCallbackSuccessful();
                }catch (Exception err){
                    // Returning here also skips the Facebook and Google sign-out.
                    ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.Logout, 2, "");
                    return;
                }
                // sign out from Facebook and Google
                try {
                    // Both sign-outs share one try, so if the Facebook logout throws, the Google
                    // sign-out is skipped and the exception is dropped.
                    LoginManager.getInstance().logOut();
                    // A new client with DEFAULT_SIGN_IN plus email is built only to call signOut
                    // on it.
                    GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
                    GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(context, gso);
                    mGoogleSignInClient.signOut();
                } catch (Exception e) {

                }
            }

            @Override
            public void onError() {
                // On this path the listener is not called; the caller only ever hears about a
                // successful logout.
                ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.Logout, 3, "");
            }
        };
    }

    /**
     * Tells the player the name and server of the character just created; its button closes it.
     */
    public static void showNewCharacterDialog(Activity activity, String serverInfo, String charId, String charName) {
        // The message is fixed English text, not a resource, e.g. "Character Hero (42) was created
        // on server S1."
        GameUtils.showAlert(activity, activity.getString(R.string.txt_alert),
                String.format("Character %s (%s) was created on server %s.", charName, charId, serverInfo));
    }

    /**
     * Reports a game open to the gateway with account name, device and locale region; the answer
     * is only checked, and failures show code 2 or 3.
     */
    public static void openGameLog(Context context) {

        String tempNationalID = context.getResources().getConfiguration().locale.getCountry();
        // Unlike installGameLog, this sends SdkConfig.userName and the app token but no device ID.
        MobileGateway.OpenGameLog_Request request = MobileGateway.OpenGameLog_Request.newBuilder()
                .setUserName(SdkConfig.userName)
                .setClientID(SdkConfig.clientId)
                .setSdkVersion(SdkConfig.sdkVersion)
                .setGameID(SdkConfig.gameId)
                .setGameVersion("")
                .setPlatform(SdkConfig.platform)
                .setDeviceBrand(GameUtils.getDeviceName())
                .setDeviceModel(GameUtils.getDeviceName())
                .setAppToken(GameUtils.getAppToken(context))
                .setNationalID(tempNationalID)
                .setMACAddress("")
                .build();

        new BaseRequest(context, request,
                RequestMethod.OpenGameLog, false, false) {
            @Override
            public void onResult(Object msg) {
                try {
                    if (msg != null) {
                        MobileGateway.Empty_Response response = ((MobileGateway.Empty_Response) msg);
                        if (GameSDK.LOG_TAG) {
                            String.format("onOpenGameLog: %s", response);
                        }
                    }else{
                        ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.OpenGameLog, 2, "");
                        throw  new Exception("Error");
                    }
                }catch (Exception err){
                    ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.OpenGameLog, 2, "");
                    return;
                }
            }

            @Override
            public void onError() {
                ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.OpenGameLog, 3, "");
            }
        };
    }
    /**
     * serverName goes into ServerID and userName into CharacterID. The account name still comes
     * from SdkConfig.userName.
     */
    public static void openGameLogWithCharacter(Context context, String serverName, String userName, String levelinfo) {
        String tempNationalID = context.getResources().getConfiguration().locale.getCountry();
        MobileGateway.OpenGameLog_Request request = MobileGateway.OpenGameLog_Request.newBuilder()
                .setUserName(SdkConfig.userName)
                .setServerID(serverName)
                .setCharacterID(userName)
                .setClientID(SdkConfig.clientId)
                .setSdkVersion(SdkConfig.sdkVersion)
                .setGameID(SdkConfig.gameId)
                .setGameVersion("")
                .setPlatform(SdkConfig.platform)
                .setAppToken(GameUtils.getAppToken(context))
                .setDeviceBrand(GameUtils.getDeviceName())
                .setDeviceModel(GameUtils.getDeviceName())
                .setNationalID(tempNationalID)
                .setMACAddress("")
                .build();

        // Same OpenGameLog method and answer handling as openGameLog; only ServerID and
        // CharacterID are added to the request.
        new BaseRequest(context, request,
                RequestMethod.OpenGameLog, false, false) {
            @Override
            public void onResult(Object msg) {
                try {
                    if (msg != null) {
                        MobileGateway.Empty_Response response = ((MobileGateway.Empty_Response) msg);
                        if (GameSDK.LOG_TAG) {
                            String.format("onOpenGameLog: %s", response);
                        }
                    }else{
                        ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.OpenGameLog, 2, "");
                        throw  new Exception("Error");
                    }
                }catch (Exception err){
                    ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.OpenGameLog, 2, "");
                    return;
                }
            }

            @Override
            public void onError() {
                ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.OpenGameLog, 3, "");
            }
        };
    }

    /**
     * Handles the GetProfile answer: keeps the profile as the session, tells the trackers, then
     * checks the account's scopes one by one and, when all pass, shows the welcome dialog, which
     * reports the login. A closed scope dialog reports a login error.
     */
    static class GetProfileCallback extends BaseRequest {
        /**
         * Context for error dialogs, scope dialogs and the welcome dialog.
         */
        final Context mContext;
        /**
         * Told of success right after the profile is stored, before any scope dialog, and of
         * failure on each error path of the request.
         */
        final DialogUtils.OnCallbackListener mCallback;
        /**
         * Handed to the scope dialogs and WelcomeDialog, and gets onError when a scope check
         * fails.
         */
        final IGameOauthListener mListener;
        /**
         * Token that was sent as the request's access token; saved in SessionState and as
         * auth_token in loginResult.
         */
        final String mSessionKey;

        public GetProfileCallback(Context context, Object request, RequestMethod method, boolean hasLoading, boolean hasCloseLoading, Context mContext, MobileGateway.GetProfile_Request profileRequest, DialogUtils.OnCallbackListener callback, IGameOauthListener listener, String sessionKey) {
            super(context, request, method, hasLoading, hasCloseLoading);
            this.mContext = mContext;
            this.mCallback = callback;
            this.mListener = listener;
            this.mSessionKey = sessionKey;
        }

        @Override
        public void onResult(Object msg) {
            try {
                // The instanceof test also rejects null, so a missing response and a wrong type
                // both fall to the catch with code 2.
                if (!(msg instanceof MobileGateway.GetProfile_Response)) {
                    throw new Exception("Invalid response");
                }
                MobileGateway.GetProfile_Response response = (MobileGateway.GetProfile_Response) msg;
                if (response.getReturnCode() != ResponseCodes.CODE_SUCCESS) {
                    ErrorMessageBuilder.getInstance(mContext).showError(ErrCodeGroup.GetProfile, response.getReturnCode(), response.getMsgCode());
                    mCallback.onCallbackError();
                    return;
                }
                // The session is filled and marked logged in before SdkConfig, tracking and the
                // callback are updated.
                SessionState.getInstance().setStatus(response.getStatus()).setUserName(response.getUserName())
                        .setCustomerId(response.getCustomerId()).setAccessToken(mSessionKey).setLoggedIn(true);
                SdkConfig.userName = response.getUserName();
                SdkConfig.email = response.getEmail();
                SdkConfig.loginResult = new JSONObject().put("user_id", response.getCustomerId())
                        .put("user_name", response.getUserName()).put("auth_token", mSessionKey);
                // SdkConstants keys get the same customer ID and user name as SdkConfig and
                // SessionState.
                SdkConstants.customerIdKey = response.getCustomerId();
                SdkConstants.usernameKey = response.getUserName();
                // Tracking login uses the profile's customer ID, user name and email.
                GTrackingManger.getInstance().login(response.getCustomerId(), response.getUserName(), response.getEmail());
                // The caller hears success before the scopes are checked; a later failed scope
                // reaches mListener.onError, not mCallback.
                mCallback.onCallbackSuccessful();
                // The list returned by findByScope("") is walked in order, starting at index 0.
                checkScopes(ScopeRegistry.getInstance(mContext).findByScope(""), 0);
            } catch (Exception e) {
                ErrorMessageBuilder.getInstance(mContext).showError(ErrCodeGroup.GetProfile, 2, "");
                mCallback.onCallbackError();
            }
        }

        /**
         * Each scope is checked only after the one before it passes, e.g. with two scopes index 0
         * passes, then index 1 passes, then index 2 is not below the size and WelcomeDialog opens;
         * an empty list opens WelcomeDialog at once.
         */
        private void checkScopes(List scopes, int index) {
            if (index >= scopes.size()) {
                new WelcomeDialog(mContext, mListener).show();
                return;
            }
            // Each raw list element is cast to ScopeDetail; the anonymous ScopeListener captures
            // scopes and index so a pass continues from the next position.
            DialogUtils.validateScope(mContext, (ScopeDetail) scopes.get(index), mListener, new ScopeListener() {
                @Override
                public void onScopePassed() {
                    GetProfileCallback.this.checkScopes(scopes, index + 1);
                }

                @Override
                public void onScopeFailed() {
                    mListener.onError();
                }
            });
        }

        @Override
        public void onError() {
            // No response: code 3 is shown and the error callback runs, with no scope check and no
            // welcome dialog.
            ErrorMessageBuilder.getInstance(mContext).showError(ErrCodeGroup.GetProfile, 3, "");
            mCallback.onCallbackError();
        }
    }
}

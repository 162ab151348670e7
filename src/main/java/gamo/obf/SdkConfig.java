/*
 * Holds the SDK's settings and session data as static fields, so every class reads one shared copy
 * and any write replaces what later readers see. Defaults cover the colours, language, platform,
 * currency and timeout. The string codes near the end are fixed error and purchase-UI keys rather
 * than settings.
 */
package gamo.obf;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * SDK state shared by the whole SDK. The gateway address (host, port, plaintext) and the client
 * ID are settings the host sets before start; DialogUtils.initSdk fills the init data fields,
 * GameSDK the screen and login fields.
 */
public class SdkConfig {
    public static String sdkVersion = "2.0.1";
    public static String host = "";
    public static int port = 0;
    public static boolean plaintext = false;
    public static int deadlineSeconds = 20;
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    /**
     * Colours use Android's #AARRGGBB or #RRGGBB string form, so colorLight and colorShadow carry
     * an alpha byte while colorText and colorWhite are opaque.
     */
    public static String colorLight = "#DEFFFFFF";
    public static String colorShadow = "#55222222";
    public static String colorText = "#222222";
    public static String colorWhite = "#FFFFFF";
    public static String termPage = "";
    public static String policyPage = "";
    public static String gameId = "";
    public static String clientId = "";
    public static String sdkSignature = "";
    public static String clientSecret = "";
    public static String language = "vi";
    public static String platform = "android";
    public static String afDevKey = "";
    public static String serviceEmail = "";
    public static String iapBase64 = "";
    /**
     * Starts as an empty list, never null.
     */
    public static List<String> productIds = new ArrayList<String>();
    public static String userName = "";
    public static String email = "";
    public static int changeBy = 1;
    public static String partnerId = "";
    public static String priceType = "";
    /**
     * Starts as an empty object, so reading a key before it is filled needs opt-style getters to
     * avoid a JSONException.
     */
    public static JSONObject loginResult = new JSONObject();
    public static String currency = "USD";
    public static String environment = "";
    public static boolean facebookAllowed = false;
    /**
     * Each of these holds its own name as text and is used as a fixed code, not a setting.
     */
    public static String sdkInitError = "SDK_INIT_ERROR";
    public static String iapUiCancelled = "IAP_UI_CANCELLED";
    public static String iapUiInAppPurchase = "IAP_UI_InAppPurchase";
    public static String iapUiW = "IAP_UI_W";
    public static String iapInitError = "IAP_INIT_ERROR";
    public static String iapVerifyError = "IAP_VERIFY_ERROR";
    public static String sdkInitResponseDataError = "SDKINIT_RESPONSE_DATA_ERROR";
    public static JSONObject redirectUrl = new JSONObject();
    public static String scope = "";
}

/*
 * Holds the SDK's process-wide settings and session values as mutable static fields that other
 * classes read and write directly, with no synchronization or validation. Connection values must
 * be set before anything reads them, because readers such as GrpcChannelManager copy them only
 * once.
 */
package gamo.obf;

import java.util.List;

import org.json.JSONObject;

public class GameConfig
{
    public static String sdkVersion = "2.0.1";
    /**
     * host, port and plaintext are read only when GrpcChannelManager first creates its channel;
     * changing them after that has no effect on it.
     */
    public static String host = "";
    public static int port = 0;
    public static Boolean plaintext = false;
    public static int sizeSmall = 20;
    public static int sizeLarge = 103;
	public static int retryCount = 0;
	public static int failCount = 0;
	public static int loginCount = 0;
	public static int startCount = 0;
	public static boolean debugMode = false;
	/**
	 * Colors are hex strings in #RRGGBB or #AARRGGBB form; the eight-digit ones put alpha first.
	 */
	public static String colorLight = "#DEFFFFFF";
	public static String colorShadow = "#55222222";
	public static String colorText = "#222222";
	public static String colorAccent = "#d79015";
	public static String colorBlue = "#3a5b9b";
	public static String colorGray = "#686868";
	public static String colorGoogleBlue = "#4285f4";
	public static String colorWhite = "#FFFFFF";
	public static Boolean showCloseButton = true;
	/**
	 * Maps a full scope string to its message. ScopeDetail's constructor reads it without a null
	 * check, so it must be set before any scope is built.
	 */
	public static org.json.JSONObject scopeMessages;

	public static String gameId = "";
	public static String clientId = "";
	public static String serverUrl = "";
	public static String loginUrl = "";
	public static String token = "";
	public static String userId = "";
	public static String orderId = "";
	public static String channel = "";
	/**
	 * ErrorMessageBuilder and ScopeDetail read SdkConfig.language, not this field.
	 */
	public static String language = "";
	public static String productName = "";
	public static String serverId = "";
	public static String platform = "android";
	public static String store = "google";
	public static String appSecret = "YOUR_APP_KEY";
	public static String nickname = "";
	public static String itemList = "";
	public static List itemListRaw = null;
	public static String email = "";
	public static String phone = "";
	public static String avatar = "";
	public static String guestSuffix = "_guest";
	public static int loginType = 1;
	public static String deviceId = "";
	public static String packageName = "";
	public static String region = "";
	public static org.json.JSONObject config = null;
	public static String price = "";
	public static String currency = "USD";
	public static String description = "";
	public static boolean isInitialized = false;

	public static String fbNullToken = "FB_NULL_TOKEN";
	public static String fbNullInfo = "FB_NULL_Info";

	public static String sdkInitError = "SDK_INIT_ERROR";

	public static String iapUiShow = "IAP_UI_SHOW";
	public static String iapUiCancelled = "IAP_UI_CANCELLED";
	public static String iapUiInAppPurchase = "IAP_UI_InAppPurchase";
	public static String iapUiW = "IAP_UI_W";
	public static String getProfileServerError = "GETPROFILE_SERVER_ERROR";

	public static String iapInitError = "IAP_INIT_ERROR";
	public static String iapAppError = "IAP_APP_ERROR";
	public static String iapVerifyError = "IAP_VERIFY_ERROR";
	public static String sdkInitResponseDataError = "SDKINIT_RESPONSE_DATA_ERROR";

	public static String reserved1 = "";
	public static String reserved2 = "";
	public static String reserved3 = "";
}

package gamo.obf;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * SDK state shared by the whole SDK. The gateway address (gamob host, gamoc port, gamod
 * plaintext) and the client ID (gamox) are settings the host sets before start;
 * DialogUtils.initSdk fills the init data fields, GameSDK the screen and login fields.
 */
public class gamol {
    public static String gamoa = "2.0.1";
    public static String gamob = "";
    public static int gamoc = 0;
    public static boolean gamod = false;
    public static int gamoe = 20;
    public static int gamog = 0;
    public static int gamoh = 0;
    public static String gamol = "#DEFFFFFF";
    public static String gamom = "#55222222";
    public static String gamon = "#222222";
    public static String gamos = "#FFFFFF";
    public static String gamou = "";
    public static String gamov = "";
    public static String gamow = "";
    public static String gamox = "";
    public static String gamoy = "";
    public static String gamoz = "";
    public static String gamoac = "vi";
    public static String gamoaf = "android";
    public static String gamoah = "";
    public static String gamoai = "";
    public static String gamoaj = "";
    public static List<String> gamoak = new ArrayList<String>();
    public static String gamoal = "";
    public static String gamoan = "";
    public static int gamoap = 1;
    public static String gamoaq = "";
    public static String gamoar = "";
    public static JSONObject gamoat = new JSONObject();
    public static String gamoav = "USD";
    public static String gamoaw = "";
    public static boolean gamoax = false;
    public static String gamoba = "SDK_INIT_ERROR";
    public static String gamobc = "IAP_UI_CANCELLED";
    public static String gamobd = "IAP_UI_InAppPurchase";
    public static String gamobe = "IAP_UI_W";
    public static String gamobg = "IAP_INIT_ERROR";
    public static String gamobi = "IAP_VERIFY_ERROR";
    public static String gamobj = "SDKINIT_RESPONSE_DATA_ERROR";
    public static JSONObject gamobm = new JSONObject();
    public static String gamobn = "";
}

/*
 * Turns an error group and a numeric code into user-facing text and shows it in an alert. The text
 * code is the group's prefix followed by the number, e.g. Login and 401 give LGINx401. A few
 * common codes use fixed format strings, 900 uses the caller's message, and any other code is
 * looked up as a string resource named after its text code, falling back to the caller's message.
 * Messages may be JSON objects keyed by language, resolved with SdkConfig.language.
 */
package gamo.obf;

import android.content.Context;

import com.game.nsdk.R;
import com.game.nsdk.utils.GameUtils;
import com.game.nsdk.utils.err.ErrCodeGroup;

import org.json.JSONObject;

public class ErrorMessageBuilder
{
	private static volatile ErrorMessageBuilder instance;
    private Context context;

    private ErrorMessageBuilder(Context context) { this.context = context; }

    /**
     * The first caller's context is kept for the singleton's lifetime; contexts passed on later
     * calls are ignored.
     */
    public static ErrorMessageBuilder getInstance(Context context)
	{
        if (instance == null) 
        {
            synchronized (ErrorMessageBuilder.class)
            {
                if (instance == null)
                {
                    instance = new ErrorMessageBuilder(context);
                }
            }
        }
        return instance;
    }

    public void showError(ErrCodeGroup group, int code, String message)
	{
        var title = this.context.getResources().getString(R.string.txt_error);
        var errmsg = buildMessage(group, code, message);
				GameUtils.showAlert(this.context, title, errmsg);
    }

	/**
	 * Unlisted groups share the COMNx prefix used by Common; a null group throws
	 * NullPointerException from the switch.
	 */
	private String codePrefix(ErrCodeGroup group)
	{
		switch (group)
		{
			case Common: 
				return "COMNx";

			case SdkInit:
				return "SINTx";

			case InstallGameLog:
				return "ISGLx";

			case OpenGameLog:
				return "OPGLx";

			case Register:
				return "REGIx";

			case Login:
				return "LGINx";

			case LoginByAccessToken:
				return "LBATx";

			case GetProfile:
				return "GPROx";

			case LinkAccount:
				return "LIACx";

			case ActiveAccount:
				return "ACACx";

			case RequestActive:
				return "RQACx";

			case RecoveryPasswordRequest:
				return "REPRx";

			case RecoveryPasswordSubmit:
				return "REPSx";

			case ResendOTP:
				return "ROTPx";

			case Logout:
				return "LGOTx";

			case IAPInit:
				return "IAPIx";

			case FinalizeIAP:
				return "FIAPx";

			default:
				return "COMNx";
		}
	}

	public String buildMessage(ErrCodeGroup group, int code, String message)
	{
        String str = codePrefix(group) + String.valueOf(code);
        // These checks run before the resource lookup, so these codes always use the shared COMNx
        // texts even under another group; each format gets the full text code, e.g. LGINx2, as its
        // argument.
        if (code == ResponseCodes.CODE_SERVER_ERROR)
        {
            return String.format(this.context.getResources().getString(R.string.txt_error_COMNx500), str);
        }
        if (code == 2)
        {
            return String.format(this.context.getResources().getString(R.string.txt_error_COMNx002), str);
        }
		if (code == 3)
		{
			return String.format(this.context.getResources().getString(R.string.txt_error_COMNx003), str);
		}
		if (code == 5)
		{
			return String.format(this.context.getResources().getString(R.string.txt_error_COMNx005), str);
		}
		if (code == 302)
		{
			return String.format(this.context.getResources().getString(R.string.txt_error_COMNx302), str);
		}
		if (code == 303)
		{
			return String.format(this.context.getResources().getString(R.string.txt_error_COMNx303), str);
		}
		if (code == 304)
		{
			return String.format(this.context.getResources().getString(R.string.txt_error_COMNx304), str);
		}
		if (code == 305)
		{
			return String.format(this.context.getResources().getString(R.string.txt_error_COMNx305), str);
		}
		if (code == 999)
		{
			return String.format(this.context.getResources().getString(R.string.txt_error_COMNx999), str);
		}
		if (code == 900)
		{
			return localize(message) + " (" + str + ")";
		}
        // getIdentifier returns 0 for an unknown name and getString(0) throws, so a missing
        // resource lands in the catch and the caller's message is used instead.
        String name = "txt_error_" + str;
        try
        {
            var id = this.context.getResources().getIdentifier(name, "string", this.context.getPackageName());
            return this.context.getResources().getString(id) + " (" + str + ")";
        } 
		catch (Exception e)
		{
            return localize(message) + " (" + str + ")";
        }
    }

    /**
     * If message parses as a JSON object holding the current language key, that entry is returned,
     * e.g. {"en":"Bad input"} with language en gives Bad input. Text that isn't JSON or lacks the
     * key comes back unchanged.
     */
    private String localize(String message)
	{
        String lang = SdkConfig.language;
        try
        {
            var json = new JSONObject(message);
            if (json.has(lang)) message = json.getString(lang);
        }
		catch (Exception e)
		{
        }
        return message;
    }
}

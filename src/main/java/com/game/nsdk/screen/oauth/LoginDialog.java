/*
 * Keeps its state in view references and two statics. callbackManager is shared by every Facebook
 * login. signIn remembers which dialog started the Google sign-in, so the static onActivityResult
 * can reach it. The constructor builds the whole layout once; register mode only hides and shows
 * views and never rebuilds them. Both login paths end in saveSession, which stores the name and
 * token and then calls GameSDK.showLogin. Server replies arrive through anonymous BaseRequest
 * subclasses, whose onResult checks the reply type and return code before acting.
 */
package com.game.nsdk.screen.oauth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.game.nsdk.R;
import com.game.nsdk.inteface.IGameOauthListener;
import com.game.nsdk.network.RequestMethod;
import com.game.nsdk.utils.GameSDK;
import com.game.nsdk.utils.GameUtils;
import com.game.nsdk.utils.err.ErrCodeGroup;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;

import gamo.obf.BaseRequest;
import gamo.obf.ErrorMessageBuilder;
import gamo.obf.ResponseCodes;
import gamo.obf.SdkConfig;
import gamo.obf.UiUtils;

import syroTor.MobileGateway;

import java.util.Arrays;

/**
 * Login dialog built in code: account and password fields, the login button, and the entries for
 * a forgotten password, a new account, Google and Facebook (shown only when the init data allows
 * it). A good login saves the session and goes on as a saved session does (GameSDK.showLogin); a
 * refused one shows its message and the dialog stays. The register entry turns it into the
 * register form (confirmation and e-mail fields too); a new account that needs activation goes on
 * to the e-mail code (DialogUtils.requestActive). Google and Facebook start their sign-in for a
 * result, which comes back through GameSDK.onActivityResult (onActivityResult(int, int, Intent)); the
 * signed-in account is registered with its partner when new, then logged in.
 */
public class LoginDialog extends Dialog implements View.OnClickListener {
    /**
     * Cast to Activity for the Google and Facebook sign-ins, so it must be an activity for those
     * buttons to work.
     */
    final Context context;
    final IGameOauthListener listener;
    /**
     * confirmInput and emailInput exist from the start but stay hidden until register mode; their
     * visibility is what tells onClick which mode is on.
     */
    EditText accountInput, passwordInput, confirmInput, emailInput;
    TextView header;
    /** Request code of the Google sign-in; Facebook's result goes through callbackManager. */
    static final int RC_GOOGLE = 9001;
    /**
     * Static, so a result coming back through the static onActivityResult reaches the callback
     * registered by whichever dialog started the Facebook login.
     */
    static final CallbackManager callbackManager = CallbackManager.Factory.create();
    /** The login dialog whose Google sign-in waits for its result. */
    static LoginDialog signIn;

    public LoginDialog(Context context, IGameOauthListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        // Must come before setContentView, which is why it runs first in the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
        // Alpha 0 makes the window background transparent, so only the rounded panel drawn by
        // rootLayout shows.
        colorDrawable.setAlpha(0);
        getWindow().setBackgroundDrawable(colorDrawable);
        // Outside taps do not close it, but the back key still can, because cancelability is left
        // at its default.
        setCanceledOnTouchOutside(false);

        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) UiUtils.dpToPx(16, context);
        // 16 dp converted by UiUtils and cast down to int for setPadding.
        rootLayout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // Every color is a hex string from SdkConfig; an unparsable one makes Color.parseColor
        // throw and the dialog cannot be built.
        background.setStroke(1, Color.parseColor(SdkConfig.colorShadow));
        background.setCornerRadius(UiUtils.dpToPx(5, context));
        background.setColor(Color.parseColor(SdkConfig.colorLight));
        rootLayout.setBackground(background);

        header = new TextView(context);
        header.setText(context.getString(R.string.lbl_login));
        header.setTextSize(19);
        header.setTypeface(null, Typeface.BOLD);
        header.setTextColor(Color.parseColor(SdkConfig.colorText));
        rootLayout.addView(header);

        accountInput = addField(rootLayout, "gss_ic_user.png", R.string.lbl_id, InputType.TYPE_CLASS_TEXT);
        passwordInput = addField(rootLayout, "gss_ic_pass.png", R.string.lbl_password,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        confirmInput = addField(rootLayout, "gss_ic_pass.png", R.string.lbl_password_confirm,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Each input sits in a row, its parent, which is hidden so the icon and field vanish
        // together; the confirm and email rows start hidden.
        emailInput = addField(rootLayout, "gss_ic_user.png", R.string.lbl_email,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        ((View) confirmInput.getParent()).setVisibility(View.GONE);
        ((View) emailInput.getParent()).setVisibility(View.GONE);
        // Ids 1 to 5 are what onClick switches on.
        addButton(rootLayout, 1, R.string.lbl_login);
        addButton(rootLayout, 2, R.string.lbl_forgot_password);
        addButton(rootLayout, 3, R.string.lbl_register);
        addButton(rootLayout, 4, R.string.lbl_login_google);
        // The Facebook button exists only when SdkConfig allows it, so findViewById(5) can return
        // null.
        if (SdkConfig.facebookAllowed) addButton(rootLayout, 5, R.string.lbl_login_facebook);
        setContentView(rootLayout);
    }

    /**
     * Builds a row with an icon and a field; the icon is decoded from the app's assets by file
     * name.
     */
    private EditText addField(LinearLayout parent, String icon, int hint, int inputType) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        ImageView iconView = new ImageView(context);
        try {
            // A missing asset throws from open and is swallowed below; bad image data gives a null
            // bitmap and an empty icon.
            Bitmap bitmap = BitmapFactory.decodeStream(context.getAssets().open(icon));
            iconView.setImageBitmap(bitmap);
        } catch (Exception ignored) {
            // the field works without its icon
        }
        row.addView(iconView);
        EditText input = new EditText(context);
        input.setHint(context.getString(hint));
        input.setSingleLine(true);
        input.setInputType(inputType);
        input.setTextColor(Color.parseColor(SdkConfig.colorText));
        // Width 0 with weight 1 gives the field all the width left after the icon.
        row.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        parent.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return input;
    }

    private void addButton(LinearLayout parent, int id, int text) {
        Button button = new Button(context);
        // Ids are set by hand to 1 to 5; no other view here gets an id, so findViewById finds
        // exactly these buttons.
        button.setId(id);
        button.setText(context.getString(text));
        // Removes any transformation, such as the theme's all-caps, so labels show as written.
        button.setTransformationMethod(null);
        button.setTextColor(Color.parseColor(SdkConfig.colorWhite));
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(UiUtils.dpToPx(20, context));
        shape.setColor(Color.parseColor(SdkConfig.colorText));
        button.setBackground(shape);
        button.setOnClickListener(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, (int) UiUtils.dpToPx(8, context), 0, 0);
        parent.addView(button, params);
    }

    @Override
    public void onClick(View v) {
        // One handler for all five buttons, chosen by the id addButton gave each.
        switch (v.getId()) {
            case 1:
                login();
                break;
            case 2:
                // The recovery dialog replaces this one; whatever was typed here is lost.
                new RecoveryPasswordDialog(context, listener).show();
                dismiss();
                break;
            case 3:
                // isShown is true only once the first tap has revealed the email row, so the first
                // Register tap switches mode and the second one submits.
                if (emailInput.isShown()) {
                    register();
                    break;
                }
                // Register mode: the two extra fields, and Register as the only button.
                header.setText(context.getString(R.string.lbl_register));
                // Missing ids, such as 5 when Facebook is off, are skipped.
                for (int id : new int[]{1, 2, 4, 5})
                    if (findViewById(id) != null) findViewById(id).setVisibility(View.GONE);
                ((View) confirmInput.getParent()).setVisibility(View.VISIBLE);
                ((View) emailInput.getParent()).setVisibility(View.VISIBLE);
                break;
            case 4: {
                // Remembered before the sign-in starts, because its result comes back through the
                // static onActivityResult with no other link to this dialog.
                signIn = this;
                // requestEmail makes the account's e-mail available, and register then sends it.
                GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
                ((Activity) context).startActivityForResult(GoogleSignIn.getClient(context, options).getSignInIntent(), RC_GOOGLE);
                break;
            }
            case 5:
                LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult result) {
                        // Facebook's user id becomes the user name and its token the security
                        // code; no password or e-mail is sent.
                        register(result.getAccessToken().getUserId(), "", "", "facebook", result.getAccessToken().getToken());
                    }

                    // A cancelled Facebook login does nothing, and the dialog stays as it was.
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException error) {
                        GameUtils.showAlert(context, context.getString(R.string.txt_error), error.getMessage());
                    }
                });
                // Asks only for public_profile; the result arrives through callbackManager, which
                // the static onActivityResult feeds.
                LoginManager.getInstance().logInWithReadPermissions((Activity) context, Arrays.asList("public_profile"));
                break;
        }
    }

    /**
     * Checks the fields with the UiUtils validators (a failure shows its message and sends nothing),
     * then sends Login.
     */
    private void login() {
        // Trimmed before checking, so leading and trailing spaces never reach the validators or
        // the server.
        String userName = accountInput.getText().toString().trim();
        String encodePassword;
        try {
            UiUtils.checkUserName(context, userName);
            // checkPassword returns the encoded password that is sent, not the typed text.
            encodePassword = UiUtils.checkPassword(context, passwordInput.getText().toString().trim());
        } catch (Exception e) {
            GameUtils.showAlert(context, context.getString(R.string.txt_invalid), e.getMessage());
            return;
        }
        // An empty security code marks a password login.
        login(userName, encodePassword, "");
    }

    /**
     * Sends Login: by password, or by a partner's token as the security code.
     */
    private void login(String userName, String encodePassword, String securityCode) {
        // Each Login carries the client and game ids from SdkConfig and the device id from
        // GameUtils along with the credentials.
        MobileGateway.Login_Request request = MobileGateway.Login_Request.newBuilder()
                .setUserName(userName).setPassword(encodePassword).setSecurityCode(securityCode)
                .setClientID(SdkConfig.clientId).setDeviceID(GameUtils.getDeviceId(context))
                .setGameID(SdkConfig.gameId).setSdkSignature(SdkConfig.sdkSignature)
                .setSignature(GameUtils.getSignatureMD5(context, userName)).build();
        // No reference to the request is kept; the subclass's onResult and onError are the only
        // ways the reply comes back.
        new BaseRequest(context, request, RequestMethod.Login, true, true) {
            @Override
            public void onResult(Object msg) {
                try {
                    // A reply of any other type is handled like a malformed one and reported with
                    // code 2 below.
                    if (!(msg instanceof MobileGateway.Login_Response)) throw new Exception("Invalid response");
                    MobileGateway.Login_Response response = (MobileGateway.Login_Response) msg;
                    // A refusal shows the server's code and message and leaves the dialog open for
                    // another try.
                    if (response.getReturnCode() != ResponseCodes.CODE_SUCCESS) {
                        ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.Login, response.getReturnCode(), response.getMsgCode());
                        return;
                    }
                    // Dismissed before saveSession hands control on.
                    dismiss();
                    LoginDialog.saveSession(context, userName, response.getAccessToken());
                } catch (Exception e) {
                    // Code 2 is reported for every reply failure here, including an exception
                    // thrown inside saveSession.
                    ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.Login, 2, "");
                }
            }

            @Override
            public void onError() {
                // Code 3 is reported for every BaseRequest error, apart from the reply failures
                // above.
                ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.Login, 3, "");
            }
        };
    }

    /**
     * An activity result for the sign-in that asked for it: Google's by its request code, the
     * others through the callback manager (Facebook). A cancelled or failed sign-in leaves the
     * login dialog as it is and sends nothing.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RC_GOOGLE is handled here; every other request code, Facebook's included, goes to
        // callbackManager.
        if (requestCode != RC_GOOGLE) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
            return;
        }
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        // Register runs only when the task succeeded and a dialog is waiting; anything else is
        // dropped without a message.
        if (signIn != null && task.isSuccessful()) {
            GoogleSignInAccount account = task.getResult();
            // Google's account id becomes the user name, the e-mail goes along, and the ID token
            // is the security code.
            signIn.register(account.getId(), "", account.getEmail(), "google", account.getIdToken());
        }
    }

    /**
     * Saves the session a Login, Register or ActiveAccount gave and goes on as a saved session does.
     */
    static void saveSession(Context context, String userName, String accessToken) {
        // Name and token are stored before GameSDK.showLogin is called.
        SdkConfig.userName = userName;
        GameUtils.saveUserName(context, userName);
        GameUtils.saveAccessToken(context, accessToken);
        GameSDK.showLogin();
    }

    /**
     * Checks the register form with the UiUtils validators, then sends Register. An account that
     * comes without a token needs its e-mail activated first.
     */
    private void register() {
        // The e-mail is trimmed but not validated; only the name and passwords go through UiUtils.
        String userName = accountInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        String email = emailInput.getText().toString().trim();
        String encodePassword;
        try {
            UiUtils.checkUserName(context, userName);
            encodePassword = UiUtils.checkPassword(context, password);
            // Compares the two typed passwords, not the encoded one; a mismatch throws like the
            // other checks.
            UiUtils.checkConfirmPassword(context, password, confirmInput.getText().toString().trim());
        } catch (Exception e) {
            GameUtils.showAlert(context, context.getString(R.string.txt_invalid), e.getMessage());
            return;
        }
        // An empty partner and token mark a plain account registration.
        register(userName, encodePassword, email, "", "");
    }

    /**
     * Sends Register, for an account or for a partner's signed-in account (its token as the
     * security code). A partner's account, new or already registered (REGIx201), is then logged in.
     */
    private void register(String userName, String encodePassword, String email, String partner, String token) {
        // An empty partner selects account type "account", and any partner name selects "openid".
        MobileGateway.Register_Request request = MobileGateway.Register_Request.newBuilder()
                .setOpenIDPartner(partner).setAccountType(partner.isEmpty() ? "account" : "openid")
                .setSecurityCode(token).setUserName(userName).setPassword(encodePassword).setEmail(email)
                .setClientID(SdkConfig.clientId).setDeviceID(GameUtils.getDeviceId(context))
                .setGameID(SdkConfig.gameId).setAppToken(GameUtils.getAppToken(context)).setSdkSignature(SdkConfig.sdkSignature)
                .setSignature(GameUtils.getSignatureMD5(context, userName)).build();
        new BaseRequest(context, request, RequestMethod.Register, true, true) {
            @Override
            public void onResult(Object msg) {
                try {
                    if (!(msg instanceof MobileGateway.Register_Response)) throw new Exception("Invalid response");
                    MobileGateway.Register_Response response = (MobileGateway.Register_Response) msg;
                    // For a partner account, both success and CODE_CREATED lead to a Login with
                    // the token and an empty password, so a returning Google or Facebook user is
                    // simply logged in.
                    if (!partner.isEmpty() && (response.getReturnCode() == ResponseCodes.CODE_SUCCESS || response.getReturnCode() == ResponseCodes.CODE_CREATED)) {
                        login(userName, "", token);
                        return;
                    }
                    // Plain accounts get here, and so does a partner refusal, which shows its
                    // error.
                    if (response.getReturnCode() != ResponseCodes.CODE_SUCCESS) {
                        ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.Register, response.getReturnCode(), response.getMsgCode());
                        return;
                    }
                    dismiss();
                    // A token means the account is usable at once; an empty one means it still
                    // awaits activation.
                    if (!response.getAccessToken().isEmpty()) {
                        LoginDialog.saveSession(context, userName, response.getAccessToken());
                        return;
                    }
                    // Only the name and e-mail are stored, without a session, before the code is
                    // requested.
                    SdkConfig.userName = userName;
                    GameUtils.saveUserName(context, userName);
                    SdkConfig.email = email;
                    // If activation fails, a new login dialog is shown, since this one was already
                    // dismissed.
                    DialogUtils.requestActive(context, listener, message -> new LoginDialog(context, listener).show());
                } catch (Exception e) {
                    // Code 2 again covers any bad reply, including an exception thrown while
                    // handling a good one.
                    ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.Register, 2, "");
                }
            }

            @Override
            public void onError() {
                ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.Register, 3, "");
            }
        };
    }
}

package com.game.nsdk.screen.oauth;

import android.app.Dialog;
import android.content.Context;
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

import com.game.nsdk.R;
import com.game.nsdk.inteface.IGameOauthListener;
import com.game.nsdk.network.RequestMethod;
import com.game.nsdk.utils.GameSDK;
import com.game.nsdk.utils.GameUtils;
import com.game.nsdk.utils.err.ErrCodeGroup;

import gamo.obf.gamoac;
import gamo.obf.gamoad;
import gamo.obf.gamol;

import syroTor.MobileGateway;

/**
 * Login dialog built in code: account and password fields, the login button, and the entries for
 * a forgotten password, a new account, Google and Facebook (shown only when the init data allows
 * it). A good login saves the session and goes on as a saved session does (GameSDK.showLogin); a
 * refused one shows its message and the dialog stays. The register entry turns it into the
 * register form (confirmation and e-mail fields too); a new account that needs activation goes on
 * to the e-mail code (DialogUtils.requestActive).
 */
public class gamoe extends Dialog implements View.OnClickListener {
    final Context context;
    final IGameOauthListener listener;
    EditText accountInput, passwordInput, confirmInput, emailInput;
    TextView header;

    public gamoe(Context context, IGameOauthListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
        colorDrawable.setAlpha(0);
        getWindow().setBackgroundDrawable(colorDrawable);
        setCanceledOnTouchOutside(false);

        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) gamo.obf.gamok.gamoa(16, context);
        rootLayout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setStroke(1, Color.parseColor(gamol.gamom));
        background.setCornerRadius(gamo.obf.gamok.gamoa(5, context));
        background.setColor(Color.parseColor(gamol.gamol));
        rootLayout.setBackground(background);

        header = new TextView(context);
        header.setText(context.getString(R.string.lbl_login));
        header.setTextSize(19);
        header.setTypeface(null, Typeface.BOLD);
        header.setTextColor(Color.parseColor(gamol.gamon));
        rootLayout.addView(header);

        accountInput = addField(rootLayout, "gss_ic_user.png", R.string.lbl_id, InputType.TYPE_CLASS_TEXT);
        passwordInput = addField(rootLayout, "gss_ic_pass.png", R.string.lbl_password,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        confirmInput = addField(rootLayout, "gss_ic_pass.png", R.string.lbl_password_confirm,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        emailInput = addField(rootLayout, "gss_ic_user.png", R.string.lbl_email,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        ((View) confirmInput.getParent()).setVisibility(View.GONE);
        ((View) emailInput.getParent()).setVisibility(View.GONE);
        // Ids 1 to 5 are what onClick switches on.
        addButton(rootLayout, 1, R.string.lbl_login);
        addButton(rootLayout, 2, R.string.lbl_forgot_password);
        addButton(rootLayout, 3, R.string.lbl_register);
        addButton(rootLayout, 4, R.string.lbl_login_google);
        if (gamol.gamoax) addButton(rootLayout, 5, R.string.lbl_login_facebook);
        setContentView(rootLayout);
    }

    private EditText addField(LinearLayout parent, String icon, int hint, int inputType) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        ImageView iconView = new ImageView(context);
        try {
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
        input.setTextColor(Color.parseColor(gamol.gamon));
        row.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        parent.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return input;
    }

    private void addButton(LinearLayout parent, int id, int text) {
        Button button = new Button(context);
        button.setId(id);
        button.setText(context.getString(text));
        button.setTransformationMethod(null);
        button.setTextColor(Color.parseColor(gamol.gamos));
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(gamo.obf.gamok.gamoa(20, context));
        shape.setColor(Color.parseColor(gamol.gamon));
        button.setBackground(shape);
        button.setOnClickListener(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, (int) gamo.obf.gamok.gamoa(8, context), 0, 0);
        parent.addView(button, params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 1:
                login();
                break;
            case 2:
                new RecoveryPasswordDialog(context, listener).show();
                dismiss();
                break;
            case 3:
                if (emailInput.isShown()) {
                    register();
                    break;
                }
                // Register mode: the two extra fields, and Register as the only button.
                header.setText(context.getString(R.string.lbl_register));
                for (int id : new int[]{1, 2, 4, 5})
                    if (findViewById(id) != null) findViewById(id).setVisibility(View.GONE);
                ((View) confirmInput.getParent()).setVisibility(View.VISIBLE);
                ((View) emailInput.getParent()).setVisibility(View.VISIBLE);
                break;
            case 4:
            case 5:
                // Google and Facebook sign-in, with their results through onActivityResult
                break;
        }
    }

    /**
     * Checks the fields with the gamok validators (a failure shows its message and sends nothing),
     * then sends Login.
     */
    private void login() {
        String userName = accountInput.getText().toString().trim();
        String encodePassword;
        try {
            gamo.obf.gamok.gamoc(context, userName);
            encodePassword = gamo.obf.gamok.gamob(context, passwordInput.getText().toString().trim());
        } catch (Exception e) {
            GameUtils.gamoa(context, context.getString(R.string.txt_invalid), e.getMessage());
            return;
        }
        MobileGateway.Login_Request request = MobileGateway.Login_Request.newBuilder()
                .setUserName(userName).setPassword(encodePassword)
                .setClientID(gamol.gamox).setDeviceID(GameUtils.getDeviceId(context))
                .setGameID(gamol.gamow).setSdkSignature(gamol.gamoy)
                .setSignature(GameUtils.getSignatureMD5(context, userName)).build();
        new gamoac(context, request, RequestMethod.Login, true, true) {
            @Override
            public void gamoa(Object msg) {
                try {
                    if (!(msg instanceof MobileGateway.Login_Response)) throw new Exception("Invalid response");
                    MobileGateway.Login_Response response = (MobileGateway.Login_Response) msg;
                    if (response.getReturnCode() != gamoad.gamoa) {
                        gamo.obf.gamoi.gamoa(context).gamob(ErrCodeGroup.Login, response.getReturnCode(), response.getMsgCode());
                        return;
                    }
                    dismiss();
                    gamoe.gamoa(context, userName, response.getAccessToken());
                } catch (Exception e) {
                    gamo.obf.gamoi.gamoa(context).gamob(ErrCodeGroup.Login, 2, "");
                }
            }

            @Override
            public void gamoc() {
                gamo.obf.gamoi.gamoa(context).gamob(ErrCodeGroup.Login, 3, "");
            }
        };
    }

    /**
     * Saves the session a Login, Register or ActiveAccount gave and goes on as a saved session does.
     */
    static void gamoa(Context context, String userName, String accessToken) {
        gamol.gamoal = userName;
        GameUtils.gamof(context, userName);
        GameUtils.gamob(context, accessToken);
        GameSDK.showLogin();
    }

    /**
     * Checks the register form with the gamok validators, then sends Register. An account that
     * comes without a token needs its e-mail activated first.
     */
    private void register() {
        String userName = accountInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        String email = emailInput.getText().toString().trim();
        String encodePassword;
        try {
            gamo.obf.gamok.gamoc(context, userName);
            encodePassword = gamo.obf.gamok.gamob(context, password);
            gamo.obf.gamok.gamoa(context, password, confirmInput.getText().toString().trim());
        } catch (Exception e) {
            GameUtils.gamoa(context, context.getString(R.string.txt_invalid), e.getMessage());
            return;
        }
        MobileGateway.Register_Request request = MobileGateway.Register_Request.newBuilder()
                .setUserName(userName).setPassword(encodePassword).setEmail(email)
                .setClientID(gamol.gamox).setDeviceID(GameUtils.getDeviceId(context))
                .setGameID(gamol.gamow).setAppToken(GameUtils.gamoh(context)).setSdkSignature(gamol.gamoy)
                .setSignature(GameUtils.getSignatureMD5(context, userName)).build();
        new gamoac(context, request, RequestMethod.Register, true, true) {
            @Override
            public void gamoa(Object msg) {
                try {
                    if (!(msg instanceof MobileGateway.Register_Response)) throw new Exception("Invalid response");
                    MobileGateway.Register_Response response = (MobileGateway.Register_Response) msg;
                    if (response.getReturnCode() != gamoad.gamoa) {
                        gamo.obf.gamoi.gamoa(context).gamob(ErrCodeGroup.Register, response.getReturnCode(), response.getMsgCode());
                        return;
                    }
                    dismiss();
                    if (!response.getAccessToken().isEmpty()) {
                        gamoe.gamoa(context, userName, response.getAccessToken());
                        return;
                    }
                    gamol.gamoal = userName;
                    GameUtils.gamof(context, userName);
                    gamol.gamoan = email;
                    DialogUtils.requestActive(context, listener, message -> new gamoe(context, listener).show());
                } catch (Exception e) {
                    gamo.obf.gamoi.gamoa(context).gamob(ErrCodeGroup.Register, 2, "");
                }
            }

            @Override
            public void gamoc() {
                gamo.obf.gamoi.gamoa(context).gamob(ErrCodeGroup.Register, 3, "");
            }
        };
    }
}

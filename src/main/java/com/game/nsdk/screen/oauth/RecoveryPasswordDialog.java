/*
 * Builds, entirely in code, a fixed-size square dialog for requesting a password reset: a back
 * icon, an ID field, new and confirm password fields with eye toggles, and a submit button. The
 * constructor clears the window background, sizes the dialog with computeDialogSize, then builds
 * the views through initRootLayout and buildForm; that order matters because every layout size
 * comes from dialogWidth and dialogHeight. Clicks are routed by view id in onClick, and submit
 * checks the three trimmed inputs before sending a RecoveryPasswordRequest through BaseRequest. On
 * success the user name is saved, an OtpDialog carrying the response's transaction id takes over,
 * and this dialog closes; every failure path shows an error through ErrorMessageBuilder. The back
 * key is consumed, and touches outside a focused field hide the soft keyboard.
 */
package com.game.nsdk.screen.oauth;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.nsdk.R;
import com.game.nsdk.inteface.IGameOauthListener;
import com.game.nsdk.javaenum.GameOtpType;
import com.game.nsdk.network.RequestMethod;
import com.game.nsdk.utils.GameSDK;
import com.game.nsdk.utils.GameUtils;
import com.game.nsdk.utils.err.ErrCodeGroup;

import gamo.obf.BaseRequest;
import gamo.obf.ErrorMessageBuilder;
import gamo.obf.ResponseCodes;
import gamo.obf.SdkConfig;
import gamo.obf.UiUtils;

import syroTor.MobileGateway;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class RecoveryPasswordDialog extends Dialog implements View.OnClickListener {

    /**
     * Created in buildForm; onClick flips the toggles' selected state and the inputs' input type,
     * and submit reads the three inputs.
     */
    private EditText idInput, newPasswordInput, confirmPasswordInput;
    private ImageView newPasswordToggle, confirmPasswordToggle;

    private LinearLayout rootLayout, formLayout;
    /**
     * Set by computeDialogSize before any view exists; buildForm derives every row, icon and
     * button size from these two values, which are equal.
     */
    private int dialogWidth, dialogHeight;

    private Context context;
    /**
     * Passed on unchanged to LoginDialog when going back and to OtpDialog after a successful
     * request.
     */
    private IGameOauthListener listener;

    public RecoveryPasswordDialog(Context context, IGameOauthListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

        // Must come before setContentView, since window features have to be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A fully transparent window background, so only rootLayout's rounded, stroked drawable is
        // visible.
        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
        colorDrawable.setAlpha(0);
        this.getWindow().setBackgroundDrawable(colorDrawable);

        // Has to run before initRootLayout; otherwise dialogWidth and dialogHeight are still 0
        // when the layout params and buildForm read them.
        computeDialogSize(SdkConfig.screenWidth, SdkConfig.screenHeight);
        initRootLayout();
        this.setContentView(rootLayout);
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the up event of the back key is consumed, and Dialog handles back on key
                // up, so back does not close the dialog; this code closes it through the back icon
                // or a successful submit.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                }
                return false;
            }
        });
        // Touches outside the window do not cancel the dialog either.
        this.setCanceledOnTouchOutside(false);

    }


    /**
     * Called once from initRootLayout. It appends a header, a three-row content block and a button
     * area to formLayout, and it sets the fields that onClick and submit use later.
     */
    private void buildForm() {
        View.OnClickListener onClickListener = this;
        // An IOException from decode or asset ends the build at that point; views already added
        // stay, and fields not yet assigned keep their prior values.
        try {

            formLayout = new LinearLayout(context);
            LinearLayout.LayoutParams formLayoutParams = new LinearLayout.LayoutParams(dialogWidth, dialogHeight);
            formLayoutParams.setMargins(0, 0, 0, 0);
            formLayout.setLayoutParams(formLayoutParams);
            formLayout.setOrientation(LinearLayout.VERTICAL);
            formLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            rootLayout.addView(formLayout);

            // All sizes scale from one button unit. Example with a 1020 by 1020 dialog:
            // heightButton 170, pad 34, header height 127 (170 * 0.75 = 127.5, truncated).
            int heightButton = dialogHeight / 6;
            // A 30 dp side inset in pixels, used as left and right padding on each row and
            // subtracted twice from the button width.
            int padding = (int) UiUtils.dpToPx(60 / 2, context);

            int pad = heightButton / 5;
            int heightLine = (int) UiUtils.dpToPx(1, context);

            int height = (int) (heightButton * 0.75);


            // BUILD HEADER

            RelativeLayout headerBackLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams headerBackLayoutParams = new RelativeLayout.LayoutParams(dialogWidth, height);
            headerBackLayoutParams.setMargins(0, 0, 0, 0);
            headerBackLayout.setLayoutParams(headerBackLayoutParams);
            formLayout.addView(headerBackLayout);

            TextView lblHeader = new TextView(context);
            RelativeLayout.LayoutParams lblChangePasswordParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lblChangePasswordParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            lblHeader.setLayoutParams(lblChangePasswordParams);
            lblHeader.setText(context.getResources().getString(R.string.lbl_recovery_password));
            lblHeader.setTextSize(19);
            lblHeader.setTypeface(null, Typeface.BOLD);
            // SdkConfig.colorText must be a string Color.parseColor accepts; the
            // IllegalArgumentException it throws otherwise is not caught by the IOException
            // handler.
            lblHeader.setTextColor(Color.parseColor(SdkConfig.colorText));
            headerBackLayout.addView(lblHeader);


            // Each image is looked up in turn: a classpath resource under icons/, then an asset
            // with the same file name, then the packaged drawable. A later source is tried only
            // when the earlier one is missing or its decode returned null.
            Bitmap bitmap = decode(getClass().getResourceAsStream("icons/gss_btn_back_normal.png"));
            if (bitmap == null)
                bitmap = decode(asset("gss_btn_back_normal.png"));
            if (bitmap == null)
                bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.gss_btn_back_normal);
            ImageView ivBack = new ImageView(context);
            // onClick matches id 1 as the back action, which opens LoginDialog and dismisses this
            // dialog. Ids 1 to 4 must stay unique among the clickable views.
            ivBack.setId(1);
            RelativeLayout.LayoutParams accountInfoBackParams = new RelativeLayout.LayoutParams(height, height);
            accountInfoBackParams.addRule(RelativeLayout.CENTER_VERTICAL);
            accountInfoBackParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            accountInfoBackParams.setMargins(pad, pad, pad, pad);
            ivBack.setLayoutParams(accountInfoBackParams);
            ivBack.setScaleType(ImageView.ScaleType.CENTER);
            ivBack.setAdjustViewBounds(true);
            ivBack.setImageBitmap(bitmap);
            ivBack.setBackgroundColor(Color.TRANSPARENT);
            ivBack.setOnClickListener(onClickListener);
            headerBackLayout.addView(ivBack);



            // BUILD Content

            int contentHeight = heightButton * 3;
            // contentLayout is three button units tall (510 in the 1020 example), one unit per
            // input row, with rows centred vertically.
            LinearLayout contentLayout = new LinearLayout(context);
            LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(dialogWidth,
                    contentHeight);
            // This top margin is 20 raw pixels, unlike padding and heightLine, which go through
            // UiUtils.dpToPx with the context.
            contentLayoutParams.setMargins(0, 20, 0, 0);
            contentLayout.setLayoutParams(contentLayoutParams);
            contentLayout.setOrientation(LinearLayout.VERTICAL);
            contentLayout.setGravity(Gravity.CENTER);
            formLayout.addView(contentLayout);

            // divide equals heightButton (170 in the example). Each row is divide - pad tall
            // (136), and its icons and toggles are divide / 3 square (56).
            int divide = contentHeight / 3;


            RelativeLayout idLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams mIDLayouLayoutParams = new RelativeLayout.LayoutParams(dialogWidth,
                    divide - pad);
            mIDLayouLayoutParams.setMargins(0, 0, 0, 0);
            // The first row takes pad as top padding inside itself, while the two password rows
            // get pad as a top margin instead.
            idLayout.setPadding(padding, pad, padding, 0);
            idLayout.setLayoutParams(mIDLayouLayoutParams);
            contentLayout.addView(idLayout);


            Bitmap userIconBitmap = decode(getClass().getResourceAsStream("icons/gss_ic_user.png"));
            if (userIconBitmap == null)
                userIconBitmap = decode(asset("gss_ic_user.png"));
            if (userIconBitmap == null)
                userIconBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.gss_ic_user);
            ImageView userIcon = new ImageView(context);
            // Ids 100 to 104 exist for the RelativeLayout RIGHT_OF and LEFT_OF rules; they stay
            // out of the 1 to 4 range that onClick switches on.
            userIcon.setId(100);
            RelativeLayout.LayoutParams userIconParams = new RelativeLayout.LayoutParams(divide / 3, divide / 3);
            userIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
            userIconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            userIconParams.setMargins(0, 0, 0, 0);
            userIcon.setPadding(0, 0, 0, 0);
            userIcon.setLayoutParams(userIconParams);
            userIcon.setImageBitmap(userIconBitmap);
            idLayout.addView(userIcon);

            // Unlike the password fields, no input type is set here, so the ID shows as plain
            // text.
            idInput = new EditText(context);
            RelativeLayout.LayoutParams mIDInputParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            mIDInputParams.addRule(RelativeLayout.CENTER_VERTICAL);
            // The input fills the row to the right of the icon; the line added next is drawn along
            // the row's bottom as an underline.
            mIDInputParams.addRule(RelativeLayout.RIGHT_OF, userIcon.getId());
            mIDInputParams.setMargins(0, 0, 0, 0);
            idInput.setLayoutParams(mIDInputParams);
            idInput.setPadding(padding / 3, 0, 0, 0);
            idInput.setHint(context.getResources().getString(R.string.lbl_id));
            idInput.setHintTextColor(Color.parseColor(SdkConfig.colorText));
            idInput.setSingleLine(true);
            idInput.setBackgroundColor(Color.TRANSPARENT);
            idInput.setTextColor(Color.parseColor(SdkConfig.colorText));
            idInput.setTextSize(17);
            // NO_EXTRACT_UI keeps the keyboard from opening its full-screen editor in landscape,
            // and the action key shows as Done.
            idInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
            idLayout.addView(idInput);
            View idLine = new View(context);
            RelativeLayout.LayoutParams mIDLineParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, heightLine);
            mIDLineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            idLine.setLayoutParams(mIDLineParams);
            idLine.setBackgroundColor(Color.parseColor(SdkConfig.colorText));
            idLayout.addView(idLine);

            RelativeLayout newPasswordLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams newPasswordLayoutParams = new RelativeLayout.LayoutParams(dialogWidth,
                    divide - pad);
            newPasswordLayoutParams.setMargins(0, pad, 0, 0);
            newPasswordLayout.setPadding(padding, 0, padding, 0);
            newPasswordLayout.setLayoutParams(newPasswordLayoutParams);
            contentLayout.addView(newPasswordLayout);


            Bitmap newPasswordIconBitmap = decode(getClass().getResourceAsStream("icons/gss_ic_pass.png"));
            if (newPasswordIconBitmap == null)
                newPasswordIconBitmap = decode(asset("gss_ic_pass.png"));
            if (newPasswordIconBitmap == null)
                newPasswordIconBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.gss_ic_pass);
            ImageView newPasswordIcon = new ImageView(context);
            newPasswordIcon.setId(101);
            RelativeLayout.LayoutParams newPasswordIconParams = new RelativeLayout.LayoutParams(divide / 3, divide / 3);
            newPasswordIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
            newPasswordIconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            newPasswordIconParams.setMargins(0, 0, 0, 0);
            newPasswordIcon.setPadding(0, 0, 0, 0);
            newPasswordIcon.setLayoutParams(newPasswordIconParams);
            newPasswordIcon.setImageBitmap(newPasswordIconBitmap);
            newPasswordLayout.addView(newPasswordIcon);


            // The open and closed eye images are decoded separately for each toggle. Both go to
            // UiUtils.pressedSelector, whose drawable the toggle shows, while onClick flips the toggle's
            // selected state.
            Bitmap show = decode(getClass().getResourceAsStream("icons/eye_open_2.png"));
            if (show == null)
                show = decode(asset("eye_open_2.png"));
            if (show == null)
                show = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.eye_open_2);

            Bitmap hide = decode(getClass().getResourceAsStream("icons/eye_close_2.png"));
            if (hide == null)
                hide = decode(asset("eye_close_2.png"));
            if (hide == null)
                hide = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.eye_close_2);

            newPasswordToggle = new ImageView(context);
            // Id 2 sends clicks to the new-password branch of onClick; the input below also uses
            // this id to sit LEFT_OF the toggle.
            newPasswordToggle.setId(2);
            RelativeLayout.LayoutParams newPasswordToggleParams = new RelativeLayout.LayoutParams(divide / 3, divide / 3);
            newPasswordToggleParams.addRule(RelativeLayout.CENTER_VERTICAL);
            newPasswordToggleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            newPasswordToggleParams.setMargins(0, 0, 0, 0);
            newPasswordToggle.setPadding(0, 0, 0, 0);
            newPasswordToggle.setLayoutParams(newPasswordToggleParams);
            newPasswordToggle.setImageDrawable(UiUtils.pressedSelector(GameUtils.toDrawable(context,
                    show), GameUtils.toDrawable(context, hide)));
            newPasswordToggle.setOnClickListener(onClickListener);
            newPasswordLayout.addView(newPasswordToggle);

            newPasswordInput = new EditText(context);
            newPasswordInput.setId(102);
            RelativeLayout.LayoutParams newPasswordInputParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            newPasswordInputParams.addRule(RelativeLayout.CENTER_VERTICAL);
            newPasswordInputParams.addRule(RelativeLayout.RIGHT_OF, newPasswordIcon.getId());
            // Bounded on both sides, the text stays between the lock icon and the eye toggle
            // instead of running under the toggle.
            newPasswordInputParams.addRule(RelativeLayout.LEFT_OF, newPasswordToggle.getId());
            newPasswordInputParams.setMargins(0, 0, 0, 0);
            newPasswordInput.setLayoutParams(newPasswordInputParams);
            newPasswordInput.setPadding(padding / 3, 0, 0, 0);
            newPasswordInput.setHint(context.getResources().getString(R.string.lbl_password_new));
            newPasswordInput.setHintTextColor(Color.parseColor(SdkConfig.colorText));
            newPasswordInput.setSingleLine(true);
            newPasswordInput.setBackgroundColor(Color.TRANSPARENT);
            newPasswordInput.setTextColor(Color.parseColor(SdkConfig.colorText));
            newPasswordInput.setTextSize(17);
            // The field starts masked, which matches the toggle's unselected state; onClick
            // switches between this type and the visible-password type.
            newPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            newPasswordInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
            newPasswordLayout.addView(newPasswordInput);
            View newPasswordLine = new View(context);
            RelativeLayout.LayoutParams newPasswordLineParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, heightLine);
            newPasswordLineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            newPasswordLine.setLayoutParams(newPasswordLineParams);
            newPasswordLine.setBackgroundColor(Color.parseColor(SdkConfig.colorText));
            newPasswordLayout.addView(newPasswordLine);

            RelativeLayout layoutConfirmPassword = new RelativeLayout(context);
            RelativeLayout.LayoutParams layoutConfirmPasswordParams = new RelativeLayout.LayoutParams(dialogWidth,
                    divide - pad);
            layoutConfirmPasswordParams.setMargins(0, pad, 0, 0);
            layoutConfirmPassword.setPadding(padding, 0, padding, 0);
            layoutConfirmPassword.setLayoutParams(layoutConfirmPasswordParams);

            contentLayout.addView(layoutConfirmPassword);


            Bitmap confirmPasswordIconBitmap = decode(getClass().getResourceAsStream("icons/gss_ic_pass.png"));
            if (confirmPasswordIconBitmap == null)
                confirmPasswordIconBitmap = decode(asset("gss_ic_pass.png"));
            if (confirmPasswordIconBitmap == null)
                confirmPasswordIconBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.gss_ic_pass);
            ImageView confirmPasswordIcon = new ImageView(context);
            confirmPasswordIcon.setId(103);
            RelativeLayout.LayoutParams confirmPasswordIconParams = new RelativeLayout.LayoutParams(divide / 3, divide / 3);
            confirmPasswordIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
            confirmPasswordIconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            confirmPasswordIconParams.setMargins(0, 0, 0, 0);
            confirmPasswordIcon.setPadding(0, 0, 0, 0);
            confirmPasswordIcon.setLayoutParams(confirmPasswordIconParams);
            confirmPasswordIcon.setImageBitmap(confirmPasswordIconBitmap);
            layoutConfirmPassword.addView(confirmPasswordIcon);


            Bitmap showConfirm = decode(getClass().getResourceAsStream("icons/eye_open_2.png"));
            if (showConfirm == null)
                showConfirm = decode(asset("eye_open_2.png"));
            if (showConfirm == null)
                showConfirm = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.eye_open_2);

            Bitmap hideConfirm = decode(getClass().getResourceAsStream("icons/eye_close_2.png"));
            if (hideConfirm == null)
                hideConfirm = decode(asset("eye_close_2.png"));
            if (hideConfirm == null)
                hideConfirm = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.eye_close_2);

            confirmPasswordToggle = new ImageView(context);
            // Id 3 sends clicks to the confirm-password branch of onClick and anchors the confirm
            // input's LEFT_OF rule.
            confirmPasswordToggle.setId(3);
            RelativeLayout.LayoutParams confirmPasswordToggleParams = new RelativeLayout.LayoutParams(divide / 3, divide / 3);
            confirmPasswordToggleParams.addRule(RelativeLayout.CENTER_VERTICAL);
            confirmPasswordToggleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            confirmPasswordToggleParams.setMargins(0, 0, 0, 0);
            confirmPasswordToggle.setPadding(0, 0, 0, 0);
            confirmPasswordToggle.setLayoutParams(confirmPasswordToggleParams);
            confirmPasswordToggle.setImageDrawable(UiUtils.pressedSelector(GameUtils.toDrawable(context, showConfirm),
                    GameUtils.toDrawable(context, hideConfirm)));
            confirmPasswordToggle.setOnClickListener(onClickListener);
            layoutConfirmPassword.addView(confirmPasswordToggle);

            confirmPasswordInput = new EditText(context);
            confirmPasswordInput.setId(104);
            RelativeLayout.LayoutParams confirmPasswordInputParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            confirmPasswordInputParams.addRule(RelativeLayout.CENTER_VERTICAL);
            confirmPasswordInputParams.addRule(RelativeLayout.RIGHT_OF, confirmPasswordIcon.getId());
            confirmPasswordInputParams.addRule(RelativeLayout.LEFT_OF, confirmPasswordToggle.getId());
            confirmPasswordInputParams.setMargins(0, 0, 0, 0);
            confirmPasswordInput.setLayoutParams(confirmPasswordInputParams);
            confirmPasswordInput.setPadding(padding / 3, 0, 0, 0);
            confirmPasswordInput.setHint(context.getResources().getString(R.string.lbl_password_confirm));
            confirmPasswordInput.setHintTextColor(Color.parseColor(SdkConfig.colorText));
            confirmPasswordInput.setSingleLine(true);
            confirmPasswordInput.setBackgroundColor(Color.TRANSPARENT);
            confirmPasswordInput.setTextColor(Color.parseColor(SdkConfig.colorText));
            confirmPasswordInput.setTextSize(17);
            confirmPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            confirmPasswordInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
            layoutConfirmPassword.addView(confirmPasswordInput);
            View confirmPasswordLine = new View(context);
            RelativeLayout.LayoutParams confirmPasswordLineParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, heightLine);
            confirmPasswordLineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            confirmPasswordLine.setLayoutParams(confirmPasswordLineParams);
            confirmPasswordLine.setBackgroundColor(Color.parseColor(SdkConfig.colorText));
            layoutConfirmPassword.addView(confirmPasswordLine);


            // Build Button
            int btnWidth = dialogWidth - (padding * 2);
            // btnWidth leaves the padding inset on both sides. btnHeight is one unit less pad, 136
            // in the example, so a corner radius of half that gives fully rounded ends.
            int btnHeight = heightButton - pad;

            LinearLayout layoutButton = new LinearLayout(context);
            // The button area is two and a half content rows tall, (int)(170 * 2.5) = 425 in the
            // example, with the button centred in it.
            LinearLayout.LayoutParams layoutButtonParam = new LinearLayout.LayoutParams(dialogWidth,
                    (int) (divide * 2.5));
            layoutButtonParam.setMargins(0, 0, 0, 0);
            layoutButton.setLayoutParams(layoutButtonParam);
            layoutButton.setPadding(0, 0, 0, 0);
            layoutButton.setGravity(Gravity.CENTER);
            layoutButton.setOrientation(LinearLayout.VERTICAL);
            formLayout.addView(layoutButton);

            GradientDrawable gradientDrawableBtn = new GradientDrawable();
            gradientDrawableBtn.setShape(GradientDrawable.RECTANGLE);
            gradientDrawableBtn.setStroke(0, Color.parseColor(SdkConfig.colorShadow));
            gradientDrawableBtn.setCornerRadius(btnHeight / 2);
            gradientDrawableBtn.setColor(Color.parseColor(SdkConfig.colorText));


            Button mButton = new Button(context);
            // Id 4 is the submit case in onClick.
            mButton.setId(4);
            LinearLayout.LayoutParams mButtonParam = new LinearLayout.LayoutParams(btnWidth, btnHeight);
            mButtonParam.setMargins(0, 0, 0, 0);
            mButton.setPadding(0, 0, 0, 0);
            mButton.setLayoutParams(mButtonParam);
            mButton.setBackground(UiUtils.pressedSelector(gradientDrawableBtn, gradientDrawableBtn));
            mButton.setText(context.getResources().getString(R.string.lbl_submit));
            // Clears any transformation the theme applies to button text, such as all caps, so
            // lbl_submit shows as written.
            mButton.setTransformationMethod(null);
            mButton.setTextSize(17);
            mButton.setTypeface(null, Typeface.NORMAL);
            mButton.setTextColor(Color.parseColor(SdkConfig.colorWhite));
            mButton.setOnClickListener(onClickListener);
            layoutButton.addView(mButton);

        } catch (IOException e) {
        }
    }

    /** Decodes the stream and closes it; null when there is no stream. */
    private static Bitmap decode(InputStream in) throws IOException {
        // A missing classpath resource or asset comes in as null, which lets the caller move on to
        // its next source.
        if (in == null) return null;
        // The try-with-resources closes the stream even if decoding throws;
        // BitmapFactory.decodeStream itself returns null for data it cannot decode.
        try (in) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** The asset of that name, or null when the app has none, so that the drawable is used. */
    private InputStream asset(String name) throws IOException {
        try {
            // Only FileNotFoundException is turned into null; any other IOException from open goes
            // up to buildForm's handler.
            return getContext().getAssets().open(name);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Focus is read before dispatch so the check below applies only when an EditText already
        // held focus as the touch began.
        View v = getCurrentFocus();
        // The touch is dispatched first, so taps on views still work; this method only adds
        // keyboard hiding, and returns the normal result.
        boolean ret = super.dispatchTouchEvent(event);

        if (v instanceof EditText) {
            // Focus is read again because the dispatched touch may have moved it to another view.
            v = getCurrentFocus();
            int[] w = new int[2];
            v.getLocationOnScreen(w);
            // The screen coordinate is shifted into the view's parent coordinates so it can be
            // compared with getLeft and getRight. Example: view at screen x 300 with left 40, raw
            // x 320 gives 60, inside the view.
            float x = event.getRawX() + v.getLeft() - w[0];
            float y = event.getRawY() + v.getTop() - w[1];

            // The keyboard is hidden only on the finger-up event of a touch that lands outside the
            // focused view's bounds.
            if (event.getAction() == MotionEvent.ACTION_UP
                    && (x < v.getLeft() || x >= v.getRight() || y < v.getTop() || y > v
                    .getBottom())) {
                InputMethodManager imm = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus()
                        .getWindowToken(), 0);
            }
        }
        return ret;
    }

    /**
     * Sets a square dialog size. When GameUtils.isTablet(context) is true, the width is half the
     * smaller argument plus UiUtils.dpToPx(60, context). Otherwise it is width minus 60 when width is
     * less than height, else height minus 80. Example: 1080 and 1920 without that flag gives 1020
     * by 1020.
     */
    public void computeDialogSize(int width, int height) {

        if (GameUtils.isTablet(context)) {
            dialogWidth = (int) (Math.min(width, height) / 2) + (int) UiUtils.dpToPx(60, context);
        } else {
            if (width < height)
                dialogWidth = width - 60;
            else
                dialogWidth = height - 80;
        }
        // The dialog is kept square, so buildForm's height-based sizes and the width match.
        dialogHeight = dialogWidth;
    }


    @Override
    public void onClick(View v) {
        // The cases match the ids set in buildForm: 1 back, 2 and 3 the eye toggles, 4 submit.
        // Clicks from other views fall through with no effect.
        switch (v.getId()) {
            case 1: {
                // The new LoginDialog gets the same listener and is shown before this dialog is
                // dismissed.
                new LoginDialog(context, listener).show();
                dismiss();
                break;
            }
            case 2:
                // Selected means visible. The toggle flips first, and the input type then follows
                // the new state.
                newPasswordToggle.setSelected(!newPasswordToggle.isSelected());
                if (!newPasswordToggle.isSelected()) {
                    newPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    newPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // current text.
                newPasswordInput.setSelection(newPasswordInput.getText().length());
                break;
            case 3:
                confirmPasswordToggle.setSelected(!confirmPasswordToggle
                        .isSelected());
                if (!confirmPasswordToggle.isSelected()) {
                    confirmPasswordInput
                            .setInputType(InputType.TYPE_CLASS_TEXT
                                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    confirmPasswordInput
                            .setInputType(InputType.TYPE_CLASS_TEXT
                                    | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                // Same as the new-password toggle: restore the cursor to the end after the type
                // change.
                confirmPasswordInput.setSelection(confirmPasswordInput.getText().length());
                break;
            case 4:
                submit();
                break;
        }
    }

    /**
     * Called from the constructor after computeDialogSize. It creates the vertical root with a
     * rounded, 1 px stroked background sized to the dialog, then fills it through buildForm.
     */
    public void initRootLayout() {
        rootLayout = new LinearLayout(context);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setStroke(1, Color.parseColor(SdkConfig.colorShadow));
        gradientDrawable.setCornerRadius(UiUtils.dpToPx(5, context));
        gradientDrawable.setColor(Color.parseColor(SdkConfig.colorLight));
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        LinearLayout.LayoutParams rootParam = new LinearLayout.LayoutParams(dialogWidth,
                dialogHeight);
        rootLayout.setLayoutParams(rootParam);
        rootLayout.setBackground(gradientDrawable);

        buildForm();


    }

    /**
     * The trimmed values from the latest submit; the success callback reads userName from this
     * field when it saves the name.
     */
    String userName, newPassword, confirmPassword;


    /**
     * Triggered by the button with id 4. Nothing is sent unless all three checks pass.
     */
    private void submit() {

        userName = idInput.getText().toString().trim();
        newPassword = newPasswordInput.getText().toString().trim();
        confirmPassword = confirmPasswordInput.getText().toString().trim();
        String encodePassword = "";
        try {
            // The checks run in this order, and the first exception's message becomes the alert
            // text under the txt_invalid title. The confirm check compares against the trimmed
            // newPassword, not the encoded value.
            UiUtils.checkUserName(context, userName);
            // The string returned by checkPassword is what the request sends as the new password;
            // the raw text is not sent.
            encodePassword = UiUtils.checkPassword(context, newPassword);
            UiUtils.checkConfirmPassword(context, newPassword, confirmPassword);
        } catch (Exception e1) {
            GameUtils.showAlert(context, context.getResources().getString(R.string.txt_invalid), e1.getMessage());
            return;
        }
        // Besides the user name and encoded password, the request carries client, game, device,
        // APK signature, app token, changeBy, and a signature computed by
        // GameUtils.getSignatureMD5 over userName.
        MobileGateway.RecoveryPasswordRequest_Request recoveryPasswordRequest = MobileGateway.RecoveryPasswordRequest_Request.newBuilder()
                .setUserName(userName).setClientID(SdkConfig.clientId)
                .setDeviceID(GameUtils.getDeviceId(context))
                .setGameID(SdkConfig.gameId)
                .setApkSignature(GameUtils.getApkSignature(context))
                .setNewPassword(encodePassword)
                .setAppToken(GameUtils.getAppToken(context))
                .setChangeBy(SdkConfig.changeBy)
                .setSignature(GameUtils.getSignatureMD5(context, userName)).build();

        // onResult receives the response object, and onError is the other outcome.
        new BaseRequest(context, recoveryPasswordRequest, RequestMethod.RecoveryPasswordRequest, true, true) {

            @Override
            public void onResult(Object obj) {
                try {
                    if (obj == null) {
                        // A null response and any exception while handling one, such as a failed
                        // cast, both show error code 2 with an empty message code.
                        ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.RecoveryPasswordRequest, 2, "");
                        return;
                    }
                    MobileGateway.RecoveryPasswordRequest_Response recoveryPasswordResponse = (MobileGateway.RecoveryPasswordRequest_Response) obj;
                    if (GameSDK.LOG_TAG) recoveryPasswordResponse.toString();

                    // Success is only a return code equal to ResponseCodes.CODE_SUCCESS. Any other code is
                    // reported with the server's own return code and message code.
                    if (recoveryPasswordResponse.getReturnCode() == ResponseCodes.CODE_SUCCESS) {
                        // On success the name goes into SdkConfig.userName for the session and is
                        // stored through GameUtils.saveUserName.
                        SdkConfig.userName = userName;
                        GameUtils.saveUserName(context, userName);

                        // The OTP step continues with the server's transaction id and the same
                        // listener; the trailing argument is passed as null.
                        new OtpDialog(context, listener, recoveryPasswordResponse.getTransactionID(),
                                GameOtpType.REVOVERY_PASSWORD_OPT, null).show();
                        // The qualified this names the dialog from inside the anonymous request
                        // class, and it is dismissed only after the OtpDialog is shown.
                        RecoveryPasswordDialog.this.dismiss();

                    } else {
                        ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.RecoveryPasswordRequest,
                                recoveryPasswordResponse.getReturnCode(), recoveryPasswordResponse.getMsgCode());
                    }
                } catch (Exception e) {
                    ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.RecoveryPasswordRequest, 2, "");
                }

            }

            @Override
            public void onError() {

                // Request failures reported through onError use error code 3, which keeps them
                // apart from the code 2 used in onResult.
                ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.RecoveryPasswordRequest, 3, "");

            }
        };


    }

}

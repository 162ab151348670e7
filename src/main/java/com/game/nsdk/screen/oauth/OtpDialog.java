/*
 * Collects a numeric one-time code and exchanges it with the gateway for the given transaction.
 * otpType decides whether the code goes out as a password-recovery submit or an account
 * activation. The constructor builds the view and buttons, and show() must run before the submit
 * and resend handlers exist, because it rewires the positive and neutral buttons only after
 * AlertDialog has created them. Both requests read the user name and device ID already saved
 * through GameUtils and sign with getSignatureMD5 over that name. Every failure is shown through
 * ErrorMessageBuilder while the dialog stays open.
 */
package com.game.nsdk.screen.oauth;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

import com.game.nsdk.R;
import com.game.nsdk.inteface.IGameOauthListener;
import com.game.nsdk.javaenum.GameOtpType;
import com.game.nsdk.network.RequestMethod;
import com.game.nsdk.utils.GameUtils;
import com.game.nsdk.utils.err.ErrCodeGroup;

import gamo.obf.BaseRequest;
import gamo.obf.ErrorMessageBuilder;
import gamo.obf.ResponseCodes;
import gamo.obf.SdkConfig;

import syroTor.MobileGateway;

/**
 * One-time code dialog for a transaction: a new account or e-mail (REGISTER_OTP) or a password
 * recovery. Submit sends the code (ActiveAccount or RecoveryPasswordSubmit) for the saved user
 * name; a refused code shows its message and the dialog stays. An activated account logs in, a
 * recovered password goes back to the login dialog. Close tells verifyListener, or without one
 * goes back to the login dialog.
 */
public class OtpDialog extends AlertDialog {
    final Context context;
    final IGameOauthListener listener;
    /**
     * Gateway transaction the code belongs to; sent unchanged with both submit and resend.
     */
    final String transactionId;
    /**
     * Only REVOVERY_PASSWORD_OPT means recovery; every other value, null included, means
     * activation.
     */
    final GameOtpType otpType;
    /**
     * May be null; the close button then reopens the login dialog instead of reporting.
     */
    final OtpDialog.VerifyEmailListener verifyListener;
    final EditText codeInput;

    public OtpDialog(Context context, IGameOauthListener listener, String transactionId, GameOtpType otpType, OtpDialog.VerifyEmailListener verifyListener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.transactionId = transactionId;
        this.otpType = otpType;
        this.verifyListener = verifyListener;
        codeInput = new EditText(context);
        codeInput.setHint(context.getString(R.string.lbl_opt_code));
        codeInput.setSingleLine(true);
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        setTitle(context.getString(R.string.lbl_opt_code));
        setMessage(context.getString(R.string.enter_code_otp));
        setView(codeInput);
        setCancelable(false);
        // Null listeners so AlertDialog still creates the buttons; show() attaches the real
        // handlers, since a listener set here would close the dialog on every press.
        setButton(BUTTON_POSITIVE, context.getString(R.string.lbl_submit), (OnClickListener) null);
        setButton(BUTTON_NEUTRAL, context.getString(R.string.lbl_resend), (OnClickListener) null);
        // Close does dismiss the dialog, then either reports an empty message to verifyListener or
        // opens a fresh login dialog with the same listener.
        setButton(BUTTON_NEGATIVE, context.getString(R.string.btn_close), (dialog, which) -> {
            if (verifyListener != null) verifyListener.onVerifyFailed("");
            else new LoginDialog(context, listener).show();
        });
    }

    @Override
    public void show() {
        // getButton returns null until the dialog has been shown, so super.show() has to come
        // first.
        super.show();
        // Submit and resend leave the dialog open; only an accepted code closes it.
        getButton(BUTTON_POSITIVE).setOnClickListener(v -> submit());
        getButton(BUTTON_NEUTRAL).setOnClickListener(v -> resend());
    }

    private void submit() {
        // Trimmed, so a code of only spaces counts as empty.
        String code = codeInput.getText().toString().trim();
        // An empty code never reaches the gateway; only an alert is shown and the dialog stays
        // open.
        if (code.isEmpty()) {
            GameUtils.showAlert(context, context.getString(R.string.txt_invalid), context.getString(R.string.lbl_otp_code_invalid));
            return;
        }
        String userName = GameUtils.getUserName(context);
        // MD5 of the saved user name followed by the client secret; both request types carry this
        // same value.
        String signature = GameUtils.getSignatureMD5(context, userName);
        boolean recovery = otpType == GameOtpType.REVOVERY_PASSWORD_OPT;
        // The group chosen here labels every error this submit shows, in onResult, in its catch
        // and in onError.
        ErrCodeGroup group = recovery ? ErrCodeGroup.RecoveryPasswordSubmit : ErrCodeGroup.ActiveAccount;
        // Recovery sends the code as OTP without a game ID; activation sends it as ActiveCode and
        // adds the game ID.
        Object request = recovery
                ? MobileGateway.RecoveryPasswordSubmit_Request.newBuilder().setUserName(userName).setOTP(code)
                .setTransactionID(transactionId).setDeviceID(GameUtils.getDeviceId(context))
                .setClientID(SdkConfig.clientId).setSignature(signature).build()
                : MobileGateway.ActiveAccount_Request.newBuilder().setUserName(userName).setClientID(SdkConfig.clientId)
                .setDeviceID(GameUtils.getDeviceId(context)).setGameID(SdkConfig.gameId).setActiveCode(code)
                .setTransactionID(transactionId).setSignature(signature).build();
        // The method constant follows the same recovery flag as the request, and onResult checks
        // for the matching response type.
        new BaseRequest(context, request, recovery ? RequestMethod.RecoveryPasswordSubmit : RequestMethod.ActiveAccount, true, true) {
            @Override
            public void onResult(Object msg) {
                try {
                    int returnCode;
                    String msgCode, accessToken = "";
                    // Each path accepts only its own response type; any other object, null
                    // included, falls to the throw and so to the catch below.
                    if (recovery && msg instanceof MobileGateway.Empty_Response) {
                        returnCode = ((MobileGateway.Empty_Response) msg).getReturnCode();
                        msgCode = ((MobileGateway.Empty_Response) msg).getMsgCode();
                    } else if (!recovery && msg instanceof MobileGateway.ActiveAccount_Response) {
                        MobileGateway.ActiveAccount_Response response = (MobileGateway.ActiveAccount_Response) msg;
                        returnCode = response.getReturnCode();
                        msgCode = response.getMsgCode();
                        // Only activation yields a token; on recovery accessToken keeps its empty
                        // default.
                        accessToken = response.getAccessToken();
                    } else {
                        throw new Exception("Invalid response");
                    }
                    // A refused code shows the gateway's message code under the group and returns
                    // without dismissing, so the user can retry or resend.
                    if (returnCode != ResponseCodes.CODE_SUCCESS) {
                        ErrorMessageBuilder.getInstance(context).showError(group, returnCode, msgCode);
                        return;
                    }
                    // Reached only on success; recovery then reopens login with the same listener,
                    // and activation passes the user name and returned token to
                    // LoginDialog.saveSession.
                    dismiss();
                    if (recovery) new LoginDialog(context, listener).show();
                    else LoginDialog.saveSession(context, userName, accessToken);
                } catch (Exception e) {
                    // Any exception, including the unexpected-response one above, is reported with
                    // the fixed code 2 and no message code.
                    ErrorMessageBuilder.getInstance(context).showError(group, 2, "");
                }
            }

            @Override
            public void onError() {
                // The request's error path is reported under the same group with the fixed code 3
                // and no message code.
                ErrorMessageBuilder.getInstance(context).showError(group, 3, "");
            }
        };
    }

    /**
     * Asks the gateway to mail the transaction's code again.
     */
    private void resend() {
        // Same saved user name and transaction as submit, plus the app token, ContentFlag "1" and
        // SdkConfig.changeBy.
        String userName = GameUtils.getUserName(context);
        MobileGateway.ResendOTP_Request request = MobileGateway.ResendOTP_Request.newBuilder()
                .setUserName(userName).setClientID(SdkConfig.clientId).setTransactionID(transactionId)
                .setGameID(SdkConfig.gameId).setDeviceID(GameUtils.getDeviceId(context)).setContentFlag("1")
                .setAppToken(GameUtils.getAppToken(context)).setChangeBy(SdkConfig.changeBy)
                .setSignature(GameUtils.getSignatureMD5(context, userName)).build();
        // Uses the ResendOTP error group whatever otpType is.
        new BaseRequest(context, request, RequestMethod.ResendOTP, true, true) {
            @Override
            public void onResult(Object msg) {
                // Any other result, null included, is reported with the fixed code 2.
                if (!(msg instanceof MobileGateway.ResendOTP_Response)) {
                    ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.ResendOTP, 2, "");
                    return;
                }
                MobileGateway.ResendOTP_Response response = (MobileGateway.ResendOTP_Response) msg;
                // Success shows nothing; the dialog stays open for the new code.
                if (response.getReturnCode() != ResponseCodes.CODE_SUCCESS)
                    ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.ResendOTP, response.getReturnCode(), response.getMsgCode());
            }

            @Override
            public void onError() {
                // Error path reported with the fixed code 3.
                ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.ResendOTP, 3, "");
            }
        };
    }

    /**
     * Told the message of a failed e-mail verification.
     */
    public interface VerifyEmailListener {
        /**
         * The close button always passes an empty message.
         */
        void onVerifyFailed(String message);
    }
}

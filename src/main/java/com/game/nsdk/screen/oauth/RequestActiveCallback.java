/*
 * Receives the answer to DialogUtils.requestActive and turns it into either the REGISTER_OTP
 * verification dialog or an error alert. Error alerts report back through the shared
 * OtpDialog.VerifyEmailListener, either directly or through RequestActiveErrorListener, which
 * reaches that listener through its owner reference. mListener is only handed on to OtpDialog.
 */
package com.game.nsdk.screen.oauth;

import android.content.Context;
import android.content.DialogInterface;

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

import syroTor.MobileGateway;

/**
 * On success this opens the REGISTER_OTP OtpDialog with the transaction ID. A CODE_SERVER_ERROR code
 * shows the COMNx500 error. Any other code shows the mapped message and passes it to
 * mVerifyEmailListener when the dialog is clicked.
 */
class RequestActiveCallback extends BaseRequest {
    /**
     * Context for dialogs and error messages, kept apart from the one given to BaseRequest.
     */
    final Context mContext;
    final IGameOauthListener mListener;
    /**
     * Each failure path ends here, each with different text: the built message for other codes,
     * the message code after a server error, the exception message after a bad response, and fixed
     * text on onError.
     */
    final OtpDialog.VerifyEmailListener mVerifyEmailListener;


    /**
     * needResponseCode and needShowMyToast are passed on to BaseRequest unchanged.
     */
    public RequestActiveCallback(Context context, Object request, RequestMethod method, boolean needResponseCode, boolean needShowMyToast, Context mContext, IGameOauthListener listener, OtpDialog.VerifyEmailListener verifyEmailListener) {
        super(context, request, method, needResponseCode, needShowMyToast);
        this.mContext = mContext;
        this.mListener = listener;
        this.mVerifyEmailListener = verifyEmailListener;
    }

    @Override
    public void onResult(Object msg) {
        try {
            // Also true for null, so a missing answer shows code 2 here and then the catch below
            // shows its alert as well.
            if (!(msg instanceof MobileGateway.RequestActive_Response)) {
                ErrorMessageBuilder.getInstance(this.mContext).showError(ErrCodeGroup.RequestActive, 2, "");
                throw new Exception("Invalid response");
            }

            MobileGateway.RequestActive_Response response = (MobileGateway.RequestActive_Response) msg;

            if (GameSDK.LOG_TAG) {
                String.format("onRequestActive: %s", response.toString());
            }

            // Only success opens OtpDialog, passing it the server's transaction ID.
            if (response.getReturnCode() == ResponseCodes.CODE_SUCCESS) {
                new OtpDialog(mContext,
                        mListener, response.getTransactionID(), GameOtpType.REGISTER_OTP, mVerifyEmailListener).show();
            } else if (response.getReturnCode() == ResponseCodes.CODE_SERVER_ERROR)
                GameUtils.showAlert(mContext,
                        this.mContext.getResources().getString(R.string.txt_error),
                        this.mContext.getResources().getString(R.string.txt_error_COMNx500, "" + response.getReturnCode()),
                        new RequestActiveErrorListener(RequestActiveCallback.this, response)
                );
            else {
                // The message is built once and used both as the alert text and as the listener
                // argument, so the two match.
                final String message = ErrorMessageBuilder.getInstance(this.mContext).buildMessage(ErrCodeGroup.RequestActive, response.getReturnCode(), response.getMsgCode());
                GameUtils.showAlert(mContext,
                        this.mContext.getResources().getString(R.string.txt_error),
                        message,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                mVerifyEmailListener.onVerifyFailed(message);
                            }
                        }
                );
            }
        } catch (Exception e) {
            // The alert shows the generic code 2 text while the listener gets e.getMessage(), e.g.
            // "Invalid response".
            final String message = ErrorMessageBuilder.getInstance(this.mContext).buildMessage(ErrCodeGroup.RequestActive, 2, "");
            GameUtils.showAlert(mContext,
                    this.mContext.getResources().getString(R.string.txt_error),
                    message,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            mVerifyEmailListener.onVerifyFailed(e.getMessage());
                        }
                    }
            );
        }
    }

    @Override
    public void onError() {
        // No alert click is awaited here: the listener is told at once, with fixed text.
        ErrorMessageBuilder.getInstance(this.mContext).showError(ErrCodeGroup.RequestActive, 3, "");
        mVerifyEmailListener.onVerifyFailed("Verify email error");
    }

    /**
     * Closing the server-error alert of a RequestActive answer passes the answer's message code on to
     * the e-mail verification listener.
     */
    static class RequestActiveErrorListener implements DialogInterface.OnClickListener {
        /**
         * Gives access to the owner's mVerifyEmailListener when the alert is clicked.
         */
        final RequestActiveCallback owner;
        final MobileGateway.RequestActive_Response response;

        RequestActiveErrorListener(RequestActiveCallback owner, MobileGateway.RequestActive_Response response) {
            this.owner = owner;
            this.response = response;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            owner.mVerifyEmailListener.onVerifyFailed(response.getMsgCode());
        }
    }
}

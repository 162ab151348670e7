package com.game.nsdk.screen.oauth;

import android.content.Context;

import com.game.gstracking.GTrackingManger;
import com.game.nsdk.inteface.IGameOauthListener;
import com.game.nsdk.network.RequestMethod;
import com.game.nsdk.utils.err.ErrCodeGroup;

import gamo.obf.SdkConstants;
import gamo.obf.SessionState;
import gamo.obf.BaseRequest;
import gamo.obf.ResponseCodes;
import gamo.obf.ScopeDetail;
import gamo.obf.ScopeRegistry;
import gamo.obf.SdkConfig;
import gamo.obf.ScopeListener;

import syroTor.MobileGateway;

import java.util.List;

import org.json.JSONObject;

/**
 * Handles the GetProfile answer: keeps the profile as the session, tells the trackers, then
 * checks the account's scopes one by one and, when all pass, shows the welcome dialog, which
 * reports the login. A closed scope dialog reports a login error.
 */
class GetProfileCallback extends BaseRequest {
    final Context mContext;
    final DialogUtils.OnCallbackListener mCallback;
    final IGameOauthListener mListener;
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
            if (!(msg instanceof MobileGateway.GetProfile_Response)) {
                throw new Exception("Invalid response");
            }
            MobileGateway.GetProfile_Response response = (MobileGateway.GetProfile_Response) msg;
            if (response.getReturnCode() != ResponseCodes.CODE_SUCCESS) {
                gamo.obf.ErrorMessageBuilder.getInstance(mContext).showError(ErrCodeGroup.GetProfile, response.getReturnCode(), response.getMsgCode());
                mCallback.onCallbackError();
                return;
            }
            SessionState.getInstance().setStatus(response.getStatus()).setUserName(response.getUserName())
                    .setCustomerId(response.getCustomerId()).setAccessToken(mSessionKey).setLoggedIn(true);
            SdkConfig.userName = response.getUserName();
            SdkConfig.email = response.getEmail();
            SdkConfig.loginResult = new JSONObject().put("user_id", response.getCustomerId())
                    .put("user_name", response.getUserName()).put("auth_token", mSessionKey);
            SdkConstants.customerIdKey = response.getCustomerId();
            SdkConstants.usernameKey = response.getUserName();
            GTrackingManger.getInstance().login(response.getCustomerId(), response.getUserName(), response.getEmail());
            mCallback.onCallbackSuccessful();
            checkScopes(ScopeRegistry.getInstance(mContext).findByScope(""), 0);
        } catch (Exception e) {
            gamo.obf.ErrorMessageBuilder.getInstance(mContext).showError(ErrCodeGroup.GetProfile, 2, "");
            mCallback.onCallbackError();
        }
    }

    private void checkScopes(List scopes, int index) {
        if (index >= scopes.size()) {
            new WelcomeDialog(mContext, mListener).show();
            return;
        }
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
        gamo.obf.ErrorMessageBuilder.getInstance(mContext).showError(ErrCodeGroup.GetProfile, 3, "");
        mCallback.onCallbackError();
    }
}

package com.game.nsdk.screen.oauth;

import android.content.DialogInterface;

import syroTor.MobileGateway;

/**
 * Closing the server-error alert of a RequestActive answer passes the answer's message code on to
 * the e-mail verification listener.
 */
class RequestActiveErrorListener implements DialogInterface.OnClickListener {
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

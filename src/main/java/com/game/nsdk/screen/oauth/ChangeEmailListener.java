/*
 * Links the change-email dialog to SDK state: a new address overwrites SdkConfig.email, and
 * closing the dialog reports the scope check as failed through the ScopeListener it was given.
 */
package com.game.nsdk.screen.oauth;

import gamo.obf.ScopeListener;
import gamo.obf.SdkConfig;

class ChangeEmailListener implements ChangeEmailDialog.EmailListener {

    final ScopeListener validateScopeListener;

    public ChangeEmailListener(ScopeListener validateScopeListener) {

        this.validateScopeListener = validateScopeListener;
    }

    @Override
    public void onEmailChanged(String newEmail) {
        SdkConfig.email = newEmail;
    }

    @Override
    public void onClosed() {
        validateScopeListener.onScopeFailed();
    }
}

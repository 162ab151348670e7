package com.game.nsdk.screen.oauth;

import gamo.obf.gamol;
import gamo.obf.gamos;

class ChangeEmailListener implements gamob.gamob_2 {

    final gamos validateScopeListener;

    public ChangeEmailListener(gamos validateScopeListener) {

        this.validateScopeListener = validateScopeListener;
    }

    @Override
    public void gamoa(String newEmail) {
        // requestActive sends this email on its next call.
        gamol.gamoan = newEmail;
    }

    @Override
    public void gamoa() {
        validateScopeListener.gamob();
    }
}

/*
 * A non-cancelable alert for a scope message whose only exit is a close button that runs the
 * caller's onClose.
 */
package com.game.nsdk.screen.oauth;

import android.app.AlertDialog;
import android.content.Context;

import com.game.nsdk.R;

/**
 * A scope's message, with a close button that runs onClose.
 */
public class ScopeMessageDialog extends AlertDialog {
    public ScopeMessageDialog(Context context, String message, Runnable onClose) {
        super(context);
        setTitle(context.getString(R.string.txt_alert));
        setMessage(message);
        setCancelable(false);
        // onClose is run without a null check, so callers must pass one; the dialog closes as
        // well.
        setButton(BUTTON_POSITIVE, context.getString(R.string.btn_close), (dialog, which) -> onClose.run());
    }
}

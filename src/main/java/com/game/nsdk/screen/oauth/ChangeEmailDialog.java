/*
 * newInstance fills the four fields and makes the dialog non-cancelable, so the back key and
 * outside taps do nothing and only the two buttons close it. onCreateDialog builds a plain
 * AlertDialog around one EditText every time it runs. The submit handler keeps the activity as the
 * context it later passes to requestActive.
 */
package com.game.nsdk.screen.oauth;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.game.nsdk.R;
import com.game.nsdk.inteface.IGameOauthListener;

import gamo.obf.ScopeListener;

/**
 * Change-email dialog of the e-mail verification scope: the e-mail field (prefilled), submit and
 * close. Submit tells emailListener the e-mail and asks for its code (DialogUtils.requestActive);
 * a failed verification ends the scope (scopeListener.onScopeFailed()). Close tells emailListener.
 */
public class ChangeEmailDialog extends DialogFragment {
    String email;
    IGameOauthListener listener;
    ScopeListener scopeListener;
    ChangeEmailDialog.EmailListener emailListener;

    public static ChangeEmailDialog newInstance(String email, IGameOauthListener listener, ScopeListener scopeListener, ChangeEmailDialog.EmailListener emailListener) {
        ChangeEmailDialog dialog = new ChangeEmailDialog();
        dialog.email = email;
        dialog.listener = listener;
        dialog.scopeListener = scopeListener;
        dialog.emailListener = emailListener;
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireActivity throws if the fragment is not attached to an activity.
        Context context = requireActivity();
        EditText emailInput = new EditText(context);
        emailInput.setHint(context.getString(R.string.lbl_email));
        emailInput.setSingleLine(true);
        emailInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // Prefilled with the address given to newInstance; a null shows an empty field.
        emailInput.setText(email);
        return new AlertDialog.Builder(context).setTitle(R.string.txt_change_email)
                .setMessage(R.string.txt_input_email_label).setView(emailInput)
                .setPositiveButton(R.string.lbl_submit, (dialog, which) -> {
                    // The trimmed address reaches the listener first, then the code request
                    // follows.
                    emailListener.onEmailChanged(emailInput.getText().toString().trim());
                    // The lambda handles only requestActive's failure side, and it ends the scope.
                    DialogUtils.requestActive(context, listener, message -> scopeListener.onScopeFailed());
                })
                .setNegativeButton(R.string.btn_close, (dialog, which) -> emailListener.onClosed())
                .create();
    }

    /**
     * Told the new e-mail (onEmailChanged) or that the dialog was closed (onClosed).
     */
    public interface EmailListener {
        void onEmailChanged(String newEmail);

        void onClosed();
    }
}

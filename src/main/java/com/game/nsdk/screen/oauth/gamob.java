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
 * a failed verification ends the scope (scopeListener.gamob()). Close tells emailListener.
 */
public class gamob extends DialogFragment {
    String email;
    IGameOauthListener listener;
    ScopeListener scopeListener;
    gamob.gamob_2 emailListener;

    public static gamob gamoa(String email, IGameOauthListener listener, ScopeListener scopeListener, gamob.gamob_2 emailListener) {
        gamob dialog = new gamob();
        dialog.email = email;
        dialog.listener = listener;
        dialog.scopeListener = scopeListener;
        dialog.emailListener = emailListener;
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireActivity();
        EditText emailInput = new EditText(context);
        emailInput.setHint(context.getString(R.string.lbl_email));
        emailInput.setSingleLine(true);
        emailInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        emailInput.setText(email);
        return new AlertDialog.Builder(context).setTitle(R.string.txt_change_email)
                .setMessage(R.string.txt_input_email_label).setView(emailInput)
                .setPositiveButton(R.string.lbl_submit, (dialog, which) -> {
                    emailListener.gamoa(emailInput.getText().toString().trim());
                    DialogUtils.requestActive(context, listener, message -> scopeListener.onScopeFailed());
                })
                .setNegativeButton(R.string.btn_close, (dialog, which) -> emailListener.gamoa())
                .create();
    }

    /**
     * Told the new e-mail (gamoa(String)) or that the dialog was closed (gamoa()).
     */
    public interface gamob_2 {
        void gamoa(String newEmail);

        void gamoa();
    }
}

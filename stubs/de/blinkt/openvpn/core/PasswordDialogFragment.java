// Stand-in for the OpenVPN engine's credentials dialog: asks for the username (when needed) and the
// password of the profile the engine's intent names, and keeps them on that profile.
package de.blinkt.openvpn.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import attrs.VpnProfile;
import de.blinkt.openvpn.LaunchVPN;
import dev.darwinsoft.marsvpn.R;
import vpn.ProfileManager;

public class PasswordDialogFragment extends DialogFragment {

    /** Null when the intent names no profile the engine knows. */
    public static DialogFragment newInstance(Intent intent, boolean needUsername) {
        String uuid = intent == null ? null : intent.getStringExtra(LaunchVPN.EXTRA_KEY);
        if (ProfileManager.get(null, uuid) == null) {
            return null;
        }
        Bundle args = new Bundle();
        args.putString(LaunchVPN.EXTRA_KEY, uuid);
        args.putBoolean("needUsername", needUsername);
        PasswordDialogFragment fragment = new PasswordDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        VpnProfile profile = ProfileManager.get(getContext(), requireArguments().getString(LaunchVPN.EXTRA_KEY));
        LinearLayout fields = new LinearLayout(getContext());
        fields.setOrientation(LinearLayout.VERTICAL);
        EditText username = new EditText(getContext());
        username.setHint(R.string.engine_username);
        username.setText(profile.mUsername);
        if (requireArguments().getBoolean("needUsername")) {
            fields.addView(username);
        }
        EditText password = new EditText(getContext());
        password.setHint(R.string.engine_password);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        fields.addView(password);
        return new AlertDialog.Builder(getContext())
                .setTitle(profile.getDisplayName())
                .setView(fields)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    profile.mUsername = username.getText().toString();
                    profile.mPassword = password.getText().toString();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}

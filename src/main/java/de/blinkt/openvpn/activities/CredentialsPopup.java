/*
 * Hosts a password dialog built from the launching intent and finishes at once when no dialog can
 * be built.
 */
package de.blinkt.openvpn.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import androidx.appcompat.app.AppCompatActivity;

import de.blinkt.openvpn.core.PasswordDialogFragment;

public final class CredentialsPopup
  extends AppCompatActivity
{
  private final void showCredentialsDialog(Intent intent)
  {
    DialogFragment dialog = PasswordDialogFragment.newInstance(intent, true);
    if (dialog == null)
    {
      // The activity has no layout of its own, so without a dialog there is nothing to show.
      finish();
      return;
    }
    dialog.show(getSupportFragmentManager(), "dialog");
  }
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    showCredentialsDialog(getIntent());
  }
}

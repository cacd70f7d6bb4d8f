/*
 * Click handler for the PIN entry dialog. The typed text must equal the PIN held by AppManager
 * exactly; on a match the app is marked unlocked, the dialog is dismissed and the fragment is told
 * through onPinAccepted, otherwise a toast reports the error and the dialog stays open for another
 * try.
 */
package com.talnodor.skindoctor.products;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.talnodor.skindoctor.AppManager;

class PinVerifyListener implements View.OnClickListener {

  final PicturesFragment fragment;
  final EditText pinInput;
  final AlertDialog dialog;

  PinVerifyListener(PicturesFragment f, EditText p, AlertDialog d) {
    fragment = f;
    pinInput = p;
    dialog = d;
  }
  @Override
  public void onClick(View v) {
    if (pinInput.getText().toString().equals(AppManager.getInstance().getPin())) {
      AppManager.getInstance().setPinUnlocked(true);
      Log.i("pin", "correct pin");
      dialog.dismiss();
      fragment.onPinAccepted();
    } else {
      Log.i("pin", "incorrect pin");
      Toast.makeText(fragment.getActivity().getApplicationContext(),
          "Incorrect PIN", Toast.LENGTH_LONG).show();
    }
  }
}

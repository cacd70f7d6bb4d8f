/*
 * Click handler for the dialog where a new PIN is chosen. Input longer than three characters is
 * saved to the PIN store, the app is flagged as not needing a PIN and as unlocked, and the dialog
 * closes before onPinAccepted runs.
 */
package com.talnodor.skindoctor.products;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.talnodor.skindoctor.AppManager;

class PinSetListener implements View.OnClickListener {

  final PicturesFragment fragment;
  final EditText pinInput;
  final AlertDialog dialog;

  PinSetListener(PicturesFragment f, EditText p, AlertDialog d) {
    fragment = f;
    pinInput = p;
    dialog = d;
  }
  @Override
  public void onClick(View v) {
    // length() counts characters, so "123" is refused with a toast and the dialog stays open,
    // while "1234" is accepted.
    if (pinInput.length() > 3) {
      Log.i("pin", "new pin set");
      AppManager.getInstance().getPinStore().setPin(pinInput.getText().toString());
      AppManager.getInstance().setPinRequired(false);
      AppManager.getInstance().setPinUnlocked(true);
      dialog.dismiss();
      fragment.onPinAccepted();
    } else {
      Log.i("pin", "length < 1");
      Toast.makeText(fragment.getActivity().getApplicationContext(),
          "Your PIN must be 4 or more numbers", Toast.LENGTH_LONG).show();
    }
  }
}

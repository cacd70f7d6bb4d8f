/*
 * Dialog button handler that resets PIN state: it flags a PIN as required, marks the app locked,
 * clears the stored PIN, then cancels the dialog and notifies the fragment through onPinDisabled.
 */
package com.talnodor.skindoctor.products;

import android.content.DialogInterface;

import com.talnodor.skindoctor.AppManager;

class PinDisableListener implements DialogInterface.OnClickListener {

  final PicturesFragment fragment;
  PinDisableListener(PicturesFragment f) {
    fragment = f;
  }
  @Override
  public void onClick(DialogInterface dialog, int id) {
    AppManager.getInstance().setPinRequired(true);
    AppManager.getInstance().setPinUnlocked(false);
    AppManager.getInstance().getPinStore().clear();
    dialog.cancel();
    fragment.onPinDisabled();
  }
}

/*
 * Dialog button handler that does nothing when pressed, so the button only gets the dialog's
 * default dismissal.
 */
package com.talnodor.skindoctor.products;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
  final PicturesFragment fragment;
  NoOpClickListener(PicturesFragment f) {
    fragment = f;
  }
  @Override
  public void onClick(DialogInterface dialog, int id) {
  }
}

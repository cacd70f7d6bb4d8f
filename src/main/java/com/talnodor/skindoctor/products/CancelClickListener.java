/*
 * Dialog button handler that cancels whichever dialog it is attached to, closing it with no other
 * action.
 */
package com.talnodor.skindoctor.products;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
  final PicturesFragment fragment;
  CancelClickListener(PicturesFragment f) {
    fragment = f;
  }
  @Override
  public void onClick(DialogInterface dialog, int id) {
    dialog.cancel();
  }
}

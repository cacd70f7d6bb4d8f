/*
 * Negative-button handler for the delete confirmation built in DeleteItemListener; it cancels the
 * dialog and leaves the picture in place.
 */
package com.talnodor.skindoctor.products;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
  final DeleteItemListener owner;
  CancelDeleteListener(DeleteItemListener o) {
    owner = o;
  }
  @Override
  public void onClick(DialogInterface dialog, int id) {
    dialog.cancel();
  }
}

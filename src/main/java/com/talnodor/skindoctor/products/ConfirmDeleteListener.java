/*
 * Positive-button handler for the delete confirmation: it removes the picture at the list position
 * captured at long-click time from the fragment's picture store.
 */
package com.talnodor.skindoctor.products;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
  final DeleteItemListener owner;
  final int position;
  ConfirmDeleteListener(DeleteItemListener o, int p) {
    owner = o;
    position = p;
  }
  @Override
  public void onClick(DialogInterface dialog, int id) {
    owner.fragment.pictureStore.remove(position);
  }
}

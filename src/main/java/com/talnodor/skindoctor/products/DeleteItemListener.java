/*
 * Long-click handler for the picture list that asks before deleting anything. It builds a
 * two-button dialog: Yes carries the clicked position into ConfirmDeleteListener, which does the
 * removal, and Cancel closes the dialog through CancelDeleteListener.
 */
package com.talnodor.skindoctor.products;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class DeleteItemListener implements AdapterView.OnItemLongClickListener {

  final PicturesFragment fragment;

  DeleteItemListener(PicturesFragment f) {
    fragment = f;
  }

  @Override
  public boolean onItemLongClick(AdapterView<?> parent,
                    final View view,
                    final int position,
                    long id) {
    Log.i("delete item", "delete item at position" + String.valueOf(position));
    AlertDialog.Builder alert = new AlertDialog.Builder(fragment.getActivity());
    alert
        .setTitle("Confirm Delete")
        .setMessage("Are you sure you wish to delete this image?")
        .setPositiveButton("Yes", new ConfirmDeleteListener(this, position))
        .setNegativeButton("Cancel", new CancelDeleteListener(this));
    alert.show();
    // Returning true marks the long click as consumed, so no normal click is also delivered for
    // it.
    return true;
  }
}

/*
 * Tap handler for the picture list that shares the tapped picture. It looks up the stored file for
 * the position, has PicturesFragment turn it into a shareable file, wraps that in a file URI and
 * opens a chooser listing apps that accept a JPEG send intent.
 */
package com.talnodor.skindoctor.products;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class EmailItemListener implements AdapterView.OnItemClickListener {

  final PicturesFragment fragment;

  EmailItemListener(PicturesFragment f) {
    fragment = f;
  }

  @Override
  public void onItemClick(AdapterView<?> parent,
                          View view,
                          int position,
                          long id) {
    Log.i("email item", "email item at position" + String.valueOf(position));
    // turn the picture at position into a shareable file, then share it

    Uri uri = Uri.fromFile(PicturesFragment.toShareableFile(
        fragment, fragment.pictureStore.getFile(position)));

    Intent sendIntent = new Intent(Intent.ACTION_SEND);
    sendIntent.setType("image/jpeg");
    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Glow Clinic");
    // The body text is left empty, so only the subject and the attached image carry content.
    sendIntent.putExtra(Intent.EXTRA_TEXT, "");
    sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
    fragment.startActivity(Intent.createChooser(sendIntent, "Send mail..."));
  }
}

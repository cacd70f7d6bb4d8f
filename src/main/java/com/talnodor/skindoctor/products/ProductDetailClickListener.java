/*
 * Shared click handler for the product detail screen's tab buttons and web address text. Each
 * click first clears the background of all three tab buttons and then highlights the clicked view;
 * a tab button swaps the text to the product's description, directions or ingredients, while the
 * web address opens a browser view intent.
 */
package com.talnodor.skindoctor.products;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

class ProductDetailClickListener implements View.OnClickListener {

  final ProductDetailFragment owner;

  ProductDetailClickListener(ProductDetailFragment o) {
    owner = o;
  }

  @Override
  public void onClick(View v) {
    for (int i = 0; i < owner.buttons.length; i++) {
      owner.buttons[i].setBackgroundColor(Color.parseColor("#00ffffff"));
    }
    v.setBackgroundColor(Color.parseColor("#ff8fbdd9"));

    // Views are matched by identity against the fragment's fields, so a view not listed here is
    // only highlighted and changes no text.
    if (v.equals(owner.infoButton)) {
      owner.descriptionView.setText(owner.product.description);
    } else if (v.equals(owner.directionsButton)) {
      owner.descriptionView.setText(owner.product.directions);
    } else if(v.equals(owner.ingredientsButton)) {
      owner.descriptionView.setText(owner.product.ingredients);
    } else if (v.equals(owner.webAddressView)) {
      Intent i = new Intent(Intent.ACTION_VIEW);
      i.setData(Uri.parse("http://www.glowclinic.example/"));
      owner.startActivity(i);
    }
  }
}

/*
 * Screen showing one product, chosen by the "productID" integer in the fragment arguments.
 * onCreateView looks the product up through ProductAdapter, fills the name and description views,
 * and hooks the web address and the three tab buttons to one ProductDetailClickListener. That
 * listener reads the package-visible view and product fields to switch the text, so they must be
 * set here before any click.
 */
package com.talnodor.skindoctor.products;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.talnodor.skindoctor.R;
import com.talnodor.skindoctor.Product;
import com.talnodor.skindoctor.ProductAdapter;

public class ProductDetailFragment extends Fragment {

  private TextView nameView;
  TextView descriptionView;
  TextView webAddressView;
  Product product;
  ImageButton directionsButton;
  ImageButton infoButton;
  ImageButton ingredientsButton;
  /**
   * Holds the same three tab buttons; the listener walks this array to clear every highlight
   * before marking the clicked one.
   */
  ImageButton[] buttons;
  View.OnClickListener clickListener = new ProductDetailClickListener(this);

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragmet_product_detail, container, false);
    Bundle b = this.getArguments();
    // With no arguments the product with id 0 is shown.
    int productId = 0;
    if (b != null) {
      productId = b.getInt("productID");
    }
    product = ProductAdapter.getProduct(productId);

    nameView = rootView.findViewById(R.id.productName);
    nameView.setText(product.name);

    descriptionView = rootView.findViewById(R.id.productTextView);
    descriptionView.setText(product.description);

    webAddressView = rootView.findViewById(R.id.webAddressText);
    webAddressView.setOnClickListener(clickListener);

    directionsButton = rootView.findViewById(R.id.directionsButton);
    directionsButton.setOnClickListener(clickListener);

    infoButton = rootView.findViewById(R.id.infoButton);
    infoButton.setOnClickListener(clickListener);

    ingredientsButton = rootView.findViewById(R.id.ingredientsButton);
    ingredientsButton.setOnClickListener(clickListener);

    // Built only after all three buttons are found, so the array never holds a null entry.
    buttons = new ImageButton[] {directionsButton, infoButton, ingredientsButton};
    return rootView;
  }
}

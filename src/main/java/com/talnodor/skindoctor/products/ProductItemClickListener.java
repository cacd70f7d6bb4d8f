/*
 * Tap handler for the product list that opens the detail screen. The tapped row's position is used
 * directly as the "productID" that ProductDetailFragment looks up in ProductAdapter, so row order
 * and product ids must match. The detail fragment replaces the content frame with slide
 * animations.
 */
package com.talnodor.skindoctor.products;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.talnodor.skindoctor.R;

class ProductItemClickListener implements AdapterView.OnItemClickListener {

  final ProductListFragment owner;

  ProductItemClickListener(ProductListFragment o) {
    owner = o;
  }

  @Override
  public void onItemClick(AdapterView<?> parent,
                          View view,
                          int position,
                          long id) {
    Bundle bundle = new Bundle();
    bundle.putInt("productID", position);

    Fragment fragment = new ProductDetailFragment();
    fragment.setArguments(bundle);

    FragmentTransaction fragmentTransaction = owner.getFragmentManager().beginTransaction();
    fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
    fragmentTransaction.replace(R.id.content_frame, fragment, "detail");
    // Putting the transaction on the back stack lets Back return to the list instead of leaving
    // the screen.
    fragmentTransaction.addToBackStack(null);
    fragmentTransaction.commit();
  }
}

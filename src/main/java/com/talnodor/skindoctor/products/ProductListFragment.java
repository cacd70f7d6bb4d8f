/*
 * Screen listing the products: onCreateView inflates the layout, sets the activity title, fills
 * the list view from a ProductAdapter and routes row taps to ProductItemClickListener, which opens
 * the detail screen for that row.
 */
package com.talnodor.skindoctor.products;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.talnodor.skindoctor.R;
import com.talnodor.skindoctor.ProductAdapter;

public class ProductListFragment extends Fragment {
  ListView productList;

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_products, container, false);
    getActivity().setTitle("Products");

    productList = rootView.findViewById(R.id.productList);
    productList.setAdapter(new ProductAdapter(getActivity()));
    productList.setClickable(true);
    // A tap replaces this fragment with the detail view for the tapped row.
    productList.setOnItemClickListener(new ProductItemClickListener(this));
    return rootView;
  }
}

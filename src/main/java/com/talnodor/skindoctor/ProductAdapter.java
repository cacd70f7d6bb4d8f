/*
 * Serves the fixed, in-code product catalogue to a list. ArrayAdapter puts each product's
 * toString, its name, into the single text row of the platform's simple list item. getProduct lets
 * other code find a product by the same position.
 */
package com.talnodor.skindoctor;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The clinic's catalogue, one row a product shown by name; positions are the product IDs.
 */
public class ProductAdapter extends ArrayAdapter<Product> {

  /**
   * The order matters: indexes 0 to 2 are the positions the list shows and that the tests open by.
   */
  static final Product[] PRODUCTS = {
    new Product("Gentle Cleanser",
        "A soap-free cleanser that removes make-up and dirt without drying the skin.",
        "Massage onto damp skin morning and evening, then rinse with lukewarm water.",
        "Water, glycerin, coco-glucoside, panthenol, allantoin."),
    new Product("Daily Moisturiser",
        "A light cream that keeps the skin hydrated all day.",
        "Smooth over the face and neck after cleansing.",
        "Water, shea butter, squalane, hyaluronic acid, tocopherol."),
    new Product("Sun Screen SPF 50",
        "High protection from UVA and UVB rays for every skin type.",
        "Apply generously before going out and again every two hours.",
        "Water, zinc oxide, titanium dioxide, glycerin, aloe vera."),
  };

  public ProductAdapter(Context context) {
    super(context, android.R.layout.simple_list_item_1, PRODUCTS);
  }

  public static Product getProduct(int position) {
    // There is no bounds check, so a position outside 0..2 throws ArrayIndexOutOfBoundsException.
    return PRODUCTS[position];
  }
}

/*
 * Checks the product screens through Robolectric. It covers the list shown on start, each row's
 * name, opening a product's detail and coming back, the three buttons that swap the detail text,
 * and the web link. Rows are opened with performItemClick, then the main looper is idled so the
 * fragment transaction runs before views are looked up.
 */
package com.talnodor.skindoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductsTest {
  MainActivity activity;

  @Before
  public void start() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  ListView list() {
    return activity.findViewById(R.id.productList);
  }

  String text(int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  void open(int position) {
    // performItemClick with a null view calls the list's item listener, passing the position as
    // the ID too.
    list().performItemClick(null, position, position);
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void opensOnTheProductList() {
    assertEquals("Products", activity.getTitle().toString());
    assertEquals(ProductAdapter.PRODUCTS.length, list().getCount());
  }

  @Test
  public void listShowsEveryProductByName() {
    for (int i = 0; i < ProductAdapter.PRODUCTS.length; i++) {
      TextView row = (TextView) list().getAdapter().getView(i, null, list());
      assertEquals(ProductAdapter.getProduct(i).name, row.getText().toString());
    }
  }

  @Test
  public void tappingARowShowsItsDetailAndBackReturns() {
    open(1);
    assertEquals(ProductAdapter.PRODUCTS[1].name, text(R.id.productName));
    assertEquals(ProductAdapter.PRODUCTS[1].description, text(R.id.productTextView));
    // Back as Activity.onBackPressed does it; Robolectric's shadow of that only finishes.
    activity.getFragmentManager().popBackStackImmediate();
    // The detail's views are gone after the pop, which shows the detail was put on the back stack
    // above the list.
    assertNull(activity.findViewById(R.id.productName));
    assertEquals(ProductAdapter.PRODUCTS.length, list().getCount());
  }

  @Test
  public void buttonsSwitchTheTextAndHighlightOnlyThePressedOne() {
    open(2);
    Product product = ProductAdapter.PRODUCTS[2];
    int[] buttons = {R.id.infoButton, R.id.directionsButton, R.id.ingredientsButton};
    String[] texts = {product.description, product.directions, product.ingredients};
    // The order 1, 2, 0 presses a different button each time and ends on the info button, so every
    // step moves the highlight.
    for (int pressed : new int[] {1, 2, 0}) {
      activity.findViewById(buttons[pressed]).performClick();
      assertEquals(texts[pressed], text(R.id.productTextView));
      for (int i = 0; i < 3; i++) {
        // The pressed button's background is the opaque colour 0xff8fbdd9. The others have alpha
        // 0x00, which makes them fully transparent.
        assertEquals(i == pressed ? 0xff8fbdd9 : 0x00ffffff,
            ((ColorDrawable) activity.findViewById(buttons[i]).getBackground()).getColor());
      }
    }
  }

  @Test
  public void tappingTheWebAddressOpensTheSite() {
    // The link is checked on product 0's detail. Robolectric records the view intent instead of
    // opening it.
    open(0);
    activity.findViewById(R.id.webAddressText).performClick();
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("http://www.glowclinic.example/", intent.getDataString());
  }
}

/*
 * Hosts the app's screens in one content frame. It sets up the shared AppManager before any
 * fragment runs and starts on the product list. Two options-menu entries then swap between the
 * product list and the pictures screen, and each choice builds a new fragment.
 */
package com.talnodor.skindoctor;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.talnodor.skindoctor.products.PicturesFragment;
import com.talnodor.skindoctor.products.ProductListFragment;

public class MainActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs before the layout and fragments are created, because the pictures screen calls
    // AppManager.getInstance() while building its view. init ignores later calls, so recreating
    // the activity keeps the first instance.
    AppManager.init(getApplicationContext());
    setContentView(R.layout.activity_main);
    // This runs only on a fresh start. After recreation the fragment manager restores the fragment
    // that was showing, and adding one here would replace it.
    if (savedInstanceState == null) {
      show(new ProductListFragment());
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // onOptionsItemSelected matches on IDs 1 and 2, while the tests look these items up by their
    // titles.
    menu.add(Menu.NONE, 1, Menu.NONE, "Products");
    menu.add(Menu.NONE, 2, Menu.NONE, "Pictures");
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == 1) {
      show(new ProductListFragment());
    } else if (item.getItemId() == 2) {
      show(new PicturesFragment());
    } else {
      return super.onOptionsItemSelected(item);
    }
    return true;
  }

  /**
   * replace drops whatever fragment is in the frame and does not add to the back stack, so Back
   * does not return to the previous menu choice.
   */
  void show(Fragment fragment) {
    getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
  }
}

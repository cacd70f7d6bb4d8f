/*
 * Drives the whole app through Robolectric to check the Pictures screen: the PIN dialogs on a
 * first visit and after a restart, disabling the PIN, and taking, sharing and deleting pictures.
 * Helpers act like a user: they dispatch menu items to the activity, type into the latest
 * AlertDialog's EditText and press its buttons. After each action they idle the main looper, so
 * fragment transactions and dialog work finish before the assertions. Calling start() again within
 * a test clears the singleton but keeps the stored preferences, which gives
 * storedPinUnlocksAfterARestart a new run with the PIN kept.
 */
package com.talnodor.skindoctor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Window;
import android.widget.EditText;
import android.widget.GridView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PicturesTest {
  MainActivity activity;

  /** A new run of the app: the PIN stays stored, the unlock does not. */
  @Before
  public void start() {
    // Without this, the static instance from an earlier run would keep its unlocked flag. A new
    // AppManager rereads the stored PIN instead.
    AppManager.instance = null;
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  void tap(String title) {
    RoboMenu menu = new RoboMenu(activity);
    // Builds the menu the way the framework would, so the fragment's items 3 and 4 appear only
    // while Pictures is showing. Selecting through onMenuItemSelected then reaches the activity's
    // and the fragment's handlers.
    activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
    activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findMenuItem(title));
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Always acts on the newest AlertDialog, so callers must make sure the dialog they mean was the
   * last one shown.
   */
  AlertDialog press(int button) {
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    dialog.getButton(button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return dialog;
  }

  /**
   * The PIN dialog's view is the EditText set with setView, so the PIN is typed into it directly
   * before OK is pressed.
   */
  AlertDialog enterPin(String pin) {
    ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(pin);
    return press(AlertDialog.BUTTON_POSITIVE);
  }

  GridView grid() {
    return activity.findViewById(R.id.pictureGrid);
  }

  File picture(int position) {
    return (File) grid().getAdapter().getItem(position);
  }

  /**
   * Checks the refusal rule. A wrong PIN shows the given toast, keeps the same dialog open and
   * leaves the grid without an adapter. Entering 1234 then closes the dialog and shows an empty
   * store.
   */
  void refusesThenAccepts(String wrongPin, String toast) {
    AlertDialog dialog = enterPin(wrongPin);
    assertEquals(toast, ShadowToast.getTextOfLatestToast());
    assertTrue(dialog.isShowing());
    assertNull(grid().getAdapter());
    enterPin("1234");
    assertFalse(dialog.isShowing());
    assertEquals(0, grid().getAdapter().getCount());
  }

  /**
   * On a first visit this sets 1234 as the PIN. When a PIN is already stored, it enters it.
   */
  void unlock() {
    tap("Pictures");
    enterPin("1234");
  }

  void takeTwoPictures() {
    unlock();
    // Each round takes one picture. The menu item starts the capture intent, and an 8x8 bitmap
    // returned under "data" as the camera result makes the fragment save it.
    for (int color : new int[] {0xffff0000, 0xff0000ff}) {
      tap("Take picture");
      Intent request = shadowOf(activity).peekNextStartedActivityForResult().intent;
      assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
      Bitmap thumbnail = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
      thumbnail.eraseColor(color);
      shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
    }
  }

  @Test
  public void actionBarGoesBetweenProductsAndPictures() {
    tap("Pictures");
    assertEquals("Pictures", activity.getTitle().toString());
    press(AlertDialog.BUTTON_NEGATIVE);
    tap("Products");
    assertEquals("Products", activity.getTitle().toString());
    // The switch replaced the pictures fragment, so its grid is gone from the view tree.
    assertNull(grid());
    assertTrue(activity.findViewById(R.id.productList) != null);
  }

  @Test
  public void firstVisitSetsAPinOfFourOrMoreDigits() {
    tap("Pictures");
    // 123 has three digits, one short of the four the toast asks for.
    refusesThenAccepts("123", "Your PIN must be 4 or more numbers");
  }

  @Test
  public void storedPinUnlocksAfterARestart() {
    unlock();
    // A second start clears the singleton and its unlock flag but keeps the stored PIN, so the
    // dialog asks for that PIN.
    start();
    tap("Pictures");
    refusesThenAccepts("4321", "Incorrect PIN");
  }

  @Test
  public void disablingThePinErasesItAfterConfirmation() {
    unlock();
    tap("Disable PIN");
    // Cancel must leave both the stored PIN and the unlocked grid in place.
    press(AlertDialog.BUTTON_NEGATIVE);
    assertEquals("1234", AppManager.getInstance().getPin());
    assertEquals(0, grid().getAdapter().getCount());
    tap("Disable PIN");
    press(AlertDialog.BUTTON_POSITIVE);
    assertNull(AppManager.getInstance().getPin());
    assertNull(grid().getAdapter());
    // After Yes, the new-PIN dialog is the latest one, so 5678 becomes the stored PIN.
    enterPin("5678");
    assertEquals("5678", AppManager.getInstance().getPin());
  }

  @Test
  public void takenPicturesAreKeptAndShown() {
    takeTwoPictures();
    assertEquals(2, grid().getAdapter().getCount());
    File folder = new File(activity.getFilesDir(), "pictures");
    // picture(1) reads from the grid's adapter. This checks that the listed file lives in the
    // private pictures folder and that only the two pictures were written there.
    assertEquals(folder, picture(1).getParentFile());
    assertEquals(2, folder.list().length);
  }

  @Test
  public void tappingAPictureSendsAShareableCopy() throws Exception {
    takeTwoPictures();
    // Clicking position 1 fires the grid's item listener. The started activity is a wrapping
    // intent whose EXTRA_INTENT holds the send intent.
    grid().performItemClick(null, 1, 1);
    Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("image/jpeg", send.getType());
    assertEquals("Glow Clinic", send.getStringExtra(Intent.EXTRA_SUBJECT));
    File copy = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    assertEquals(activity.getExternalCacheDir(), copy.getParentFile());
    // Byte equality with the private file shows that the stream is a copy of the tapped picture
    // and not of the other one.
    assertArrayEquals(Files.readAllBytes(picture(1).toPath()), Files.readAllBytes(copy.toPath()));
  }

  @Test
  public void longPressDeletesAPictureOnlyAfterYes() {
    takeTwoPictures();
    File first = picture(0);
    File second = picture(1);
    // A long press on position 0 opens a confirmation dialog, and pressing No must keep both
    // pictures.
    grid().getOnItemLongClickListener().onItemLongClick(grid(), null, 0, 0);
    assertEquals("Are you sure you wish to delete this image?",
        shadowOf(press(AlertDialog.BUTTON_NEGATIVE)).getMessage());
    assertEquals(2, grid().getAdapter().getCount());
    grid().getOnItemLongClickListener().onItemLongClick(grid(), null, 0, 0);
    press(AlertDialog.BUTTON_POSITIVE);
    // Yes deletes the file and the store reloads, so the second picture moves up to position 0.
    assertFalse(first.exists());
    assertEquals(1, grid().getAdapter().getCount());
    assertEquals(second, picture(0));
  }
}

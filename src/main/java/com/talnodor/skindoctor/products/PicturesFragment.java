/*
 * Shows the private picture grid behind a PIN gate. The grid gets the PictureStore as its adapter
 * only once a PIN is accepted, so until then it shows nothing. Each time the view is built, the
 * shared AppManager flags decide between three paths: ask for a new PIN, ask for the stored one,
 * or show the grid at once. The options menu takes pictures through the camera app and saves the
 * returned thumbnail to the store. It also asks for confirmation before disabling the PIN.
 */
package com.talnodor.skindoctor.products;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.talnodor.skindoctor.AppManager;
import com.talnodor.skindoctor.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The clinic pictures, shown only after the PIN is set or entered.
 */
public class PicturesFragment extends Fragment {
  PictureStore pictureStore;
  GridView pictureGrid;

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_pictures, container, false);
    getActivity().setTitle("Pictures");
    setHasOptionsMenu(true);

    // A new store is made for each view. Its constructor creates the folder if needed and lists
    // the files, so the grid reflects what is on disk now.
    pictureStore = new PictureStore(getActivity());
    pictureGrid = rootView.findViewById(R.id.pictureGrid);
    pictureGrid.setOnItemClickListener(new EmailItemListener(this));
    pictureGrid.setOnItemLongClickListener(new DeleteItemListener(this));
    // pinRequired means no PIN is stored yet, so a new one must be set. Otherwise a PIN accepted
    // earlier in this run skips the prompt. The unlock flag lives only in memory, so a new run
    // asks again.
    if (AppManager.getInstance().isPinRequired()) {
      askPin(true);
    } else if (!AppManager.getInstance().isPinUnlocked()) {
      askPin(false);
    } else {
      onPinAccepted();
    }
    return rootView;
  }

  /** OK's listener is replaced after show(), so that a refused PIN keeps the dialog open. */
  void askPin(boolean newPin) {
    EditText pinInput = new EditText(getActivity());
    pinInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    AlertDialog dialog = new AlertDialog.Builder(getActivity())
        .setTitle(newPin ? "Set a PIN for Pictures" : "Enter your PIN")
        .setView(pinInput)
        .setPositiveButton("OK", new NoOpClickListener(this))
        .setNegativeButton("Cancel", new CancelClickListener(this))
        .show();
    // getButton returns the button only after show() has created the dialog's views, which is why
    // this step follows show().
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(newPin
        ? new PinSetListener(this, pinInput, dialog)
        : new PinVerifyListener(this, pinInput, dialog));
  }

  void onPinAccepted() {
    // Setting the store as the adapter is what reveals the pictures. Until then the grid has no
    // adapter, and the tests treat that as the locked state.
    pictureGrid.setAdapter(pictureStore);
  }

  void onPinDisabled() {
    // Removing the adapter hides the pictures at once, before the new-PIN dialog appears.
    pictureGrid.setAdapter(null);
    askPin(true);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // IDs 3 and 4 differ from the activity's 1 and 2. The activity handles its own IDs and passes
    // the others on, so these reach this fragment.
    menu.add(Menu.NONE, 3, Menu.NONE, "Take picture");
    menu.add(Menu.NONE, 4, Menu.NONE, "Disable PIN");
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == 3) {
      // Request code 1 is matched in onActivityResult. Without an output Uri, the camera app
      // returns only a small thumbnail Bitmap in the "data" extra.
      startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
    } else if (item.getItemId() == 4) {
      new AlertDialog.Builder(getActivity())
          .setTitle("Disable PIN")
          .setMessage("Erase the PIN and lock Pictures?")
          .setPositiveButton("Yes", new PinDisableListener(this))
          .setNegativeButton("Cancel", new CancelClickListener(this))
          .show();
    } else {
      return super.onOptionsItemSelected(item);
    }
    return true;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A cancelled capture returns a result other than RESULT_OK, so nothing is saved. After each
    // save the store reloads and notifies the grid.
    if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
      pictureStore.add((Bitmap) data.getExtras().get("data"));
    }
  }

  /**
   * Copies a private picture to the app's external cache folder, where other apps can read it.
   */
  static File toShareableFile(PicturesFragment fragment, File file) {
    // The copy keeps the picture's file name, so sharing the same picture twice overwrites the
    // earlier copy through REPLACE_EXISTING.
    File copy = new File(fragment.getActivity().getExternalCacheDir(), file.getName());
    try {
      Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
    } catch (IOException e) {
      // An I/O failure ends the share with an unchecked exception rather than returning a file
      // that was never written.
      throw new RuntimeException(e);
    }
    return copy;
  }
}

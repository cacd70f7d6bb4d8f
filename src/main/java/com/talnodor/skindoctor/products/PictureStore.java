package com.talnodor.skindoctor.products;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * The pictures kept in the app's private storage, in the order of their names, and the grid's
 * adapter over them.
 */
class PictureStore extends BaseAdapter {
  final File folder;
  File[] files;

  PictureStore(Context context) {
    folder = new File(context.getFilesDir(), "pictures");
    folder.mkdirs();
    load();
  }

  void load() {
    files = folder.listFiles();
    Arrays.sort(files);
    notifyDataSetChanged();
  }

  void add(Bitmap picture) {
    // Names start with the time taken, so the order of names is the order of taking.
    try (FileOutputStream out = new FileOutputStream(
        File.createTempFile(String.valueOf(System.currentTimeMillis()), ".jpg", folder))) {
      picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
    } catch (IOException e) {
      Log.e("picture", "picture not saved", e);
    }
    load();
  }

  File getFile(int position) {
    return files[position];
  }

  void remove(int position) {
    files[position].delete();
    load();
  }

  @Override
  public int getCount() {
    return files.length;
  }

  @Override
  public Object getItem(int position) {
    return files[position];
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ImageView view = convertView == null ? new ImageView(parent.getContext()) : (ImageView) convertView;
    view.setImageBitmap(BitmapFactory.decodeFile(files[position].getPath()));
    return view;
  }
}

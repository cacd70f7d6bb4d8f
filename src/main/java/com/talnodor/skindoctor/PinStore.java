package com.talnodor.skindoctor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the Pictures PIN in the app's SharedPreferences, so it outlives a restart.
 */
public class PinStore {
  final SharedPreferences preferences;

  PinStore(Context context) {
    preferences = context.getSharedPreferences("pin", Context.MODE_PRIVATE);
  }

  public void setPin(String pin) {
    preferences.edit().putString("pin", pin).apply();
  }

  public void clear() {
    preferences.edit().remove("pin").apply();
  }

  String getPin() {
    return preferences.getString("pin", null);
  }
}

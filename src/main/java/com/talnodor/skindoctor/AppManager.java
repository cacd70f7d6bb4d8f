package com.talnodor.skindoctor;

import android.content.Context;

/**
 * The app's state for one run: "required" means no PIN is set yet, "unlocked" that the PIN was
 * accepted in this run.
 */
public class AppManager {
  static AppManager instance;
  final PinStore pinStore;
  boolean pinRequired;
  boolean pinUnlocked;

  AppManager(Context context) {
    pinStore = new PinStore(context);
    pinRequired = pinStore.getPin() == null;
  }

  static void init(Context context) {
    if (instance == null) {
      instance = new AppManager(context);
    }
  }

  public static AppManager getInstance() {
    return instance;
  }

  public PinStore getPinStore() {
    return pinStore;
  }

  public String getPin() {
    return pinStore.getPin();
  }

  public boolean isPinRequired() {
    return pinRequired;
  }

  public void setPinRequired(boolean required) {
    pinRequired = required;
  }

  public boolean isPinUnlocked() {
    return pinUnlocked;
  }

  public void setPinUnlocked(boolean unlocked) {
    pinUnlocked = unlocked;
  }
}

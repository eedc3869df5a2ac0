/*
 * Injects ParkingNotificationsBroadcastReceiver from the application's Hilt component when it
 * first receives a broadcast. Later calls on the same instance skip the work.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's Gradle plugin would generate for ParkingNotificationsBroadcastReceiver: the
 * first onReceive injects the receiver from the application's component.
 */
public abstract class Hilt_ParkingNotificationsBroadcastReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    // Subclass overrides must call super.onReceive first, so their injected fields are set before
    // they read them.
    inject(context);
  }

  protected void inject(Context context) {
    // The volatile flag is read without the lock, so every call after the first skips
    // synchronization. The second check inside the lock stops two threads from both injecting.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((ParkingNotificationsBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectParkingNotificationsBroadcastReceiver(UnsafeCasts.<ParkingNotificationsBroadcastReceiver>unsafeCast(this));
          // The flag is set only after injection returns, so if injection throws, the next call
          // tries again.
          injected = true;
        }
      }
    }
  }
}

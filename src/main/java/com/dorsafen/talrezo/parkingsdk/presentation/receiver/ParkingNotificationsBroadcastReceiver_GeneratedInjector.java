/*
 * Declares the single entry point through which a ParkingNotificationsBroadcastReceiver has its
 * fields filled in.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.receiver;

public interface ParkingNotificationsBroadcastReceiver_GeneratedInjector {
  void injectParkingNotificationsBroadcastReceiver(
      ParkingNotificationsBroadcastReceiver parkingNotificationsBroadcastReceiver);
}

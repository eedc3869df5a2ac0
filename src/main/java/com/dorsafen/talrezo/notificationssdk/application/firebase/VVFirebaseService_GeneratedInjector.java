/*
 * Declares one method that sets dependencies on a given VVFirebaseService.
 */
package com.dorsafen.talrezo.notificationssdk.application.firebase;

public interface VVFirebaseService_GeneratedInjector {
  void injectVVFirebaseService(VVFirebaseService vVFirebaseService);
}

/*
 * Constructs SfmcManager for Dagger from providers of two use cases that enable push notifications
 * and geofence messaging. The providers are kept unresolved. get reads both each time it is called
 * and forwards them to newInstance, and create offers the same wiring as a static call.
 */
package com.dorsafen.talrezo.notificationssdk.application;

import com.dorsafen.talrezo.notificationssdk.domain.sfmc.usecase.EnableSfmcGeofenceMessagingUseCase;
import com.dorsafen.talrezo.notificationssdk.domain.sfmc.usecase.EnableSfmcPushNotificationsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SfmcManager_Factory implements Factory<SfmcManager> {
  /**
   * Read on every get, never cached here.
   */
  private final Provider<EnableSfmcPushNotificationsUseCase> enableSfmcPushNotificationsUseCaseProvider;

  private final Provider<EnableSfmcGeofenceMessagingUseCase> enableSfmcGeofenceMessagingUseCaseProvider;

  public SfmcManager_Factory(
      Provider<EnableSfmcPushNotificationsUseCase> enableSfmcPushNotificationsUseCaseProvider,
      Provider<EnableSfmcGeofenceMessagingUseCase> enableSfmcGeofenceMessagingUseCaseProvider) {
    this.enableSfmcPushNotificationsUseCaseProvider = enableSfmcPushNotificationsUseCaseProvider;
    this.enableSfmcGeofenceMessagingUseCaseProvider = enableSfmcGeofenceMessagingUseCaseProvider;
  }

  @Override
  public SfmcManager get() {
    // Push use case first, geofence second, matching the constructor; each call builds a new
    // manager.
    return newInstance(enableSfmcPushNotificationsUseCaseProvider.get(), enableSfmcGeofenceMessagingUseCaseProvider.get());
  }

  public static SfmcManager_Factory create(
      Provider<EnableSfmcPushNotificationsUseCase> enableSfmcPushNotificationsUseCaseProvider,
      Provider<EnableSfmcGeofenceMessagingUseCase> enableSfmcGeofenceMessagingUseCaseProvider) {
    return new SfmcManager_Factory(enableSfmcPushNotificationsUseCaseProvider, enableSfmcGeofenceMessagingUseCaseProvider);
  }

  /**
   * Direct construction from instances; the only place in this class that invokes the SfmcManager
   * constructor.
   */
  public static SfmcManager newInstance(
      EnableSfmcPushNotificationsUseCase enableSfmcPushNotificationsUseCase,
      EnableSfmcGeofenceMessagingUseCase enableSfmcGeofenceMessagingUseCase) {
    return new SfmcManager(enableSfmcPushNotificationsUseCase, enableSfmcGeofenceMessagingUseCase);
  }
}

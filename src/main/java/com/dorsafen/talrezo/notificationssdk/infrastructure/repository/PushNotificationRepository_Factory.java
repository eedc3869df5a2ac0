/*
 * Wires PushNotificationRepository for Dagger from six collaborators: the authentication,
 * device-id and push-registration stores, the Firebase token source, the remote push data provider
 * and the navigation provider. The constructor and create only store providers, and nothing is
 * resolved until get runs. get fetches all six and hands them to newInstance in the order the
 * repository constructor expects. If the remote data provider comes from
 * PushNotificationRemoteDataProvider_Factory, building a repository also builds that data
 * provider, but its push service stays behind a Lazy.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.repository;

import com.dorsafen.talrezo.notificationssdk.infrastructure.firebase.FirebaseTokenDataProvider;
import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.NotificationsNavigationProvider;
import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.dataprovider.PushNotificationRemoteDataProvider;
import com.dorsafen.talrezo.notificationssdk.infrastructure.sharedpreferences.AuthenticationDataProvider;
import com.dorsafen.talrezo.notificationssdk.infrastructure.sharedpreferences.DeviceIdDataProvider;
import com.dorsafen.talrezo.notificationssdk.infrastructure.sharedpreferences.PushRegisteredDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PushNotificationRepository_Factory implements Factory<PushNotificationRepository> {
  private final Provider<AuthenticationDataProvider> authenticationDataProvider;

  private final Provider<DeviceIdDataProvider> deviceIdDataProvider;

  private final Provider<FirebaseTokenDataProvider> firebaseTokenDataProvider;

  /**
   * Unlike the service dependencies in the SSE factories, this one is not wrapped in a Lazy; the
   * remote data provider is requested from its provider on every get.
   */
  private final Provider<PushNotificationRemoteDataProvider> pushNotificationRemoteDataProvider;

  private final Provider<NotificationsNavigationProvider> notificationsNavigationProvider;

  /**
   * Resolved last, so the other five dependencies are already obtained before the
   * push-registration store is requested.
   */
  private final Provider<PushRegisteredDataProvider> pushRegisteredDataProvider;

  public PushNotificationRepository_Factory(
      Provider<AuthenticationDataProvider> authenticationDataProvider,
      Provider<DeviceIdDataProvider> deviceIdDataProvider,
      Provider<FirebaseTokenDataProvider> firebaseTokenDataProvider,
      Provider<PushNotificationRemoteDataProvider> pushNotificationRemoteDataProvider,
      Provider<NotificationsNavigationProvider> notificationsNavigationProvider,
      Provider<PushRegisteredDataProvider> pushRegisteredDataProvider) {
    this.authenticationDataProvider = authenticationDataProvider;
    this.deviceIdDataProvider = deviceIdDataProvider;
    this.firebaseTokenDataProvider = firebaseTokenDataProvider;
    this.pushNotificationRemoteDataProvider = pushNotificationRemoteDataProvider;
    this.notificationsNavigationProvider = notificationsNavigationProvider;
    this.pushRegisteredDataProvider = pushRegisteredDataProvider;
  }

  @Override
  public PushNotificationRepository get() {
    // The six lookups run left to right. An exception from any of them stops the rest, so no
    // partially built repository is created.
    return newInstance(authenticationDataProvider.get(), deviceIdDataProvider.get(), firebaseTokenDataProvider.get(), pushNotificationRemoteDataProvider.get(), notificationsNavigationProvider.get(), pushRegisteredDataProvider.get());
  }

  public static PushNotificationRepository_Factory create(
      Provider<AuthenticationDataProvider> authenticationDataProvider,
      Provider<DeviceIdDataProvider> deviceIdDataProvider,
      Provider<FirebaseTokenDataProvider> firebaseTokenDataProvider,
      Provider<PushNotificationRemoteDataProvider> pushNotificationRemoteDataProvider,
      Provider<NotificationsNavigationProvider> notificationsNavigationProvider,
      Provider<PushRegisteredDataProvider> pushRegisteredDataProvider) {
    return new PushNotificationRepository_Factory(authenticationDataProvider, deviceIdDataProvider, firebaseTokenDataProvider, pushNotificationRemoteDataProvider, notificationsNavigationProvider, pushRegisteredDataProvider);
  }

  /**
   * The parameter order must match both the repository constructor and the call in get. All six
   * parameter types differ, so swapping two arguments is a compile error rather than a silent
   * miswiring.
   */
  public static PushNotificationRepository newInstance(
      AuthenticationDataProvider authenticationDataProvider,
      DeviceIdDataProvider deviceIdDataProvider,
      FirebaseTokenDataProvider firebaseTokenDataProvider,
      PushNotificationRemoteDataProvider pushNotificationRemoteDataProvider,
      NotificationsNavigationProvider notificationsNavigationProvider,
      PushRegisteredDataProvider pushRegisteredDataProvider) {
    return new PushNotificationRepository(authenticationDataProvider, deviceIdDataProvider, firebaseTokenDataProvider, pushNotificationRemoteDataProvider, notificationsNavigationProvider, pushRegisteredDataProvider);
  }
}

/*
 * Builds PushNotificationRemoteDataProvider instances for Dagger from two providers. The push
 * service provider is wrapped in a Lazy, so the service is resolved only when the data provider
 * first asks for it, while the throwable mapper is fetched at once. create stores the providers,
 * get assembles a new instance on each call, and newInstance is the plain constructor call that
 * get delegates to.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.dataprovider;

import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.PushNotificationNetworkThrowableMapper;
import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.push.PushNotificationService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PushNotificationRemoteDataProvider_Factory implements Factory<PushNotificationRemoteDataProvider> {
  /**
   * Not read directly by get; it is handed to DoubleCheck.lazy, so its get runs at most once for
   * each data provider built here.
   */
  private final Provider<PushNotificationService> pushNotificationApiServiceProvider;

  private final Provider<PushNotificationNetworkThrowableMapper> pushNotificationNetworkThrowableMapperProvider;

  public PushNotificationRemoteDataProvider_Factory(
      Provider<PushNotificationService> pushNotificationApiServiceProvider,
      Provider<PushNotificationNetworkThrowableMapper> pushNotificationNetworkThrowableMapperProvider) {
    this.pushNotificationApiServiceProvider = pushNotificationApiServiceProvider;
    this.pushNotificationNetworkThrowableMapperProvider = pushNotificationNetworkThrowableMapperProvider;
  }

  @Override
  public PushNotificationRemoteDataProvider get() {
    // Each call creates a fresh Lazy, so two data providers built here share one service object
    // only if the underlying provider itself returns the same object.
    return newInstance(DoubleCheck.lazy(pushNotificationApiServiceProvider), pushNotificationNetworkThrowableMapperProvider.get());
  }

  public static PushNotificationRemoteDataProvider_Factory create(
      Provider<PushNotificationService> pushNotificationApiServiceProvider,
      Provider<PushNotificationNetworkThrowableMapper> pushNotificationNetworkThrowableMapperProvider) {
    return new PushNotificationRemoteDataProvider_Factory(pushNotificationApiServiceProvider, pushNotificationNetworkThrowableMapperProvider);
  }

  public static PushNotificationRemoteDataProvider newInstance(
      Lazy<PushNotificationService> pushNotificationApiService,
      PushNotificationNetworkThrowableMapper pushNotificationNetworkThrowableMapper) {
    return new PushNotificationRemoteDataProvider(pushNotificationApiService, pushNotificationNetworkThrowableMapper);
  }
}

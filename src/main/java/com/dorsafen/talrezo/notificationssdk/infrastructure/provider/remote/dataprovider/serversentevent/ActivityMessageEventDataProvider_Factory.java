/*
 * Supplies ActivityMessageEventDataProvider objects for Dagger by combining the authentication and
 * device-id stores, a Gson instance and a deferred ServerSentEventService. The four providers are
 * held from construction on. get resolves three of them at once and wraps the event service
 * provider in DoubleCheck.lazy, so the service is obtained only when the data provider first uses
 * it. create and the constructor are interchangeable ways to build the factory, and newInstance
 * lets callers pass ready objects directly.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.dataprovider.serversentevent;

import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.sse.ServerSentEventService;
import com.dorsafen.talrezo.notificationssdk.infrastructure.sharedpreferences.AuthenticationDataProvider;
import com.dorsafen.talrezo.notificationssdk.infrastructure.sharedpreferences.DeviceIdDataProvider;
import com.google.gson.Gson;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ActivityMessageEventDataProvider_Factory implements Factory<ActivityMessageEventDataProvider> {
  private final Provider<AuthenticationDataProvider> authenticationDataProvider;

  private final Provider<DeviceIdDataProvider> deviceIdDataProvider;

  /**
   * Used only through DoubleCheck.lazy in get and never called eagerly here.
   */
  private final Provider<ServerSentEventService> serverSentEventServiceProvider;

  private final Provider<Gson> gsonProvider;

  public ActivityMessageEventDataProvider_Factory(
      Provider<AuthenticationDataProvider> authenticationDataProvider,
      Provider<DeviceIdDataProvider> deviceIdDataProvider,
      Provider<ServerSentEventService> serverSentEventServiceProvider,
      Provider<Gson> gsonProvider) {
    this.authenticationDataProvider = authenticationDataProvider;
    this.deviceIdDataProvider = deviceIdDataProvider;
    this.serverSentEventServiceProvider = serverSentEventServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ActivityMessageEventDataProvider get() {
    // Java evaluates the arguments left to right, so authentication, then device id, then Gson are
    // requested. The event service lookup waits until the returned object first calls Lazy.get,
    // and that result is then cached for later calls.
    return newInstance(authenticationDataProvider.get(), deviceIdDataProvider.get(), DoubleCheck.lazy(serverSentEventServiceProvider), gsonProvider.get());
  }

  public static ActivityMessageEventDataProvider_Factory create(
      Provider<AuthenticationDataProvider> authenticationDataProvider,
      Provider<DeviceIdDataProvider> deviceIdDataProvider,
      Provider<ServerSentEventService> serverSentEventServiceProvider,
      Provider<Gson> gsonProvider) {
    return new ActivityMessageEventDataProvider_Factory(authenticationDataProvider, deviceIdDataProvider, serverSentEventServiceProvider, gsonProvider);
  }

  /**
   * Takes an already built Lazy, so a caller that supplies its own can share one memoized service
   * among several data providers.
   */
  public static ActivityMessageEventDataProvider newInstance(
      AuthenticationDataProvider authenticationDataProvider,
      DeviceIdDataProvider deviceIdDataProvider,
      Lazy<ServerSentEventService> serverSentEventService, Gson gson) {
    return new ActivityMessageEventDataProvider(authenticationDataProvider, deviceIdDataProvider, serverSentEventService, gson);
  }
}

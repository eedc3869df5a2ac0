/*
 * Supplies ActivityUpdateEventDataProvider objects for Dagger from the same four dependencies as
 * the activity message factory: the authentication store, the device-id store, a
 * ServerSentEventService and Gson. Only the event service is deferred: get wraps its provider in
 * DoubleCheck.lazy and fetches the other three right away. The stored providers never change after
 * construction, so every call to get draws on the same sources, and newInstance is the direct
 * constructor path for callers that already hold the objects.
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

public final class ActivityUpdateEventDataProvider_Factory implements Factory<ActivityUpdateEventDataProvider> {
  private final Provider<AuthenticationDataProvider> authenticationDataProvider;

  private final Provider<DeviceIdDataProvider> deviceIdDataProvider;

  /**
   * Never resolved by get itself; it is only wrapped, so building an update data provider does not
   * require the event service to exist yet.
   */
  private final Provider<ServerSentEventService> serverSentEventServiceProvider;

  private final Provider<Gson> gsonProvider;

  public ActivityUpdateEventDataProvider_Factory(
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
  public ActivityUpdateEventDataProvider get() {
    // An exception from the authentication or device-id provider stops the call before Gson is
    // requested, and no data provider is created. A new Lazy is made on each call, so instances
    // built here do not share a cached service.
    return newInstance(authenticationDataProvider.get(), deviceIdDataProvider.get(), DoubleCheck.lazy(serverSentEventServiceProvider), gsonProvider.get());
  }

  public static ActivityUpdateEventDataProvider_Factory create(
      Provider<AuthenticationDataProvider> authenticationDataProvider,
      Provider<DeviceIdDataProvider> deviceIdDataProvider,
      Provider<ServerSentEventService> serverSentEventServiceProvider,
      Provider<Gson> gsonProvider) {
    return new ActivityUpdateEventDataProvider_Factory(authenticationDataProvider, deviceIdDataProvider, serverSentEventServiceProvider, gsonProvider);
  }

  /**
   * The Lazy parameter means any Lazy works here, including one shared with other consumers of the
   * event service.
   */
  public static ActivityUpdateEventDataProvider newInstance(
      AuthenticationDataProvider authenticationDataProvider,
      DeviceIdDataProvider deviceIdDataProvider, Lazy<ServerSentEventService> serverSentEventService,
      Gson gson) {
    return new ActivityUpdateEventDataProvider(authenticationDataProvider, deviceIdDataProvider, serverSentEventService, gson);
  }
}

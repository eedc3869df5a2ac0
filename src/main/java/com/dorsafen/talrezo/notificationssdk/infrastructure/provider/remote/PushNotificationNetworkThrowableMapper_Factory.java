/*
 * Creates PushNotificationNetworkThrowableMapper objects that depend on a Gson instance. create
 * stores the Gson provider. get passes the provider's value to newInstance, which calls the
 * constructor.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PushNotificationNetworkThrowableMapper_Factory implements Factory<PushNotificationNetworkThrowableMapper> {
  private final Provider<Gson> gsonProvider;

  public PushNotificationNetworkThrowableMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PushNotificationNetworkThrowableMapper get() {
    // Gson is requested again for every mapper built. Whether mappers share one Gson depends on
    // how the Gson provider is scoped.
    return newInstance(gsonProvider.get());
  }

  public static PushNotificationNetworkThrowableMapper_Factory create(
      Provider<Gson> gsonProvider) {
    return new PushNotificationNetworkThrowableMapper_Factory(gsonProvider);
  }

  public static PushNotificationNetworkThrowableMapper newInstance(Gson gson) {
    return new PushNotificationNetworkThrowableMapper(gson);
  }
}

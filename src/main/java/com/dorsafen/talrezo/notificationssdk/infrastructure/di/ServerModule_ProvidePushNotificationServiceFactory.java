/*
 * Produces a PushNotificationService by handing a Retrofit instance to ServerModule. create stores
 * the Retrofit provider. get reads that provider and calls the static method, which delegates to
 * the module and rejects a null result.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.di;

import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.push.PushNotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ServerModule_ProvidePushNotificationServiceFactory implements Factory<PushNotificationService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServerModule_ProvidePushNotificationServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushNotificationService get() {
    // Retrofit is requested on every call, and a new service comes back each time unless the
    // module or the provider scoping reuses one.
    return providePushNotificationService(retrofitProvider.get());
  }

  public static ServerModule_ProvidePushNotificationServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServerModule_ProvidePushNotificationServiceFactory(retrofitProvider);
  }

  public static PushNotificationService providePushNotificationService(Retrofit retrofit) {
    // A null return from the module method fails here at once, instead of failing later at some
    // use site.
    return Preconditions.checkNotNullFromProvides(ServerModule.INSTANCE.providePushNotificationService(retrofit));
  }
}

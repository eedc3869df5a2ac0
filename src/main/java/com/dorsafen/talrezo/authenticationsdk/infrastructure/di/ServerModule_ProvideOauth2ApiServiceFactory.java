/*
 * Supplies Oauth2ApiService instances by passing a Retrofit, read from its provider on every
 * get(), to ServerModule.INSTANCE.provideOauth2ApiService. The static create() and
 * provideOauth2ApiService let callers build either the factory or the service directly.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.di;

import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.api.oauth2.Oauth2ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ServerModule_ProvideOauth2ApiServiceFactory implements Factory<Oauth2ApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServerModule_ProvideOauth2ApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Oauth2ApiService get() {
    return provideOauth2ApiService(retrofitProvider.get());
  }

  public static ServerModule_ProvideOauth2ApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServerModule_ProvideOauth2ApiServiceFactory(retrofitProvider);
  }

  public static Oauth2ApiService provideOauth2ApiService(Retrofit retrofit) {
    // Fails with a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(ServerModule.INSTANCE.provideOauth2ApiService(retrofit));
  }
}

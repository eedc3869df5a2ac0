/*
 * Supplies a TipGatewayService for Dagger by passing a Retrofit instance from the provider to
 * ServerModule.INSTANCE.provideOauth2ApiService; the static helper lets callers skip the factory
 * object when they already hold a Retrofit.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.di;

import com.dorsafen.talrezo.transportssdk.infrastructure.remote.api.TipGatewayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ServerModule_ProvideOauth2ApiServiceFactory implements Factory<TipGatewayService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServerModule_ProvideOauth2ApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TipGatewayService get() {
    return provideOauth2ApiService(retrofitProvider.get());
  }

  public static ServerModule_ProvideOauth2ApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServerModule_ProvideOauth2ApiServiceFactory(retrofitProvider);
  }

  public static TipGatewayService provideOauth2ApiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a null service fails
    // here instead of at its first use.
    return Preconditions.checkNotNullFromProvides(ServerModule.INSTANCE.provideOauth2ApiService(retrofit));
  }
}

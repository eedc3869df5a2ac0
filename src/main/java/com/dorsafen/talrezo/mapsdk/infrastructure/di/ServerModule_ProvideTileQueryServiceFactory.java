/*
 * Produces a TileQueryService by giving the Retrofit from its provider to
 * ServerModule.provideTileQueryService each time get() runs, and refuses a null result.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.di;

import com.dorsafen.talrezo.mapsdk.infrastructure.tilequery.api.TileQueryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ServerModule_ProvideTileQueryServiceFactory implements Factory<TileQueryService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServerModule_ProvideTileQueryServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TileQueryService get() {
    // No service instance is kept; each call asks the provider and the module again.
    return provideTileQueryService(retrofitProvider.get());
  }

  public static ServerModule_ProvideTileQueryServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServerModule_ProvideTileQueryServiceFactory(retrofitProvider);
  }

  public static TileQueryService provideTileQueryService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ServerModule.INSTANCE.provideTileQueryService(retrofit));
  }
}

/*
 * Builds TileQueryRemoteProvider objects from three injected providers: a String token, the
 * TileQueryService and a MapNetworkThrowableMapper. The token and the mapper are resolved eagerly
 * on each get(). The service is handed over wrapped in a Lazy, so it is not resolved until the
 * built object first asks for it.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.tilequery.provider;

import com.dorsafen.talrezo.mapsdk.infrastructure.common.MapNetworkThrowableMapper;
import com.dorsafen.talrezo.mapsdk.infrastructure.tilequery.api.TileQueryService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TileQueryRemoteProvider_Factory implements Factory<TileQueryRemoteProvider> {
  private final Provider<String> mapBoxTokenProvider;

  private final Provider<TileQueryService> tileQueryServiceProvider;

  private final Provider<MapNetworkThrowableMapper> networkThrowableMapperProvider;

  public TileQueryRemoteProvider_Factory(Provider<String> mapBoxTokenProvider,
      Provider<TileQueryService> tileQueryServiceProvider,
      Provider<MapNetworkThrowableMapper> networkThrowableMapperProvider) {
    this.mapBoxTokenProvider = mapBoxTokenProvider;
    this.tileQueryServiceProvider = tileQueryServiceProvider;
    this.networkThrowableMapperProvider = networkThrowableMapperProvider;
  }

  @Override
  public TileQueryRemoteProvider get() {
    // DoubleCheck.lazy wraps the service provider so that its get() runs at most once per returned
    // Lazy, and the result is cached. The token and the mapper are fetched right here, so any
    // failure in resolving them surfaces from this call.
    return newInstance(mapBoxTokenProvider.get(), DoubleCheck.lazy(tileQueryServiceProvider), networkThrowableMapperProvider.get());
  }

  public static TileQueryRemoteProvider_Factory create(Provider<String> mapBoxTokenProvider,
      Provider<TileQueryService> tileQueryServiceProvider,
      Provider<MapNetworkThrowableMapper> networkThrowableMapperProvider) {
    return new TileQueryRemoteProvider_Factory(mapBoxTokenProvider, tileQueryServiceProvider, networkThrowableMapperProvider);
  }

  public static TileQueryRemoteProvider newInstance(String mapBoxToken,
      Lazy<TileQueryService> tileQueryService, MapNetworkThrowableMapper networkThrowableMapper) {
    return new TileQueryRemoteProvider(mapBoxToken, tileQueryService, networkThrowableMapper);
  }
}

/*
 * Produces Oauth2DataProvider objects from three dependencies: the OAuth2 API service, handed over
 * as a Lazy, a general OAuth throwable mapper, and a separate mapper for refresh-token calls.
 * create keeps the providers, get resolves them, and newInstance runs the constructor. Nothing is
 * stored between calls, so each get gives a new data provider with its own Lazy around the API
 * service provider.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.provider.oauth2;

import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.api.OAuthNetworkThrowableMapper;
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.api.RefreshTokenNetworkThrowableMapper;
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.api.oauth2.Oauth2ApiService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class Oauth2DataProvider_Factory implements Factory<Oauth2DataProvider> {
  private final Provider<Oauth2ApiService> oauth2ApiServiceProvider;

  /**
   * The two mapper providers have different types, so swapping them fails type checking, unlike
   * parameters that share a type.
   */
  private final Provider<OAuthNetworkThrowableMapper> networkThrowableMapperProvider;

  private final Provider<RefreshTokenNetworkThrowableMapper> refreshTokenNetworkThrowableMapperProvider;

  public Oauth2DataProvider_Factory(Provider<Oauth2ApiService> oauth2ApiServiceProvider,
      Provider<OAuthNetworkThrowableMapper> networkThrowableMapperProvider,
      Provider<RefreshTokenNetworkThrowableMapper> refreshTokenNetworkThrowableMapperProvider) {
    this.oauth2ApiServiceProvider = oauth2ApiServiceProvider;
    this.networkThrowableMapperProvider = networkThrowableMapperProvider;
    this.refreshTokenNetworkThrowableMapperProvider = refreshTokenNetworkThrowableMapperProvider;
  }

  @Override
  public Oauth2DataProvider get() {
    // Only the API service is deferred: DoubleCheck.lazy resolves it once on first use and keeps
    // the result. Both mappers are fetched now, in argument order, so a failing mapper provider
    // stops construction but a failing service provider surfaces only later.
    return newInstance(DoubleCheck.lazy(oauth2ApiServiceProvider), networkThrowableMapperProvider.get(), refreshTokenNetworkThrowableMapperProvider.get());
  }

  public static Oauth2DataProvider_Factory create(
      Provider<Oauth2ApiService> oauth2ApiServiceProvider,
      Provider<OAuthNetworkThrowableMapper> networkThrowableMapperProvider,
      Provider<RefreshTokenNetworkThrowableMapper> refreshTokenNetworkThrowableMapperProvider) {
    return new Oauth2DataProvider_Factory(oauth2ApiServiceProvider, networkThrowableMapperProvider, refreshTokenNetworkThrowableMapperProvider);
  }

  public static Oauth2DataProvider newInstance(Lazy<Oauth2ApiService> oauth2ApiService,
      OAuthNetworkThrowableMapper networkThrowableMapper,
      RefreshTokenNetworkThrowableMapper refreshTokenNetworkThrowableMapper) {
    return new Oauth2DataProvider(oauth2ApiService, networkThrowableMapper, refreshTokenNetworkThrowableMapper);
  }
}

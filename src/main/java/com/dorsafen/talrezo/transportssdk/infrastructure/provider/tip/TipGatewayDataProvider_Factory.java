/*
 * Builds TipGatewayDataProvider objects from three providers: the TipGatewayService is handed over
 * behind a Lazy, while the throwable mapper and sign-request mapper are resolved at once. create
 * only captures the providers, get resolves them in the order the constructor expects, and
 * newInstance performs the constructor call for callers that already hold the pieces.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.provider.tip;

import com.dorsafen.talrezo.transportssdk.infrastructure.remote.api.TipGatewayService;
import com.dorsafen.talrezo.transportssdk.infrastructure.remote.api.TransportsNetworkThrowableMapper;
import com.dorsafen.talrezo.transportssdk.infrastructure.remote.mapper.SignRequestMapper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TipGatewayDataProvider_Factory implements Factory<TipGatewayDataProvider> {
  private final Provider<TipGatewayService> tipGatewayServiceProvider;

  private final Provider<TransportsNetworkThrowableMapper> networkThrowableMapperProvider;

  private final Provider<SignRequestMapper> signRequestMapperProvider;

  public TipGatewayDataProvider_Factory(Provider<TipGatewayService> tipGatewayServiceProvider,
      Provider<TransportsNetworkThrowableMapper> networkThrowableMapperProvider,
      Provider<SignRequestMapper> signRequestMapperProvider) {
    this.tipGatewayServiceProvider = tipGatewayServiceProvider;
    this.networkThrowableMapperProvider = networkThrowableMapperProvider;
    this.signRequestMapperProvider = signRequestMapperProvider;
  }

  @Override
  public TipGatewayDataProvider get() {
    // With DoubleCheck.lazy the service provider is not called while this object is built; the
    // first Lazy.get calls it and caches the service for this TipGatewayDataProvider, and each
    // later get on this factory starts a new handle.
    return newInstance(DoubleCheck.lazy(tipGatewayServiceProvider), networkThrowableMapperProvider.get(), signRequestMapperProvider.get());
  }

  public static TipGatewayDataProvider_Factory create(
      Provider<TipGatewayService> tipGatewayServiceProvider,
      Provider<TransportsNetworkThrowableMapper> networkThrowableMapperProvider,
      Provider<SignRequestMapper> signRequestMapperProvider) {
    return new TipGatewayDataProvider_Factory(tipGatewayServiceProvider, networkThrowableMapperProvider, signRequestMapperProvider);
  }

  public static TipGatewayDataProvider newInstance(Lazy<TipGatewayService> tipGatewayService,
      TransportsNetworkThrowableMapper networkThrowableMapper,
      SignRequestMapper signRequestMapper) {
    return new TipGatewayDataProvider(tipGatewayService, networkThrowableMapper, signRequestMapper);
  }
}

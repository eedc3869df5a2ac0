/*
 * Builds HereRemoteProvider instances from an API key string, three HERE service endpoints and a
 * network-error mapper. get() resolves the key and the error mapper immediately but passes each
 * service as a Dagger Lazy, so a service is created only when the provider first asks for it.
 * create() and the constructor just store the five providers; newInstance() takes already-resolved
 * values for callers that bypass the providers.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.geocode.provider;

import com.dorsafen.talrezo.mapsdk.infrastructure.common.HereServiceNetworkThrowableMapper;
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.api.HereGeocoderService;
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.api.HereLookupService;
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.api.HereReverseGeocodeService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HereRemoteProvider_Factory implements Factory<HereRemoteProvider> {
  /**
   * Supplies the key string passed as the first constructor argument; it is read once per get().
   */
  private final Provider<String> hereApiKeyProvider;

  private final Provider<HereReverseGeocodeService> hereReverseGeocodeServiceProvider;

  private final Provider<HereGeocoderService> geocoderServiceProvider;

  private final Provider<HereLookupService> lookupServiceProvider;

  private final Provider<HereServiceNetworkThrowableMapper> hereServiceNetworkThrowableMapperProvider;

  public HereRemoteProvider_Factory(Provider<String> hereApiKeyProvider,
      Provider<HereReverseGeocodeService> hereReverseGeocodeServiceProvider,
      Provider<HereGeocoderService> geocoderServiceProvider,
      Provider<HereLookupService> lookupServiceProvider,
      Provider<HereServiceNetworkThrowableMapper> hereServiceNetworkThrowableMapperProvider) {
    this.hereApiKeyProvider = hereApiKeyProvider;
    this.hereReverseGeocodeServiceProvider = hereReverseGeocodeServiceProvider;
    this.geocoderServiceProvider = geocoderServiceProvider;
    this.lookupServiceProvider = lookupServiceProvider;
    this.hereServiceNetworkThrowableMapperProvider = hereServiceNetworkThrowableMapperProvider;
  }

  @Override
  public HereRemoteProvider get() {
    // DoubleCheck.lazy wraps each service provider so that its first get() creates the service and
    // later calls reuse it. Each HereRemoteProvider gets its own three Lazy wrappers, and a
    // service that is never used is never requested from its provider. Argument order must match
    // the HereRemoteProvider constructor: key, reverse geocode, geocoder, lookup, then error
    // mapper.
    return newInstance(hereApiKeyProvider.get(), DoubleCheck.lazy(hereReverseGeocodeServiceProvider), DoubleCheck.lazy(geocoderServiceProvider), DoubleCheck.lazy(lookupServiceProvider), hereServiceNetworkThrowableMapperProvider.get());
  }

  public static HereRemoteProvider_Factory create(Provider<String> hereApiKeyProvider,
      Provider<HereReverseGeocodeService> hereReverseGeocodeServiceProvider,
      Provider<HereGeocoderService> geocoderServiceProvider,
      Provider<HereLookupService> lookupServiceProvider,
      Provider<HereServiceNetworkThrowableMapper> hereServiceNetworkThrowableMapperProvider) {
    return new HereRemoteProvider_Factory(hereApiKeyProvider, hereReverseGeocodeServiceProvider, geocoderServiceProvider, lookupServiceProvider, hereServiceNetworkThrowableMapperProvider);
  }

  /**
   * Lazy parameters are passed through unchanged, so callers decide when each service gets
   * resolved.
   */
  public static HereRemoteProvider newInstance(String hereApiKey,
      Lazy<HereReverseGeocodeService> hereReverseGeocodeServiceLazy,
      Lazy<HereGeocoderService> geocoderServiceLazy, Lazy<HereLookupService> lookupServiceLazy,
      HereServiceNetworkThrowableMapper hereServiceNetworkThrowableMapper) {
    return new HereRemoteProvider(hereApiKey, hereReverseGeocodeServiceLazy, geocoderServiceLazy, lookupServiceLazy, hereServiceNetworkThrowableMapper);
  }
}

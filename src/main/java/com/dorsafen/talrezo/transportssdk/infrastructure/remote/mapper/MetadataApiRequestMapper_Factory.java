/*
 * Supplies MetadataApiRequestMapper instances to Dagger. The constructor stores three providers,
 * and each get() call pulls one object from each provider and hands them to newInstance, which
 * calls the mapper's constructor. create() is a static shortcut for building the factory itself.
 * newInstance can also be called directly with ready-made dependencies, bypassing the providers.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.remote.mapper;

import com.dorsafen.talrezo.tipsdk.request.data.MessProductApiResponseMapper;
import com.dorsafen.talrezo.tipsdk.request.data.MessProductDataApiResponseMapper;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MetadataApiRequestMapper_Factory implements Factory<MetadataApiRequestMapper> {
  private final Provider<MessProductApiResponseMapper> messProductApiResponseMapperProvider;

  private final Provider<MessProductDataApiResponseMapper> messProductDataResponseMapperProvider;

  private final Provider<Gson> gsonProvider;

  public MetadataApiRequestMapper_Factory(
      Provider<MessProductApiResponseMapper> messProductApiResponseMapperProvider,
      Provider<MessProductDataApiResponseMapper> messProductDataResponseMapperProvider,
      Provider<Gson> gsonProvider) {
    this.messProductApiResponseMapperProvider = messProductApiResponseMapperProvider;
    this.messProductDataResponseMapperProvider = messProductDataResponseMapperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MetadataApiRequestMapper get() {
    // Providers are read in the mapper constructor's parameter order. Whether each get() yields a
    // fresh or a shared object depends on the provider's binding, not on this factory.
    return newInstance(messProductApiResponseMapperProvider.get(), messProductDataResponseMapperProvider.get(), gsonProvider.get());
  }

  public static MetadataApiRequestMapper_Factory create(
      Provider<MessProductApiResponseMapper> messProductApiResponseMapperProvider,
      Provider<MessProductDataApiResponseMapper> messProductDataResponseMapperProvider,
      Provider<Gson> gsonProvider) {
    return new MetadataApiRequestMapper_Factory(messProductApiResponseMapperProvider, messProductDataResponseMapperProvider, gsonProvider);
  }

  /**
   * Argument order must match the mapper constructor's parameters.
   */
  public static MetadataApiRequestMapper newInstance(
      MessProductApiResponseMapper messProductApiResponseMapper,
      MessProductDataApiResponseMapper messProductDataResponseMapper, Gson gson) {
    return new MetadataApiRequestMapper(messProductApiResponseMapper, messProductDataResponseMapper, gson);
  }
}

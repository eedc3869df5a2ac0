/*
 * Builds LocationMetadataMapper objects around a Gson instance. The Gson provider is stored at
 * construction and queried on every get(), so each mapper receives whatever Gson the provider
 * supplies at that moment.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.linkbeyond.mapper;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocationMetadataMapper_Factory implements Factory<LocationMetadataMapper> {
  private final Provider<Gson> gsonProvider;

  public LocationMetadataMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LocationMetadataMapper get() {
    return newInstance(gsonProvider.get());
  }

  public static LocationMetadataMapper_Factory create(Provider<Gson> gsonProvider) {
    return new LocationMetadataMapper_Factory(gsonProvider);
  }

  public static LocationMetadataMapper newInstance(Gson gson) {
    return new LocationMetadataMapper(gson);
  }
}

/*
 * Supplies FeaturePropertyMapper instances for Dagger. Each mapper is built around the Gson object
 * that the stored provider returns at the moment get is called.
 */
package com.dorsafen.talrezo.mapsdk.domain.feature.property.mapper;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FeaturePropertyMapper_Factory implements Factory<FeaturePropertyMapper> {
  private final Provider<Gson> gsonProvider;

  public FeaturePropertyMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FeaturePropertyMapper get() {
    return newInstance(gsonProvider.get());
  }

  public static FeaturePropertyMapper_Factory create(Provider<Gson> gsonProvider) {
    return new FeaturePropertyMapper_Factory(gsonProvider);
  }

  /**
   * Builds the mapper from a given Gson without going through any provider.
   */
  public static FeaturePropertyMapper newInstance(Gson gson) {
    return new FeaturePropertyMapper(gson);
  }
}

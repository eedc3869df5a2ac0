/*
 * Builds EnergyPriceMapper objects for Dagger, each wrapping the Gson instance the stored provider
 * yields when get() is called.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.energy;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EnergyPriceMapper_Factory implements Factory<EnergyPriceMapper> {
  private final Provider<Gson> gsonProvider;

  public EnergyPriceMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EnergyPriceMapper get() {
    // The Gson provider is read on each call, so whether mappers share one Gson depends on how
    // that provider is bound.
    return newInstance(gsonProvider.get());
  }

  public static EnergyPriceMapper_Factory create(Provider<Gson> gsonProvider) {
    return new EnergyPriceMapper_Factory(gsonProvider);
  }

  public static EnergyPriceMapper newInstance(Gson gson) {
    return new EnergyPriceMapper(gson);
  }
}

/*
 * Builds ElectricFavoritesPreferenceModelMapper instances wrapping a provided Gson. create stores
 * the provider, get() resolves it on each call, and newInstance calls the constructor.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.favorites;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ElectricFavoritesPreferenceModelMapper_Factory implements Factory<ElectricFavoritesPreferenceModelMapper> {
  private final Provider<Gson> gsonProvider;

  public ElectricFavoritesPreferenceModelMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ElectricFavoritesPreferenceModelMapper get() {
    // Each call yields a new mapper. The Gson comes fresh from the provider every time, and
    // whether it is shared depends on the provider.
    return newInstance(gsonProvider.get());
  }

  public static ElectricFavoritesPreferenceModelMapper_Factory create(Provider<Gson> gsonProvider) {
    return new ElectricFavoritesPreferenceModelMapper_Factory(gsonProvider);
  }

  public static ElectricFavoritesPreferenceModelMapper newInstance(Gson gson) {
    return new ElectricFavoritesPreferenceModelMapper(gson);
  }
}

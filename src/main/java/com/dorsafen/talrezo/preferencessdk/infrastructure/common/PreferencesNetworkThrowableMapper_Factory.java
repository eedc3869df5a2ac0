/*
 * Builds PreferencesNetworkThrowableMapper instances for Dagger, taking a Gson from the stored
 * provider each time get is called. The static create and newInstance helpers let the dependency
 * graph either keep this factory or build the mapper directly from a Gson it already holds.
 */
package com.dorsafen.talrezo.preferencessdk.infrastructure.common;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PreferencesNetworkThrowableMapper_Factory implements Factory<PreferencesNetworkThrowableMapper> {
  private final Provider<Gson> gsonProvider;

  public PreferencesNetworkThrowableMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreferencesNetworkThrowableMapper get() {
    // Each call creates a new mapper; this factory caches nothing, so any sharing of Gson depends
    // on how its provider is scoped.
    return newInstance(gsonProvider.get());
  }

  public static PreferencesNetworkThrowableMapper_Factory create(Provider<Gson> gsonProvider) {
    return new PreferencesNetworkThrowableMapper_Factory(gsonProvider);
  }

  public static PreferencesNetworkThrowableMapper newInstance(Gson gson) {
    return new PreferencesNetworkThrowableMapper(gson);
  }
}

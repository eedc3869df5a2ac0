/*
 * Creates PreferenceModelPageEntityMapper objects for Dagger, each built around a
 * PreferencesMapper fetched from the stored provider when get is called. The static newInstance
 * path skips the provider for callers that already hold a mapper.
 */
package com.dorsafen.talrezo.preferencessdk.infrastructure.remote.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PreferenceModelPageEntityMapper_Factory implements Factory<PreferenceModelPageEntityMapper> {
  private final Provider<PreferencesMapper> preferencesMapperProvider;

  public PreferenceModelPageEntityMapper_Factory(
      Provider<PreferencesMapper> preferencesMapperProvider) {
    this.preferencesMapperProvider = preferencesMapperProvider;
  }

  @Override
  public PreferenceModelPageEntityMapper get() {
    // Each call returns a new page mapper; whether the inner PreferencesMapper is shared is
    // decided by its provider.
    return newInstance(preferencesMapperProvider.get());
  }

  public static PreferenceModelPageEntityMapper_Factory create(
      Provider<PreferencesMapper> preferencesMapperProvider) {
    return new PreferenceModelPageEntityMapper_Factory(preferencesMapperProvider);
  }

  public static PreferenceModelPageEntityMapper newInstance(
      PreferencesMapper preferencesMapper) {
    return new PreferenceModelPageEntityMapper(preferencesMapper);
  }
}

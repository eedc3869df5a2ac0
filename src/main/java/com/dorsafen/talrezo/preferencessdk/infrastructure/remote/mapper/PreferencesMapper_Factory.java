/*
 * Assembles PreferencesMapper from a SystemContextMapper and a PreferenceIdMapper, each resolved
 * from its own provider. It sits between the mapper factories that take no inputs and the
 * factories for the user-preferences mapper, the page mapper and both data providers, which all
 * take PreferencesMapper as an input.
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
public final class PreferencesMapper_Factory implements Factory<PreferencesMapper> {
  private final Provider<SystemContextMapper> systemContextMapperProvider;

  private final Provider<PreferenceIdMapper> preferenceIdMapperProvider;

  public PreferencesMapper_Factory(Provider<SystemContextMapper> systemContextMapperProvider,
      Provider<PreferenceIdMapper> preferenceIdMapperProvider) {
    this.systemContextMapperProvider = systemContextMapperProvider;
    this.preferenceIdMapperProvider = preferenceIdMapperProvider;
  }

  @Override
  public PreferencesMapper get() {
    // The system-context mapper goes first and the ID mapper second, matching the constructor's
    // parameter order; a new PreferencesMapper is built on every call.
    return newInstance(systemContextMapperProvider.get(), preferenceIdMapperProvider.get());
  }

  public static PreferencesMapper_Factory create(
      Provider<SystemContextMapper> systemContextMapperProvider,
      Provider<PreferenceIdMapper> preferenceIdMapperProvider) {
    return new PreferencesMapper_Factory(systemContextMapperProvider, preferenceIdMapperProvider);
  }

  public static PreferencesMapper newInstance(SystemContextMapper systemContextMapper,
      PreferenceIdMapper preferenceIdMapper) {
    return new PreferencesMapper(systemContextMapper, preferenceIdMapper);
  }
}

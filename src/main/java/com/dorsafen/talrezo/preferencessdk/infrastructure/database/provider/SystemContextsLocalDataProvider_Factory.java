/*
 * Supplies SystemContextsLocalDataProvider objects to Dagger by resolving a PreferencesDao and a
 * PreferencesMapper from their providers and passing both to the data provider's constructor. The
 * two providers are stored once at construction and read again on every get, so each call returns
 * a fresh instance built from whatever the providers return at that moment.
 */
package com.dorsafen.talrezo.preferencessdk.infrastructure.database.provider;

import com.dorsafen.talrezo.preferencessdk.infrastructure.database.preferences.PreferencesDao;
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.mapper.PreferencesMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SystemContextsLocalDataProvider_Factory implements Factory<SystemContextsLocalDataProvider> {
  private final Provider<PreferencesDao> preferencesDaoProvider;

  private final Provider<PreferencesMapper> preferencesMapperProvider;

  public SystemContextsLocalDataProvider_Factory(Provider<PreferencesDao> preferencesDaoProvider,
      Provider<PreferencesMapper> preferencesMapperProvider) {
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.preferencesMapperProvider = preferencesMapperProvider;
  }

  @Override
  public SystemContextsLocalDataProvider get() {
    // Dependencies are resolved in argument order, DAO first and mapper second; any scoping or
    // reuse comes from the providers, not from this factory.
    return newInstance(preferencesDaoProvider.get(), preferencesMapperProvider.get());
  }

  public static SystemContextsLocalDataProvider_Factory create(
      Provider<PreferencesDao> preferencesDaoProvider,
      Provider<PreferencesMapper> preferencesMapperProvider) {
    return new SystemContextsLocalDataProvider_Factory(preferencesDaoProvider, preferencesMapperProvider);
  }

  public static SystemContextsLocalDataProvider newInstance(PreferencesDao preferencesDao,
      PreferencesMapper preferencesMapper) {
    return new SystemContextsLocalDataProvider(preferencesDao, preferencesMapper);
  }
}

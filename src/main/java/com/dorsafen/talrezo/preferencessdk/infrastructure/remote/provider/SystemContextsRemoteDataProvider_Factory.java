/*
 * Wires SystemContextsRemoteDataProvider together from a remote SystemContextsService, three
 * mappers and a network error mapper. Unlike the other inputs, the service is not resolved when
 * get runs: it is wrapped in a Lazy, so the Retrofit-backed service is only created when the data
 * provider first asks for it. The four mappers are resolved eagerly on each get, and every call
 * produces a new data provider.
 */
package com.dorsafen.talrezo.preferencessdk.infrastructure.remote.provider;

import com.dorsafen.talrezo.preferencessdk.infrastructure.common.PreferencesNetworkThrowableMapper;
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.api.SystemContextsService;
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.mapper.PreferenceModelPageEntityMapper;
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.mapper.PreferencesMapper;
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.mapper.UserPreferencesMapper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SystemContextsRemoteDataProvider_Factory implements Factory<SystemContextsRemoteDataProvider> {
  // Held as a Provider so get can wrap it in a Lazy instead of calling it immediately.
  private final Provider<SystemContextsService> systemContextsServiceProvider;

  private final Provider<UserPreferencesMapper> userPreferencesMapperProvider;

  private final Provider<PreferencesMapper> preferenceMapperProvider;

  private final Provider<PreferenceModelPageEntityMapper> preferenceModelPageEntityMapperProvider;

  // Supplies the Gson-based mapper, which the data provider receives as its last constructor
  // argument.
  private final Provider<PreferencesNetworkThrowableMapper> preferencesNetworkThrowableMapperProvider;

  public SystemContextsRemoteDataProvider_Factory(
      Provider<SystemContextsService> systemContextsServiceProvider,
      Provider<UserPreferencesMapper> userPreferencesMapperProvider,
      Provider<PreferencesMapper> preferenceMapperProvider,
      Provider<PreferenceModelPageEntityMapper> preferenceModelPageEntityMapperProvider,
      Provider<PreferencesNetworkThrowableMapper> preferencesNetworkThrowableMapperProvider) {
    this.systemContextsServiceProvider = systemContextsServiceProvider;
    this.userPreferencesMapperProvider = userPreferencesMapperProvider;
    this.preferenceMapperProvider = preferenceMapperProvider;
    this.preferenceModelPageEntityMapperProvider = preferenceModelPageEntityMapperProvider;
    this.preferencesNetworkThrowableMapperProvider = preferencesNetworkThrowableMapperProvider;
  }

  @Override
  public SystemContextsRemoteDataProvider get() {
    // DoubleCheck.lazy returns a Lazy that calls the service provider at most once, on its first
    // get, and then reuses that same service for later calls on that Lazy. The mapper providers,
    // by contrast, are all called right here, before the data provider is built.
    return newInstance(DoubleCheck.lazy(systemContextsServiceProvider), userPreferencesMapperProvider.get(), preferenceMapperProvider.get(), preferenceModelPageEntityMapperProvider.get(), preferencesNetworkThrowableMapperProvider.get());
  }

  public static SystemContextsRemoteDataProvider_Factory create(
      Provider<SystemContextsService> systemContextsServiceProvider,
      Provider<UserPreferencesMapper> userPreferencesMapperProvider,
      Provider<PreferencesMapper> preferenceMapperProvider,
      Provider<PreferenceModelPageEntityMapper> preferenceModelPageEntityMapperProvider,
      Provider<PreferencesNetworkThrowableMapper> preferencesNetworkThrowableMapperProvider) {
    return new SystemContextsRemoteDataProvider_Factory(systemContextsServiceProvider, userPreferencesMapperProvider, preferenceMapperProvider, preferenceModelPageEntityMapperProvider, preferencesNetworkThrowableMapperProvider);
  }

  // Static entry point that takes an already built Lazy service and resolved mappers, in the same
  // order as the data provider's constructor.
  public static SystemContextsRemoteDataProvider newInstance(
      Lazy<SystemContextsService> systemContextsService, UserPreferencesMapper userPreferencesMapper,
      PreferencesMapper preferenceMapper,
      PreferenceModelPageEntityMapper preferenceModelPageEntityMapper,
      PreferencesNetworkThrowableMapper preferencesNetworkThrowableMapper) {
    return new SystemContextsRemoteDataProvider(systemContextsService, userPreferencesMapper, preferenceMapper, preferenceModelPageEntityMapper, preferencesNetworkThrowableMapper);
  }
}

/*
 * Provides UserPreferencesMapper instances to Dagger, each constructed with a PreferencesMapper
 * obtained from the stored provider.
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
public final class UserPreferencesMapper_Factory implements Factory<UserPreferencesMapper> {
  private final Provider<PreferencesMapper> preferenceMapperProvider;

  public UserPreferencesMapper_Factory(Provider<PreferencesMapper> preferenceMapperProvider) {
    this.preferenceMapperProvider = preferenceMapperProvider;
  }

  @Override
  public UserPreferencesMapper get() {
    // Every get builds a new UserPreferencesMapper; only the provider decides whether the wrapped
    // PreferencesMapper is shared between them.
    return newInstance(preferenceMapperProvider.get());
  }

  public static UserPreferencesMapper_Factory create(
      Provider<PreferencesMapper> preferenceMapperProvider) {
    return new UserPreferencesMapper_Factory(preferenceMapperProvider);
  }

  // Lets callers that already hold a resolved mapper bypass the provider entirely.
  public static UserPreferencesMapper newInstance(PreferencesMapper preferenceMapper) {
    return new UserPreferencesMapper(preferenceMapper);
  }
}

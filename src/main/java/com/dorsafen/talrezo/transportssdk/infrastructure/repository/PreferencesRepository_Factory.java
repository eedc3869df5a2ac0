/*
 * Builds PreferencesRepository objects for Dagger around the PreferencesProvider supplied by the
 * stored provider.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.repository;

import com.dorsafen.talrezo.transportssdk.infrastructure.provider.preference.PreferencesProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PreferencesRepository_Factory implements Factory<PreferencesRepository> {
  private final Provider<PreferencesProvider> preferencesProvider;

  public PreferencesRepository_Factory(Provider<PreferencesProvider> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PreferencesRepository get() {
    // A new repository is constructed on each call, so any sharing across callers must come from a
    // scoped binding around this factory.
    return newInstance(preferencesProvider.get());
  }

  public static PreferencesRepository_Factory create(
      Provider<PreferencesProvider> preferencesProvider) {
    return new PreferencesRepository_Factory(preferencesProvider);
  }

  /**
   * Usable without Dagger to wrap an existing PreferencesProvider.
   */
  public static PreferencesRepository newInstance(PreferencesProvider preferencesProvider) {
    return new PreferencesRepository(preferencesProvider);
  }
}

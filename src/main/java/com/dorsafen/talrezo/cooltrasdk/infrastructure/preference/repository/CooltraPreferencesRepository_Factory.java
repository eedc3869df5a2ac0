/*
 * Supplies CooltraPreferencesRepository instances to Dagger by resolving a
 * CooltraPreferencesProvider from the stored provider and passing it to the repository
 * constructor. create and the public constructor build the same factory, and newInstance skips the
 * lookup for callers that already hold a provider.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.preference.repository;

import com.dorsafen.talrezo.cooltrasdk.infrastructure.preference.provider.CooltraPreferencesProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CooltraPreferencesRepository_Factory implements Factory<CooltraPreferencesRepository> {
  private final Provider<CooltraPreferencesProvider> preferencesProvider;

  public CooltraPreferencesRepository_Factory(
      Provider<CooltraPreferencesProvider> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CooltraPreferencesRepository get() {
    // Each call repeats the lookup, so whether repositories share a provider depends on what the
    // supplied provider returns.
    return newInstance(preferencesProvider.get());
  }

  public static CooltraPreferencesRepository_Factory create(
      Provider<CooltraPreferencesProvider> preferencesProvider) {
    return new CooltraPreferencesRepository_Factory(preferencesProvider);
  }

  public static CooltraPreferencesRepository newInstance(
      CooltraPreferencesProvider preferencesProvider) {
    return new CooltraPreferencesRepository(preferencesProvider);
  }
}

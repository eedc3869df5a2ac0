/*
 * Dagger factory that builds a SessionDataProvider from a SharedPreferences instance supplied by
 * an injected Provider; the component calls create once and then get each time a provider is
 * requested.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.sharedpreferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SessionDataProvider_Factory implements Factory<SessionDataProvider> {
  /**
   * Resolved only inside get, so the preferences are obtained when a SessionDataProvider is
   * requested, not when the factory is built.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SessionDataProvider_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SessionDataProvider get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SessionDataProvider_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SessionDataProvider_Factory(sharedPreferencesProvider);
  }

  public static SessionDataProvider newInstance(SharedPreferences sharedPreferences) {
    return new SessionDataProvider(sharedPreferences);
  }
}

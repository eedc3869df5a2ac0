/*
 * Builds AuthenticationDataProvider objects for Dagger's object graph from a SharedPreferences
 * provider. get() resolves the preferences at call time and passes them to newInstance. create and
 * newInstance let other wiring code build the factory or the object directly.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.sharedpreferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthenticationDataProvider_Factory implements Factory<AuthenticationDataProvider> {
  /**
   * Held unresolved, so SharedPreferences is fetched only when get() runs, not when the factory is
   * built.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AuthenticationDataProvider_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AuthenticationDataProvider get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static AuthenticationDataProvider_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AuthenticationDataProvider_Factory(sharedPreferencesProvider);
  }

  public static AuthenticationDataProvider newInstance(SharedPreferences sharedPreferences) {
    return new AuthenticationDataProvider(sharedPreferences);
  }
}

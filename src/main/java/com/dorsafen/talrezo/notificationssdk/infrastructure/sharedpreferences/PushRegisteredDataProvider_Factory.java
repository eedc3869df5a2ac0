/*
 * Creates PushRegisteredDataProvider objects for Dagger from two providers, one for
 * SharedPreferences and one for a Gson instance. get() resolves both and forwards them through
 * newInstance, which also serves callers that already hold the two objects.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.sharedpreferences;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PushRegisteredDataProvider_Factory implements Factory<PushRegisteredDataProvider> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public PushRegisteredDataProvider_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PushRegisteredDataProvider get() {
    // Java evaluates arguments left to right, so the preferences provider is queried before the
    // Gson provider on every call.
    return newInstance(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static PushRegisteredDataProvider_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new PushRegisteredDataProvider_Factory(sharedPreferencesProvider, gsonProvider);
  }

  public static PushRegisteredDataProvider newInstance(SharedPreferences sharedPreferences,
      Gson gson) {
    return new PushRegisteredDataProvider(sharedPreferences, gson);
  }
}

/*
 * Supplies DeviceIdDataProvider objects to Dagger by taking a SharedPreferences instance from the
 * stored provider and handing it to the DeviceIdDataProvider constructor through newInstance.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.sharedpreferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeviceIdDataProvider_Factory implements Factory<DeviceIdDataProvider> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DeviceIdDataProvider_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DeviceIdDataProvider get() {
    // Each call builds a new DeviceIdDataProvider; whether the preferences object is shared
    // between them depends on the injected provider.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static DeviceIdDataProvider_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DeviceIdDataProvider_Factory(sharedPreferencesProvider);
  }

  public static DeviceIdDataProvider newInstance(SharedPreferences sharedPreferences) {
    return new DeviceIdDataProvider(sharedPreferences);
  }
}

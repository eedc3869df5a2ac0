/*
 * Supplies AndroidLocationRepository instances to Dagger, each built around an
 * AndroidLocationProvider taken from the single stored Provider. create builds the factory, and
 * newInstance builds the repository directly from a ready provider.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.location.repository;

import com.dorsafen.talrezo.cooltrasdk.infrastructure.location.provider.AndroidLocationProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AndroidLocationRepository_Factory implements Factory<AndroidLocationRepository> {
  private final Provider<AndroidLocationProvider> androidLocationProvider;

  public AndroidLocationRepository_Factory(
      Provider<AndroidLocationProvider> androidLocationProvider) {
    this.androidLocationProvider = androidLocationProvider;
  }

  @Override
  public AndroidLocationRepository get() {
    // The Provider is resolved on every call, and a new repository is constructed each time.
    return newInstance(androidLocationProvider.get());
  }

  public static AndroidLocationRepository_Factory create(
      Provider<AndroidLocationProvider> androidLocationProvider) {
    return new AndroidLocationRepository_Factory(androidLocationProvider);
  }

  public static AndroidLocationRepository newInstance(AndroidLocationProvider androidLocationProvider) {
    return new AndroidLocationRepository(androidLocationProvider);
  }
}

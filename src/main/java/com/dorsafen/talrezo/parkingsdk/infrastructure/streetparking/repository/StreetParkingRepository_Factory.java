/*
 * Builds StreetParkingRepository instances for Dagger. The factory keeps a provider of
 * StreetParkingRemoteProvider, and each get() pulls a dependency from it and hands it to
 * newInstance, which calls the constructor. create wraps a provider in a new factory, and
 * newInstance builds the repository directly from a dependency the caller already has.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.repository;

import com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.provider.StreetParkingRemoteProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StreetParkingRepository_Factory implements Factory<StreetParkingRepository> {
  private final Provider<StreetParkingRemoteProvider> streetParkingRemoteProvider;

  public StreetParkingRepository_Factory(
      Provider<StreetParkingRemoteProvider> streetParkingRemoteProvider) {
    this.streetParkingRemoteProvider = streetParkingRemoteProvider;
  }

  @Override
  public StreetParkingRepository get() {
    // The provider is asked on every call, so whether repositories share one remote provider
    // depends on how that provider is scoped.
    return newInstance(streetParkingRemoteProvider.get());
  }

  public static StreetParkingRepository_Factory create(
      Provider<StreetParkingRemoteProvider> streetParkingRemoteProvider) {
    return new StreetParkingRepository_Factory(streetParkingRemoteProvider);
  }

  public static StreetParkingRepository newInstance(
      StreetParkingRemoteProvider streetParkingRemoteProvider) {
    return new StreetParkingRepository(streetParkingRemoteProvider);
  }
}

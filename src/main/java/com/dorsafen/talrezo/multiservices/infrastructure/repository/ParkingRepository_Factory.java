/*
 * Builds ParkingRepository objects for Dagger. get() resolves the single ParkingSdkDataProvider
 * provider, and newInstance hands that value to the constructor. create() wraps the provider in a
 * new factory.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository;

import com.dorsafen.talrezo.multiservices.infrastructure.parkingsdk.ParkingSdkDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ParkingRepository_Factory implements Factory<ParkingRepository> {
  private final Provider<ParkingSdkDataProvider> parkingSdkDataProvider;

  public ParkingRepository_Factory(Provider<ParkingSdkDataProvider> parkingSdkDataProvider) {
    this.parkingSdkDataProvider = parkingSdkDataProvider;
  }

  @Override
  public ParkingRepository get() {
    // Resolves the provider anew on every call and builds a separate repository each time.
    return newInstance(parkingSdkDataProvider.get());
  }

  public static ParkingRepository_Factory create(
      Provider<ParkingSdkDataProvider> parkingSdkDataProvider) {
    return new ParkingRepository_Factory(parkingSdkDataProvider);
  }

  public static ParkingRepository newInstance(ParkingSdkDataProvider parkingSdkDataProvider) {
    return new ParkingRepository(parkingSdkDataProvider);
  }
}

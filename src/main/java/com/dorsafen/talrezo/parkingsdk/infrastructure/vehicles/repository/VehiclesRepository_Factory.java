/*
 * Creates VehiclesRepository instances by combining a remote vehicles provider with a database
 * provider. The factory stores both providers. Each get() resolves them, remote first and then
 * database, and passes both to newInstance, which calls the repository constructor. create is the
 * static entry point that wraps the two providers in a new factory.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.vehicles.repository;

import com.dorsafen.talrezo.parkingsdk.infrastructure.database.vehicle.VehiclesDatabaseProvider;
import com.dorsafen.talrezo.parkingsdk.infrastructure.vehicles.provider.VehiclesRemoteProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VehiclesRepository_Factory implements Factory<VehiclesRepository> {
  private final Provider<VehiclesRemoteProvider> vehiclesRemoteProvider;

  private final Provider<VehiclesDatabaseProvider> vehiclesDatabaseProvider;

  public VehiclesRepository_Factory(Provider<VehiclesRemoteProvider> vehiclesRemoteProvider,
      Provider<VehiclesDatabaseProvider> vehiclesDatabaseProvider) {
    this.vehiclesRemoteProvider = vehiclesRemoteProvider;
    this.vehiclesDatabaseProvider = vehiclesDatabaseProvider;
  }

  @Override
  public VehiclesRepository get() {
    // Both dependencies are fetched on every call. Any sharing between repositories comes from how
    // these providers are scoped, not from this factory.
    return newInstance(vehiclesRemoteProvider.get(), vehiclesDatabaseProvider.get());
  }

  public static VehiclesRepository_Factory create(
      Provider<VehiclesRemoteProvider> vehiclesRemoteProvider,
      Provider<VehiclesDatabaseProvider> vehiclesDatabaseProvider) {
    return new VehiclesRepository_Factory(vehiclesRemoteProvider, vehiclesDatabaseProvider);
  }

  public static VehiclesRepository newInstance(VehiclesRemoteProvider vehiclesRemoteProvider,
      VehiclesDatabaseProvider vehiclesDatabaseProvider) {
    return new VehiclesRepository(vehiclesRemoteProvider, vehiclesDatabaseProvider);
  }
}

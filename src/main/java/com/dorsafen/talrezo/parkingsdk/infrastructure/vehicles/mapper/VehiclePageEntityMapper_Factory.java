/*
 * Builds VehiclePageEntityMapper instances. Each get() pulls a VehicleMapper from the stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.vehicles.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VehiclePageEntityMapper_Factory implements Factory<VehiclePageEntityMapper> {
  private final Provider<VehicleMapper> vehicleMapperProvider;

  public VehiclePageEntityMapper_Factory(Provider<VehicleMapper> vehicleMapperProvider) {
    this.vehicleMapperProvider = vehicleMapperProvider;
  }

  @Override
  public VehiclePageEntityMapper get() {
    // newInstance can also be called directly when a VehicleMapper is already at hand, which skips
    // the provider.
    return newInstance(vehicleMapperProvider.get());
  }

  public static VehiclePageEntityMapper_Factory create(
      Provider<VehicleMapper> vehicleMapperProvider) {
    return new VehiclePageEntityMapper_Factory(vehicleMapperProvider);
  }

  public static VehiclePageEntityMapper newInstance(VehicleMapper vehicleMapper) {
    return new VehiclePageEntityMapper(vehicleMapper);
  }
}

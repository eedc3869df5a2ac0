/*
 * Builds LocationMapper objects for Dagger from five mappers: address, charging speed,
 * availability, location metadata and coordinates. The constructor and create() only store the
 * providers, so any failure inside a provider surfaces only when get() runs. Each get() pulls one
 * value from every provider and passes them to newInstance, which forwards them positionally to
 * the LocationMapper constructor.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond;

import com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond.metadata.LocationMetadataMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocationMapper_Factory implements Factory<LocationMapper> {
  private final Provider<AddressMapper> addressMapperProvider;

  private final Provider<ECChargingSpeedMapper> ecChargingSpeedMapperProvider;

  private final Provider<AvailabilityMapper> availabilityMapperProvider;

  private final Provider<LocationMetadataMapper> locationMetadataMapperProvider;

  private final Provider<CoordinatesMapper> coordinatesMapperProvider;

  public LocationMapper_Factory(Provider<AddressMapper> addressMapperProvider,
      Provider<ECChargingSpeedMapper> ecChargingSpeedMapperProvider,
      Provider<AvailabilityMapper> availabilityMapperProvider,
      Provider<LocationMetadataMapper> locationMetadataMapperProvider,
      Provider<CoordinatesMapper> coordinatesMapperProvider) {
    this.addressMapperProvider = addressMapperProvider;
    this.ecChargingSpeedMapperProvider = ecChargingSpeedMapperProvider;
    this.availabilityMapperProvider = availabilityMapperProvider;
    this.locationMetadataMapperProvider = locationMetadataMapperProvider;
    this.coordinatesMapperProvider = coordinatesMapperProvider;
  }

  @Override
  public LocationMapper get() {
    // Arguments are evaluated left to right, so the address provider is called first and the
    // coordinates provider last. If one throws, the remaining providers are not called.
    return newInstance(addressMapperProvider.get(), ecChargingSpeedMapperProvider.get(), availabilityMapperProvider.get(), locationMetadataMapperProvider.get(), coordinatesMapperProvider.get());
  }

  public static LocationMapper_Factory create(Provider<AddressMapper> addressMapperProvider,
      Provider<ECChargingSpeedMapper> ecChargingSpeedMapperProvider,
      Provider<AvailabilityMapper> availabilityMapperProvider,
      Provider<LocationMetadataMapper> locationMetadataMapperProvider,
      Provider<CoordinatesMapper> coordinatesMapperProvider) {
    return new LocationMapper_Factory(addressMapperProvider, ecChargingSpeedMapperProvider, availabilityMapperProvider, locationMetadataMapperProvider, coordinatesMapperProvider);
  }

  /**
   * LocationMetadataMapper comes from the metadata subpackage. The other four types live in this
   * package.
   */
  public static LocationMapper newInstance(AddressMapper addressMapper,
      ECChargingSpeedMapper ecChargingSpeedMapper, AvailabilityMapper availabilityMapper,
      LocationMetadataMapper locationMetadataMapper, CoordinatesMapper coordinatesMapper) {
    return new LocationMapper(addressMapper, ecChargingSpeedMapper, availabilityMapper, locationMetadataMapper, coordinatesMapper);
  }
}

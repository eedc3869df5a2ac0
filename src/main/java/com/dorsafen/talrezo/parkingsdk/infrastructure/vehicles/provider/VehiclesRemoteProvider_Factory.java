/*
 * Assembles VehiclesRemoteProvider instances from five dependency providers: the vehicles service,
 * a vehicle mapper, a page entity mapper and two throwable mappers. get() resolves the four
 * mappers at once but hands the service over as a Lazy, so the service is only obtained when the
 * remote provider first reads it. The constructor and create just store the providers. newInstance
 * forwards already resolved values to the VehiclesRemoteProvider constructor in the same order.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.vehicles.provider;

import com.dorsafen.talrezo.parkingsdk.infrastructure.common.ParkingCustomThrowableMapper;
import com.dorsafen.talrezo.parkingsdk.infrastructure.common.ParkingNetworkThrowableMapper;
import com.dorsafen.talrezo.parkingsdk.infrastructure.vehicles.api.VehiclesService;
import com.dorsafen.talrezo.parkingsdk.infrastructure.vehicles.mapper.VehicleMapper;
import com.dorsafen.talrezo.parkingsdk.infrastructure.vehicles.mapper.VehiclePageEntityMapper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VehiclesRemoteProvider_Factory implements Factory<VehiclesRemoteProvider> {
  /**
   * This provider is never called here directly; get() wraps it in DoubleCheck.lazy instead.
   */
  private final Provider<VehiclesService> serviceProvider;

  private final Provider<VehicleMapper> mapperProvider;

  private final Provider<VehiclePageEntityMapper> pageEntityMapperProvider;

  private final Provider<ParkingNetworkThrowableMapper> parkingNetworkThrowableMapperProvider;

  private final Provider<ParkingCustomThrowableMapper> parkingCustomThrowableMapperProvider;

  public VehiclesRemoteProvider_Factory(Provider<VehiclesService> serviceProvider,
      Provider<VehicleMapper> mapperProvider,
      Provider<VehiclePageEntityMapper> pageEntityMapperProvider,
      Provider<ParkingNetworkThrowableMapper> parkingNetworkThrowableMapperProvider,
      Provider<ParkingCustomThrowableMapper> parkingCustomThrowableMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
    this.pageEntityMapperProvider = pageEntityMapperProvider;
    this.parkingNetworkThrowableMapperProvider = parkingNetworkThrowableMapperProvider;
    this.parkingCustomThrowableMapperProvider = parkingCustomThrowableMapperProvider;
  }

  @Override
  public VehiclesRemoteProvider get() {
    // DoubleCheck.lazy gives each VehiclesRemoteProvider its own Lazy that calls serviceProvider
    // at most once and then caches the result. Every read through that Lazy therefore returns the
    // same service instance. The mappers, by contrast, are fetched eagerly on every get().
    return newInstance(DoubleCheck.lazy(serviceProvider), mapperProvider.get(), pageEntityMapperProvider.get(), parkingNetworkThrowableMapperProvider.get(), parkingCustomThrowableMapperProvider.get());
  }

  public static VehiclesRemoteProvider_Factory create(Provider<VehiclesService> serviceProvider,
      Provider<VehicleMapper> mapperProvider,
      Provider<VehiclePageEntityMapper> pageEntityMapperProvider,
      Provider<ParkingNetworkThrowableMapper> parkingNetworkThrowableMapperProvider,
      Provider<ParkingCustomThrowableMapper> parkingCustomThrowableMapperProvider) {
    return new VehiclesRemoteProvider_Factory(serviceProvider, mapperProvider, pageEntityMapperProvider, parkingNetworkThrowableMapperProvider, parkingCustomThrowableMapperProvider);
  }

  public static VehiclesRemoteProvider newInstance(Lazy<VehiclesService> service,
      VehicleMapper mapper, VehiclePageEntityMapper pageEntityMapper,
      ParkingNetworkThrowableMapper parkingNetworkThrowableMapper,
      ParkingCustomThrowableMapper parkingCustomThrowableMapper) {
    return new VehiclesRemoteProvider(service, mapper, pageEntityMapper, parkingNetworkThrowableMapper, parkingCustomThrowableMapper);
  }
}

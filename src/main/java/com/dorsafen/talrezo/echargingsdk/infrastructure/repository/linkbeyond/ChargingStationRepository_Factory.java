/*
 * Supplies ChargingStationRepository objects to Dagger from four dependencies: a
 * LinkBeyondProvider, a LocalProvider, a ChargingStationMapper and a CoordinatesMapper. Each has
 * its own provider field, set once in the constructor. get resolves the four in field order and
 * passes them to newInstance, which forwards them unchanged to the repository constructor. create
 * is the static way to obtain a factory.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.repository.linkbeyond;

import com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond.ChargingStationMapper;
import com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond.CoordinatesMapper;
import com.dorsafen.talrezo.echargingsdk.infrastructure.provider.LinkBeyondProvider;
import com.dorsafen.talrezo.echargingsdk.infrastructure.provider.LocalProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChargingStationRepository_Factory implements Factory<ChargingStationRepository> {
  private final Provider<LinkBeyondProvider> linkBeyondProvider;

  private final Provider<LocalProvider> localProvider;

  private final Provider<ChargingStationMapper> chargingStationMapperProvider;

  private final Provider<CoordinatesMapper> coordinatesMapperProvider;

  public ChargingStationRepository_Factory(Provider<LinkBeyondProvider> linkBeyondProvider,
      Provider<LocalProvider> localProvider,
      Provider<ChargingStationMapper> chargingStationMapperProvider,
      Provider<CoordinatesMapper> coordinatesMapperProvider) {
    this.linkBeyondProvider = linkBeyondProvider;
    this.localProvider = localProvider;
    this.chargingStationMapperProvider = chargingStationMapperProvider;
    this.coordinatesMapperProvider = coordinatesMapperProvider;
  }

  @Override
  public ChargingStationRepository get() {
    // Every call resolves all four dependencies again and builds a new repository; whether those
    // dependencies are shared instances depends on the providers passed in.
    return newInstance(linkBeyondProvider.get(), localProvider.get(), chargingStationMapperProvider.get(), coordinatesMapperProvider.get());
  }

  public static ChargingStationRepository_Factory create(
      Provider<LinkBeyondProvider> linkBeyondProvider, Provider<LocalProvider> localProvider,
      Provider<ChargingStationMapper> chargingStationMapperProvider,
      Provider<CoordinatesMapper> coordinatesMapperProvider) {
    return new ChargingStationRepository_Factory(linkBeyondProvider, localProvider, chargingStationMapperProvider, coordinatesMapperProvider);
  }

  /**
   * Takes already resolved dependencies, so a repository can be built directly, in the argument
   * order the constructor expects.
   */
  public static ChargingStationRepository newInstance(LinkBeyondProvider linkBeyondProvider,
      LocalProvider localProvider, ChargingStationMapper chargingStationMapper,
      CoordinatesMapper coordinatesMapper) {
    return new ChargingStationRepository(linkBeyondProvider, localProvider, chargingStationMapper, coordinatesMapper);
  }
}

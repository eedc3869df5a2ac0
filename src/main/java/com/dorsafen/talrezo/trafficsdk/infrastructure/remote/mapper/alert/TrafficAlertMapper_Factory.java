/*
 * Assembles TrafficAlertMapper from four collaborator mappers: highway, highway direction, highway
 * point and alert period. The factory holds one provider per collaborator, get() resolves all four
 * and forwards them to newInstance, and newInstance calls the mapper's constructor in that same
 * order. The constructor and create() take the providers in the same order, so adding or
 * reordering a dependency means changing the fields, both parameter lists and both argument lists
 * together.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.alert;

import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.highway.HighwayDirectionMapper;
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.highway.HighwayMapper;
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.highway.HighwayPointMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TrafficAlertMapper_Factory implements Factory<TrafficAlertMapper> {
  private final Provider<HighwayMapper> highwayMapperProvider;

  private final Provider<HighwayDirectionMapper> highwayDirectionMapperProvider;

  private final Provider<HighwayPointMapper> highwayPointMapperProvider;

  private final Provider<TrafficAlertPeriodMapper> trafficAlertPeriodMapperProvider;

  public TrafficAlertMapper_Factory(Provider<HighwayMapper> highwayMapperProvider,
      Provider<HighwayDirectionMapper> highwayDirectionMapperProvider,
      Provider<HighwayPointMapper> highwayPointMapperProvider,
      Provider<TrafficAlertPeriodMapper> trafficAlertPeriodMapperProvider) {
    this.highwayMapperProvider = highwayMapperProvider;
    this.highwayDirectionMapperProvider = highwayDirectionMapperProvider;
    this.highwayPointMapperProvider = highwayPointMapperProvider;
    this.trafficAlertPeriodMapperProvider = trafficAlertPeriodMapperProvider;
  }

  @Override
  public TrafficAlertMapper get() {
    // The four providers are resolved left to right in argument order, once per get() call, so
    // every returned mapper is a new object.
    return newInstance(highwayMapperProvider.get(), highwayDirectionMapperProvider.get(), highwayPointMapperProvider.get(), trafficAlertPeriodMapperProvider.get());
  }

  public static TrafficAlertMapper_Factory create(Provider<HighwayMapper> highwayMapperProvider,
      Provider<HighwayDirectionMapper> highwayDirectionMapperProvider,
      Provider<HighwayPointMapper> highwayPointMapperProvider,
      Provider<TrafficAlertPeriodMapper> trafficAlertPeriodMapperProvider) {
    return new TrafficAlertMapper_Factory(highwayMapperProvider, highwayDirectionMapperProvider, highwayPointMapperProvider, trafficAlertPeriodMapperProvider);
  }

  /**
   * The parameters all have different types, so a mismatched order fails to compile rather than
   * silently swapping mappers.
   */
  public static TrafficAlertMapper newInstance(HighwayMapper highwayMapper,
      HighwayDirectionMapper highwayDirectionMapper, HighwayPointMapper highwayPointMapper,
      TrafficAlertPeriodMapper trafficAlertPeriodMapper) {
    return new TrafficAlertMapper(highwayMapper, highwayDirectionMapper, highwayPointMapper, trafficAlertPeriodMapper);
  }
}

/*
 * Builds CardMapper objects for Dagger out of four collaborating mappers: location, service,
 * operator and coordinates. The constructor and create() store the providers unchanged. Only get()
 * asks them for values, and it does so on every call, so each CardMapper it returns is newly
 * constructed. LocationMapper also takes a CoordinatesMapper, so that mapper type reaches a
 * CardMapper twice: once directly and once inside the location mapper.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CardMapper_Factory implements Factory<CardMapper> {
  private final Provider<LocationMapper> locationMapperProvider;

  private final Provider<ServiceMapper> serviceMapperProvider;

  private final Provider<OperatorMapper> operatorMapperProvider;

  private final Provider<CoordinatesMapper> coordinatesMapperProvider;

  public CardMapper_Factory(Provider<LocationMapper> locationMapperProvider,
      Provider<ServiceMapper> serviceMapperProvider,
      Provider<OperatorMapper> operatorMapperProvider,
      Provider<CoordinatesMapper> coordinatesMapperProvider) {
    this.locationMapperProvider = locationMapperProvider;
    this.serviceMapperProvider = serviceMapperProvider;
    this.operatorMapperProvider = operatorMapperProvider;
    this.coordinatesMapperProvider = coordinatesMapperProvider;
  }

  @Override
  public CardMapper get() {
    // Arguments are evaluated left to right, in the same order as the four provider fields.
    return newInstance(locationMapperProvider.get(), serviceMapperProvider.get(), operatorMapperProvider.get(), coordinatesMapperProvider.get());
  }

  public static CardMapper_Factory create(Provider<LocationMapper> locationMapperProvider,
      Provider<ServiceMapper> serviceMapperProvider,
      Provider<OperatorMapper> operatorMapperProvider,
      Provider<CoordinatesMapper> coordinatesMapperProvider) {
    return new CardMapper_Factory(locationMapperProvider, serviceMapperProvider, operatorMapperProvider, coordinatesMapperProvider);
  }

  public static CardMapper newInstance(LocationMapper locationMapper, ServiceMapper serviceMapper,
      OperatorMapper operatorMapper, CoordinatesMapper coordinatesMapper) {
    return new CardMapper(locationMapper, serviceMapper, operatorMapper, coordinatesMapper);
  }
}

/*
 * Builds ConsumptionChartDataMapper objects for Dagger. The factory holds a provider of
 * ConsumptionChartEntryMapper, and each get() takes an entry mapper from it and passes that to
 * newInstance, which calls the mapper's constructor.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConsumptionChartDataMapper_Factory implements Factory<ConsumptionChartDataMapper> {
  private final Provider<ConsumptionChartEntryMapper> consumptionChartEntryMapperProvider;

  public ConsumptionChartDataMapper_Factory(
      Provider<ConsumptionChartEntryMapper> consumptionChartEntryMapperProvider) {
    this.consumptionChartEntryMapperProvider = consumptionChartEntryMapperProvider;
  }

  @Override
  public ConsumptionChartDataMapper get() {
    // The provider is asked again on every call, so whether mappers share one entry mapper depends
    // on how that provider is bound.
    return newInstance(consumptionChartEntryMapperProvider.get());
  }

  public static ConsumptionChartDataMapper_Factory create(
      Provider<ConsumptionChartEntryMapper> consumptionChartEntryMapperProvider) {
    return new ConsumptionChartDataMapper_Factory(consumptionChartEntryMapperProvider);
  }

  public static ConsumptionChartDataMapper newInstance(
      ConsumptionChartEntryMapper consumptionChartEntryMapper) {
    return new ConsumptionChartDataMapper(consumptionChartEntryMapper);
  }
}

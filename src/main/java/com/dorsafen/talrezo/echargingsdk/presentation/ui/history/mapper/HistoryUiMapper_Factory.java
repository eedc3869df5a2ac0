/*
 * Builds HistoryUiMapper objects from four mappers for consumption, duration, time and price, each
 * reached through its own Provider. The constructor or create() stores the providers once. get()
 * then asks each provider for an instance and passes the four results by position to the
 * HistoryUiMapper constructor through newInstance.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.history.mapper;

import com.dorsafen.talrezo.echargingsdk.presentation.ui.mapper.ConsumptionUiMapper;
import com.dorsafen.talrezo.echargingsdk.presentation.ui.mapper.DurationUiMapper;
import com.dorsafen.talrezo.echargingsdk.presentation.ui.mapper.PriceUiMapper;
import com.dorsafen.talrezo.echargingsdk.presentation.ui.mapper.TimeUiMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HistoryUiMapper_Factory implements Factory<HistoryUiMapper> {
  /**
   * Providers are held rather than resolved instances, so no mapper is fetched until get() runs.
   */
  private final Provider<ConsumptionUiMapper> consumptionUiMapperProvider;

  private final Provider<DurationUiMapper> durationUiMapperProvider;

  private final Provider<TimeUiMapper> timeUiMapperProvider;

  private final Provider<PriceUiMapper> priceUiMapperProvider;

  public HistoryUiMapper_Factory(Provider<ConsumptionUiMapper> consumptionUiMapperProvider,
      Provider<DurationUiMapper> durationUiMapperProvider,
      Provider<TimeUiMapper> timeUiMapperProvider, Provider<PriceUiMapper> priceUiMapperProvider) {
    this.consumptionUiMapperProvider = consumptionUiMapperProvider;
    this.durationUiMapperProvider = durationUiMapperProvider;
    this.timeUiMapperProvider = timeUiMapperProvider;
    this.priceUiMapperProvider = priceUiMapperProvider;
  }

  @Override
  public HistoryUiMapper get() {
    // Each call asks all four providers again and builds a new HistoryUiMapper. Whether the
    // mappers themselves are shared depends on how the providers are bound.
    return newInstance(consumptionUiMapperProvider.get(), durationUiMapperProvider.get(), timeUiMapperProvider.get(), priceUiMapperProvider.get());
  }

  /**
   * Static counterpart of the constructor: it only wraps the providers and resolves nothing.
   */
  public static HistoryUiMapper_Factory create(
      Provider<ConsumptionUiMapper> consumptionUiMapperProvider,
      Provider<DurationUiMapper> durationUiMapperProvider,
      Provider<TimeUiMapper> timeUiMapperProvider, Provider<PriceUiMapper> priceUiMapperProvider) {
    return new HistoryUiMapper_Factory(consumptionUiMapperProvider, durationUiMapperProvider, timeUiMapperProvider, priceUiMapperProvider);
  }

  public static HistoryUiMapper newInstance(ConsumptionUiMapper consumptionUiMapper,
      DurationUiMapper durationUiMapper, TimeUiMapper timeUiMapper, PriceUiMapper priceUiMapper) {
    // Bypasses the providers for callers that already hold the four mappers. Arguments reach the
    // constructor in the order consumption, duration, time, price.
    return new HistoryUiMapper(consumptionUiMapper, durationUiMapper, timeUiMapper, priceUiMapper);
  }
}

/*
 * Supplies ParkingHelperFilterViewModel objects to Dagger. The constructor keeps five providers:
 * the date formatter, the use cases that get and set the parking prediction filter, the analytics
 * manager, and the analytics event mapper. Each get() resolves all five at that moment and
 * forwards them to newInstance, which calls the view model constructor in the same order. create()
 * builds the factory from providers without resolving any of them.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.filter.parkinghelper;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager;
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.GetParkingPredictionFilterUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.SetParkingPredictionFilterUseCase;
import com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper.ParkingHelperAnalyticsEventMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ParkingHelperFilterViewModel_Factory implements Factory<ParkingHelperFilterViewModel> {
  /**
   * None of the five providers is called while the factory is being built. Dependencies are
   * fetched only inside get(), once per view model created.
   */
  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<GetParkingPredictionFilterUseCase> getParkingPredictionFilterUseCaseProvider;

  private final Provider<SetParkingPredictionFilterUseCase> setParkingPredictionFilterUseCaseProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ParkingHelperAnalyticsEventMapper> analyticsEventMapperProvider;

  /**
   * The parameter order here, in create() and in newInstance() is the same. Keep all three aligned
   * when a dependency is added or removed.
   */
  public ParkingHelperFilterViewModel_Factory(
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<GetParkingPredictionFilterUseCase> getParkingPredictionFilterUseCaseProvider,
      Provider<SetParkingPredictionFilterUseCase> setParkingPredictionFilterUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ParkingHelperAnalyticsEventMapper> analyticsEventMapperProvider) {
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.getParkingPredictionFilterUseCaseProvider = getParkingPredictionFilterUseCaseProvider;
    this.setParkingPredictionFilterUseCaseProvider = setParkingPredictionFilterUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.analyticsEventMapperProvider = analyticsEventMapperProvider;
  }

  @Override
  public ParkingHelperFilterViewModel get() {
    // A new view model is built on every call, and each provider is asked once for it. The
    // arguments follow the newInstance signature: formatter, get use case, set use case, analytics
    // manager, event mapper.
    return newInstance(dateTimeFormatterProvider.get(), getParkingPredictionFilterUseCaseProvider.get(), setParkingPredictionFilterUseCaseProvider.get(), analyticsManagerProvider.get(), analyticsEventMapperProvider.get());
  }

  public static ParkingHelperFilterViewModel_Factory create(
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<GetParkingPredictionFilterUseCase> getParkingPredictionFilterUseCaseProvider,
      Provider<SetParkingPredictionFilterUseCase> setParkingPredictionFilterUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ParkingHelperAnalyticsEventMapper> analyticsEventMapperProvider) {
    // This factory holds its own providers, so each call returns a new factory, unlike the shared
    // instances of the stateless factories in these packages.
    return new ParkingHelperFilterViewModel_Factory(dateTimeFormatterProvider, getParkingPredictionFilterUseCaseProvider, setParkingPredictionFilterUseCaseProvider, analyticsManagerProvider, analyticsEventMapperProvider);
  }

  public static ParkingHelperFilterViewModel newInstance(DateTimeFormatter dateTimeFormatter,
      GetParkingPredictionFilterUseCase getParkingPredictionFilterUseCase,
      SetParkingPredictionFilterUseCase setParkingPredictionFilterUseCase,
      AnalyticsManager analyticsManager,
      ParkingHelperAnalyticsEventMapper analyticsEventMapper) {
    // This is the one place that calls the view model constructor, and get() delegates here. Code
    // that already has all five dependencies can call it directly and skip the providers.
    return new ParkingHelperFilterViewModel(dateTimeFormatter, getParkingPredictionFilterUseCase, setParkingPredictionFilterUseCase, analyticsManager, analyticsEventMapper);
  }
}

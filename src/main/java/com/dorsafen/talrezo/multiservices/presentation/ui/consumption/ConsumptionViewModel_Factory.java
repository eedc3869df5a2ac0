/*
 * Builds ConsumptionViewModel instances for Dagger from four dependency providers. create wraps
 * the providers in a factory. get pulls one value from each provider and hands them to
 * newInstance. newInstance calls the constructor directly, so callers that already hold the
 * dependencies can skip the providers. The factory keeps no state besides the four providers.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetUserTypeUseCase;
import com.dorsafen.talrezo.multiservices.domain.consumption.usecase.GetExpendituresSummaryUseCase;
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.mapper.ConsumptionChartDataMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConsumptionViewModel_Factory implements Factory<ConsumptionViewModel> {
  /**
   * The providers are stored, not resolved, when the factory is built, so no dependency is fetched
   * until get runs.
   */
  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<GetExpendituresSummaryUseCase> getExpendituresSummaryUseCaseProvider;

  private final Provider<GetUserTypeUseCase> getUserTypeUseCaseProvider;

  private final Provider<ConsumptionChartDataMapper> consumptionChartDataMapperProvider;

  public ConsumptionViewModel_Factory(Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<GetExpendituresSummaryUseCase> getExpendituresSummaryUseCaseProvider,
      Provider<GetUserTypeUseCase> getUserTypeUseCaseProvider,
      Provider<ConsumptionChartDataMapper> consumptionChartDataMapperProvider) {
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.getExpendituresSummaryUseCaseProvider = getExpendituresSummaryUseCaseProvider;
    this.getUserTypeUseCaseProvider = getUserTypeUseCaseProvider;
    this.consumptionChartDataMapperProvider = consumptionChartDataMapperProvider;
  }

  @Override
  public ConsumptionViewModel get() {
    // Each call asks every provider again, so whether two view models share a dependency depends
    // on how that provider behaves. The arguments must stay in the constructor's parameter order.
    return newInstance(dateTimeFormatterProvider.get(), getExpendituresSummaryUseCaseProvider.get(), getUserTypeUseCaseProvider.get(), consumptionChartDataMapperProvider.get());
  }

  public static ConsumptionViewModel_Factory create(
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<GetExpendituresSummaryUseCase> getExpendituresSummaryUseCaseProvider,
      Provider<GetUserTypeUseCase> getUserTypeUseCaseProvider,
      Provider<ConsumptionChartDataMapper> consumptionChartDataMapperProvider) {
    return new ConsumptionViewModel_Factory(dateTimeFormatterProvider, getExpendituresSummaryUseCaseProvider, getUserTypeUseCaseProvider, consumptionChartDataMapperProvider);
  }

  /**
   * Passes its arguments straight through, so any null given here reaches the ConsumptionViewModel
   * constructor unchanged.
   */
  public static ConsumptionViewModel newInstance(DateTimeFormatter dateTimeFormatter,
      GetExpendituresSummaryUseCase getExpendituresSummaryUseCase,
      GetUserTypeUseCase getUserTypeUseCase, ConsumptionChartDataMapper consumptionChartDataMapper) {
    return new ConsumptionViewModel(dateTimeFormatter, getExpendituresSummaryUseCase, getUserTypeUseCase, consumptionChartDataMapper);
  }
}

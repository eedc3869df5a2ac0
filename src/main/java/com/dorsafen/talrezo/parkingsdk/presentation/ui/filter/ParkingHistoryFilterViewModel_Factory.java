/*
 * Builds ParkingHistoryFilterViewModel objects for Dagger. The constructor stores one Provider for
 * each of the three dependencies. Each get() call asks every provider for a value at that moment
 * and passes the values to newInstance, which calls the view model constructor. create() is the
 * static way to build the factory from its providers, so no dependency is resolved until get()
 * runs.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.filter;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.GetLicensePlatesUseCase;
import com.dorsafen.talrezo.parkingsdk.presentation.ui.filter.model.TransactionTypeFilterUiMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ParkingHistoryFilterViewModel_Factory implements Factory<ParkingHistoryFilterViewModel> {
  /**
   * The providers are kept unresolved. Each get() asks them again, so every new view model
   * receives whatever instances the providers hand out at that time.
   */
  private final Provider<GetLicensePlatesUseCase> getLicensePlatesUseCaseProvider;

  private final Provider<TransactionTypeFilterUiMapper> transactionTypeFilterUiMapperProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  public ParkingHistoryFilterViewModel_Factory(
      Provider<GetLicensePlatesUseCase> getLicensePlatesUseCaseProvider,
      Provider<TransactionTypeFilterUiMapper> transactionTypeFilterUiMapperProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.getLicensePlatesUseCaseProvider = getLicensePlatesUseCaseProvider;
    this.transactionTypeFilterUiMapperProvider = transactionTypeFilterUiMapperProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public ParkingHistoryFilterViewModel get() {
    // The providers are read in the order newInstance expects: use case, mapper, formatter. Every
    // call builds a new view model, because nothing is cached here.
    return newInstance(getLicensePlatesUseCaseProvider.get(), transactionTypeFilterUiMapperProvider.get(), dateTimeFormatterProvider.get());
  }

  public static ParkingHistoryFilterViewModel_Factory create(
      Provider<GetLicensePlatesUseCase> getLicensePlatesUseCaseProvider,
      Provider<TransactionTypeFilterUiMapper> transactionTypeFilterUiMapperProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    // This factory carries its own providers, so each call makes a new factory. The stateless
    // factories in this package instead share one instance.
    return new ParkingHistoryFilterViewModel_Factory(getLicensePlatesUseCaseProvider, transactionTypeFilterUiMapperProvider, dateTimeFormatterProvider);
  }

  public static ParkingHistoryFilterViewModel newInstance(
      GetLicensePlatesUseCase getLicensePlatesUseCase,
      TransactionTypeFilterUiMapper transactionTypeFilterUiMapper,
      DateTimeFormatter dateTimeFormatter) {
    // This is the only place that calls the view model constructor, and get() routes through it. A
    // caller that already holds all three dependencies can skip the providers.
    return new ParkingHistoryFilterViewModel(getLicensePlatesUseCase, transactionTypeFilterUiMapper, dateTimeFormatter);
  }
}

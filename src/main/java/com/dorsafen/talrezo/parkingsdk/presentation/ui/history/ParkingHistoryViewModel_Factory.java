/*
 * Builds ParkingHistoryViewModel instances for Dagger from four dependencies. create only stores
 * the four providers without resolving them. Each get call pulls one value from every provider and
 * passes them to newInstance, which calls the ViewModel constructor. The factory keeps no state
 * besides the providers, so whether a dependency is reused across ViewModels depends only on how
 * its provider is bound.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.history;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.ClearTransactionChangeCountUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.GetParkingHistoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.text.DecimalFormat;

public final class ParkingHistoryViewModel_Factory implements Factory<ParkingHistoryViewModel> {
  /**
   * Providers are held instead of values, so nothing is resolved until get runs.
   */
  private final Provider<GetParkingHistoryUseCase> getParkingHistoryUseCaseProvider;

  private final Provider<ClearTransactionChangeCountUseCase> clearTransactionChangeCountUseCaseProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<DecimalFormat> amountDecimalFormatProvider;

  public ParkingHistoryViewModel_Factory(
      Provider<GetParkingHistoryUseCase> getParkingHistoryUseCaseProvider,
      Provider<ClearTransactionChangeCountUseCase> clearTransactionChangeCountUseCaseProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<DecimalFormat> amountDecimalFormatProvider) {
    this.getParkingHistoryUseCaseProvider = getParkingHistoryUseCaseProvider;
    this.clearTransactionChangeCountUseCaseProvider = clearTransactionChangeCountUseCaseProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.amountDecimalFormatProvider = amountDecimalFormatProvider;
  }

  /**
   * Returns a new ViewModel on every call; the four providers are queried in argument order, left
   * to right, and if one throws no ViewModel is built.
   */
  @Override
  public ParkingHistoryViewModel get() {
    return newInstance(getParkingHistoryUseCaseProvider.get(), clearTransactionChangeCountUseCaseProvider.get(), dateTimeFormatterProvider.get(), amountDecimalFormatProvider.get());
  }

  /**
   * Static entry point for the component wiring; it only wraps the providers, so no dependency is
   * created here.
   */
  public static ParkingHistoryViewModel_Factory create(
      Provider<GetParkingHistoryUseCase> getParkingHistoryUseCaseProvider,
      Provider<ClearTransactionChangeCountUseCase> clearTransactionChangeCountUseCaseProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<DecimalFormat> amountDecimalFormatProvider) {
    return new ParkingHistoryViewModel_Factory(getParkingHistoryUseCaseProvider, clearTransactionChangeCountUseCaseProvider, dateTimeFormatterProvider, amountDecimalFormatProvider);
  }

  /**
   * Takes already resolved values, so the ViewModel can be built without any Provider; arguments
   * pass straight through in the constructor's order.
   */
  public static ParkingHistoryViewModel newInstance(
      GetParkingHistoryUseCase getParkingHistoryUseCase,
      ClearTransactionChangeCountUseCase clearTransactionChangeCountUseCase,
      DateTimeFormatter dateTimeFormatter, DecimalFormat amountDecimalFormat) {
    return new ParkingHistoryViewModel(getParkingHistoryUseCase, clearTransactionChangeCountUseCase, dateTimeFormatter, amountDecimalFormat);
  }
}

/*
 * Lets Dagger build ConsumptionMovementsViewModel from five providers: use cases for transaction
 * summaries, digital services and user type, plus a DecimalFormat and a date-time formatter. The
 * constructor only stores the providers. get() resolves each one and forwards the results, in
 * declaration order, to newInstance, which calls the view model's constructor. create() is a
 * static shorthand for the constructor with the same parameter order.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.list.consumption;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetUserTypeUseCase;
import com.dorsafen.talrezo.multiservices.domain.consumption.usecase.GetTransactionsSummaryUseCase;
import com.dorsafen.talrezo.multiservices.domain.servicemanagement.usecase.GetDigitalServicesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.text.DecimalFormat;

public final class ConsumptionMovementsViewModel_Factory implements Factory<ConsumptionMovementsViewModel> {
  private final Provider<GetTransactionsSummaryUseCase> getTransactionsSummaryUseCaseProvider;

  private final Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider;

  private final Provider<GetUserTypeUseCase> getUserTypeUseCaseProvider;

  /**
   * Each get() asks this provider for a value, so whether several view models share one
   * DecimalFormat depends on the binding behind the provider, not on this class.
   */
  private final Provider<DecimalFormat> decimalFormatProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  public ConsumptionMovementsViewModel_Factory(
      Provider<GetTransactionsSummaryUseCase> getTransactionsSummaryUseCaseProvider,
      Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider,
      Provider<GetUserTypeUseCase> getUserTypeUseCaseProvider,
      Provider<DecimalFormat> decimalFormatProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.getTransactionsSummaryUseCaseProvider = getTransactionsSummaryUseCaseProvider;
    this.getDigitalServicesUseCaseProvider = getDigitalServicesUseCaseProvider;
    this.getUserTypeUseCaseProvider = getUserTypeUseCaseProvider;
    this.decimalFormatProvider = decimalFormatProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public ConsumptionMovementsViewModel get() {
    // Nothing is cached here: every call resolves all five providers and constructs a new view
    // model.
    return newInstance(getTransactionsSummaryUseCaseProvider.get(), getDigitalServicesUseCaseProvider.get(), getUserTypeUseCaseProvider.get(), decimalFormatProvider.get(), dateTimeFormatterProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor; their types are distinct, so an
   * argument in the wrong position fails to compile.
   */
  public static ConsumptionMovementsViewModel_Factory create(
      Provider<GetTransactionsSummaryUseCase> getTransactionsSummaryUseCaseProvider,
      Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider,
      Provider<GetUserTypeUseCase> getUserTypeUseCaseProvider,
      Provider<DecimalFormat> decimalFormatProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new ConsumptionMovementsViewModel_Factory(getTransactionsSummaryUseCaseProvider, getDigitalServicesUseCaseProvider, getUserTypeUseCaseProvider, decimalFormatProvider, dateTimeFormatterProvider);
  }

  /**
   * Accepts dependencies that are already resolved, so the view model can be built without
   * providers; the argument order matches the view model's constructor.
   */
  public static ConsumptionMovementsViewModel newInstance(
      GetTransactionsSummaryUseCase getTransactionsSummaryUseCase,
      GetDigitalServicesUseCase getDigitalServicesUseCase,
      GetUserTypeUseCase getUserTypeUseCase, DecimalFormat decimalFormat,
      DateTimeFormatter dateTimeFormatter) {
    return new ConsumptionMovementsViewModel(getTransactionsSummaryUseCase, getDigitalServicesUseCase, getUserTypeUseCase, decimalFormat, dateTimeFormatter);
  }
}

/*
 * Creates MovementsFilterViewModel instances from ten dependencies: eight use cases, a coroutine
 * dispatcher and a date-time formatter. The constructor, or the static create, stores one provider
 * per dependency. Each get call then takes one value from every provider and passes them, in a
 * fixed order, to newInstance, which forwards them unchanged to the view model constructor. The
 * factory keeps no state beyond its final provider fields, so it can serve any number of get
 * calls.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.movementsfilter;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetAccountSummaryUseCase;
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetSecondaryAccountsUseCase;
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetUserTypeUseCase;
import com.dorsafen.talrezo.multiservices.domain.consumption.usecase.GetLicensePlatesUseCase;
import com.dorsafen.talrezo.multiservices.domain.contractcatalog.usecase.GetContractsUseCase;
import com.dorsafen.talrezo.multiservices.domain.contractcatalog.usecase.GetPaymentMethodsUseCase;
import com.dorsafen.talrezo.multiservices.domain.lookupcatalog.usecase.GetServiceTypesUseCase;
import com.dorsafen.talrezo.multiservices.domain.servicemanagement.usecase.GetDigitalServicesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MovementsFilterViewModel_Factory implements Factory<MovementsFilterViewModel> {
  private final Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider;

  private final Provider<GetLicensePlatesUseCase> getLicensePlatesUseCaseProvider;

  /**
   * Its type is GetSecondaryAccountsUseCase, whatever the field name says, and its value becomes
   * the third argument of the view model constructor.
   */
  private final Provider<GetSecondaryAccountsUseCase> getSecondaryAccountsSummaryListUseCaseProvider;

  private final Provider<GetAccountSummaryUseCase> getAccountSummaryUseCaseProvider;

  private final Provider<GetContractsUseCase> getContractsUseCaseProvider;

  private final Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider;

  private final Provider<GetServiceTypesUseCase> getServiceTypesUseCaseProvider;

  private final Provider<GetUserTypeUseCase> getUserTypeUseCaseProvider;

  /**
   * The dispatcher reaches the view model as its io dispatcher; which dispatcher that is depends
   * on the binding behind this provider, not on this class.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is built until get runs;
   * the parameter order matches create and newInstance.
   */
  public MovementsFilterViewModel_Factory(
      Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider,
      Provider<GetLicensePlatesUseCase> getLicensePlatesUseCaseProvider,
      Provider<GetSecondaryAccountsUseCase> getSecondaryAccountsSummaryListUseCaseProvider,
      Provider<GetAccountSummaryUseCase> getAccountSummaryUseCaseProvider,
      Provider<GetContractsUseCase> getContractsUseCaseProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<GetServiceTypesUseCase> getServiceTypesUseCaseProvider,
      Provider<GetUserTypeUseCase> getUserTypeUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.getDigitalServicesUseCaseProvider = getDigitalServicesUseCaseProvider;
    this.getLicensePlatesUseCaseProvider = getLicensePlatesUseCaseProvider;
    this.getSecondaryAccountsSummaryListUseCaseProvider = getSecondaryAccountsSummaryListUseCaseProvider;
    this.getAccountSummaryUseCaseProvider = getAccountSummaryUseCaseProvider;
    this.getContractsUseCaseProvider = getContractsUseCaseProvider;
    this.getPaymentMethodsUseCaseProvider = getPaymentMethodsUseCaseProvider;
    this.getServiceTypesUseCaseProvider = getServiceTypesUseCaseProvider;
    this.getUserTypeUseCaseProvider = getUserTypeUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public MovementsFilterViewModel get() {
    // Java evaluates the arguments left to right, so on every call each provider runs once, in
    // field order. Each call returns a new view model. A provider that builds new objects gives
    // each view model its own copy, while a scoped provider hands all of them the same instance.
    // If any provider throws, the exception leaves get and no view model is built.
    return newInstance(getDigitalServicesUseCaseProvider.get(), getLicensePlatesUseCaseProvider.get(), getSecondaryAccountsSummaryListUseCaseProvider.get(), getAccountSummaryUseCaseProvider.get(), getContractsUseCaseProvider.get(), getPaymentMethodsUseCaseProvider.get(), getServiceTypesUseCaseProvider.get(), getUserTypeUseCaseProvider.get(), ioDispatcherProvider.get(), dateTimeFormatterProvider.get());
  }

  /**
   * A static entry point that only forwards to the constructor, with the same parameter order.
   */
  public static MovementsFilterViewModel_Factory create(
      Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider,
      Provider<GetLicensePlatesUseCase> getLicensePlatesUseCaseProvider,
      Provider<GetSecondaryAccountsUseCase> getSecondaryAccountsSummaryListUseCaseProvider,
      Provider<GetAccountSummaryUseCase> getAccountSummaryUseCaseProvider,
      Provider<GetContractsUseCase> getContractsUseCaseProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<GetServiceTypesUseCase> getServiceTypesUseCaseProvider,
      Provider<GetUserTypeUseCase> getUserTypeUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new MovementsFilterViewModel_Factory(getDigitalServicesUseCaseProvider, getLicensePlatesUseCaseProvider, getSecondaryAccountsSummaryListUseCaseProvider, getAccountSummaryUseCaseProvider, getContractsUseCaseProvider, getPaymentMethodsUseCaseProvider, getServiceTypesUseCaseProvider, getUserTypeUseCaseProvider, ioDispatcherProvider, dateTimeFormatterProvider);
  }

  /**
   * Builds a view model from ready values without any providers, and get relies on it. The ten
   * parameters all have distinct types, so swapping two arguments in a call to it fails to
   * compile.
   */
  public static MovementsFilterViewModel newInstance(
      GetDigitalServicesUseCase getDigitalServicesUseCase,
      GetLicensePlatesUseCase getLicensePlatesUseCase,
      GetSecondaryAccountsUseCase getSecondaryAccountsSummaryListUseCase,
      GetAccountSummaryUseCase getAccountSummaryUseCase,
      GetContractsUseCase getContractsUseCase,
      GetPaymentMethodsUseCase getPaymentMethodsUseCase,
      GetServiceTypesUseCase getServiceTypesUseCase, GetUserTypeUseCase getUserTypeUseCase,
      CoroutineDispatcher ioDispatcher, DateTimeFormatter dateTimeFormatter) {
    return new MovementsFilterViewModel(getDigitalServicesUseCase, getLicensePlatesUseCase, getSecondaryAccountsSummaryListUseCase, getAccountSummaryUseCase, getContractsUseCase, getPaymentMethodsUseCase, getServiceTypesUseCase, getUserTypeUseCase, ioDispatcher, dateTimeFormatter);
  }
}

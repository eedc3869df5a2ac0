/*
 * Builds PassPurchaseConfigurationViewModel for Dagger from ten dependencies: two formatters, pass
 * creation and simulation use cases, three validation use cases, an analytics event mapper, an
 * error mapper and an analytics manager. create stores one provider per dependency without
 * resolving any of them. get resolves all ten and hands them to newInstance, which calls the
 * ViewModel constructor with them in the same order. The factory keeps no state besides the
 * providers, so reuse of a dependency across ViewModels depends only on how its provider is bound.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager;
import com.dorsafen.talrezo.parkingsdk.domain.configuration.usecase.ValidateMultipleProfilesUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.configuration.usecase.ValidateSingleProfileUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.CreatePassUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.SimulatePassUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.servicecatalog.usecase.ValidatePaymentMethodForProfileUseCase;
import com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper.ParkingConfigurationAnalyticsEventMapper;
import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorUiMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.text.DecimalFormat;

public final class PassPurchaseConfigurationViewModel_Factory implements Factory<PassPurchaseConfigurationViewModel> {
  /**
   * Each field pairs one-to-one with a constructor parameter of the ViewModel; adding a dependency
   * means a new field here plus matching changes in the constructor, create, get and newInstance.
   */
  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<DecimalFormat> amountDecimalFormatProvider;

  /**
   * Creation and simulation come in as separate use cases; this factory does not decide which one
   * the ViewModel calls or in what order.
   */
  private final Provider<CreatePassUseCase> createPassUseCaseProvider;

  private final Provider<SimulatePassUseCase> simulatePassUseCaseProvider;

  /**
   * Single-profile and multiple-profiles validation are separate dependencies, both passed
   * unchanged to the ViewModel.
   */
  private final Provider<ValidateSingleProfileUseCase> validateSingleProfileUseCaseProvider;

  private final Provider<ValidateMultipleProfilesUseCase> validateMultipleProfilesUseCaseProvider;

  private final Provider<ValidatePaymentMethodForProfileUseCase> validatePaymentMethodForProfileUseCaseProvider;

  private final Provider<ParkingConfigurationAnalyticsEventMapper> analyticsEventMapperProvider;

  /**
   * If this provider is ErrorUiMapper_Factory, each get gives this ViewModel a fresh mapper, since
   * that factory does not cache.
   */
  private final Provider<ErrorUiMapper> errorUiMapperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * create forwards here unchanged; no provider is called during construction.
   */
  public PassPurchaseConfigurationViewModel_Factory(
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<DecimalFormat> amountDecimalFormatProvider,
      Provider<CreatePassUseCase> createPassUseCaseProvider,
      Provider<SimulatePassUseCase> simulatePassUseCaseProvider,
      Provider<ValidateSingleProfileUseCase> validateSingleProfileUseCaseProvider,
      Provider<ValidateMultipleProfilesUseCase> validateMultipleProfilesUseCaseProvider,
      Provider<ValidatePaymentMethodForProfileUseCase> validatePaymentMethodForProfileUseCaseProvider,
      Provider<ParkingConfigurationAnalyticsEventMapper> analyticsEventMapperProvider,
      Provider<ErrorUiMapper> errorUiMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.amountDecimalFormatProvider = amountDecimalFormatProvider;
    this.createPassUseCaseProvider = createPassUseCaseProvider;
    this.simulatePassUseCaseProvider = simulatePassUseCaseProvider;
    this.validateSingleProfileUseCaseProvider = validateSingleProfileUseCaseProvider;
    this.validateMultipleProfilesUseCaseProvider = validateMultipleProfilesUseCaseProvider;
    this.validatePaymentMethodForProfileUseCaseProvider = validatePaymentMethodForProfileUseCaseProvider;
    this.analyticsEventMapperProvider = analyticsEventMapperProvider;
    this.errorUiMapperProvider = errorUiMapperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Resolves all ten providers in parameter order, left to right, so if one throws, the later ones
   * are not queried and no ViewModel is created; each successful call returns a new instance.
   */
  @Override
  public PassPurchaseConfigurationViewModel get() {
    return newInstance(dateTimeFormatterProvider.get(), amountDecimalFormatProvider.get(), createPassUseCaseProvider.get(), simulatePassUseCaseProvider.get(), validateSingleProfileUseCaseProvider.get(), validateMultipleProfilesUseCaseProvider.get(), validatePaymentMethodForProfileUseCaseProvider.get(), analyticsEventMapperProvider.get(), errorUiMapperProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Returns a new factory each time, unlike the key factories, which share one instance.
   */
  public static PassPurchaseConfigurationViewModel_Factory create(
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<DecimalFormat> amountDecimalFormatProvider,
      Provider<CreatePassUseCase> createPassUseCaseProvider,
      Provider<SimulatePassUseCase> simulatePassUseCaseProvider,
      Provider<ValidateSingleProfileUseCase> validateSingleProfileUseCaseProvider,
      Provider<ValidateMultipleProfilesUseCase> validateMultipleProfilesUseCaseProvider,
      Provider<ValidatePaymentMethodForProfileUseCase> validatePaymentMethodForProfileUseCaseProvider,
      Provider<ParkingConfigurationAnalyticsEventMapper> analyticsEventMapperProvider,
      Provider<ErrorUiMapper> errorUiMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new PassPurchaseConfigurationViewModel_Factory(dateTimeFormatterProvider, amountDecimalFormatProvider, createPassUseCaseProvider, simulatePassUseCaseProvider, validateSingleProfileUseCaseProvider, validateMultipleProfilesUseCaseProvider, validatePaymentMethodForProfileUseCaseProvider, analyticsEventMapperProvider, errorUiMapperProvider, analyticsManagerProvider);
  }

  /**
   * Takes already resolved values, so the ViewModel can be built without providers; arguments pass
   * straight through in the constructor's order.
   */
  public static PassPurchaseConfigurationViewModel newInstance(
      DateTimeFormatter dateTimeFormatter, DecimalFormat amountDecimalFormat,
      CreatePassUseCase createPassUseCase, SimulatePassUseCase simulatePassUseCase,
      ValidateSingleProfileUseCase validateSingleProfileUseCase,
      ValidateMultipleProfilesUseCase validateMultipleProfilesUseCase,
      ValidatePaymentMethodForProfileUseCase validatePaymentMethodForProfileUseCase,
      ParkingConfigurationAnalyticsEventMapper analyticsEventMapper, ErrorUiMapper errorUiMapper,
      AnalyticsManager analyticsManager) {
    return new PassPurchaseConfigurationViewModel(dateTimeFormatter, amountDecimalFormat, createPassUseCase, simulatePassUseCase, validateSingleProfileUseCase, validateMultipleProfilesUseCase, validatePaymentMethodForProfileUseCase, analyticsEventMapper, errorUiMapper, analyticsManager);
  }
}

/*
 * Builds ShortDurationConfigurationViewModel instances for dependency injection. The constructor
 * or create stores eleven providers, one for each view model dependency. Each call to get resolves
 * every provider once and hands the results to newInstance, which calls the view model
 * constructor. newInstance can also be called directly with ready objects. The constructor, create
 * and newInstance all take the same eleven values in the same order, so adding or removing a
 * dependency means changing all three.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager;
import com.dorsafen.talrezo.parkingsdk.domain.configuration.usecase.ValidateMultipleProfilesUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.configuration.usecase.ValidateSingleProfileUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.CreateParkingTransactionSessionUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.ExtendSessionByIdUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.PredictSessionUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.servicecatalog.usecase.ValidatePaymentMethodForProfileUseCase;
import com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper.ParkingConfigurationAnalyticsEventMapper;
import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorUiMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.text.DecimalFormat;

/**
 * Implements Factory so the injection graph can ask for a view model through get; it holds no
 * state besides the providers.
 */
public final class ShortDurationConfigurationViewModel_Factory implements Factory<ShortDurationConfigurationViewModel> {
  /**
   * Supplies the date-time formatter; it is resolved only when get runs, not when the factory is
   * built.
   */
  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  /**
   * Supplies the java.text.DecimalFormat passed as the second constructor argument.
   */
  private final Provider<DecimalFormat> amountDecimalFormatProvider;

  /**
   * This provider and the two after it supply the create, extend and predict session use cases;
   * each is resolved once per get, in declaration order.
   */
  private final Provider<CreateParkingTransactionSessionUseCase> createSessionUseCaseProvider;

  private final Provider<ExtendSessionByIdUseCase> extendSessionUseCaseProvider;

  private final Provider<PredictSessionUseCase> predictSessionUseCaseProvider;

  /**
   * This provider and the two after it supply the validation use cases for a single profile, for
   * multiple profiles and for the payment method; the view model receives all three separately.
   */
  private final Provider<ValidateSingleProfileUseCase> validateSingleProfileUseCaseProvider;

  private final Provider<ValidateMultipleProfilesUseCase> validateMultipleProfilesUseCaseProvider;

  private final Provider<ValidatePaymentMethodForProfileUseCase> validatePaymentMethodForProfileUseCaseProvider;

  /**
   * Together with the two analytics providers below, this is resolved only inside get, like every
   * other provider here.
   */
  private final Provider<ErrorUiMapper> errorUiMapperProvider;

  private final Provider<ParkingConfigurationAnalyticsEventMapper> analyticsMapperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no dependencies; a
   * null provider only surfaces when get dereferences it.
   */
  public ShortDurationConfigurationViewModel_Factory(
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<DecimalFormat> amountDecimalFormatProvider,
      Provider<CreateParkingTransactionSessionUseCase> createSessionUseCaseProvider,
      Provider<ExtendSessionByIdUseCase> extendSessionUseCaseProvider,
      Provider<PredictSessionUseCase> predictSessionUseCaseProvider,
      Provider<ValidateSingleProfileUseCase> validateSingleProfileUseCaseProvider,
      Provider<ValidateMultipleProfilesUseCase> validateMultipleProfilesUseCaseProvider,
      Provider<ValidatePaymentMethodForProfileUseCase> validatePaymentMethodForProfileUseCaseProvider,
      Provider<ErrorUiMapper> errorUiMapperProvider,
      Provider<ParkingConfigurationAnalyticsEventMapper> analyticsMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.amountDecimalFormatProvider = amountDecimalFormatProvider;
    this.createSessionUseCaseProvider = createSessionUseCaseProvider;
    this.extendSessionUseCaseProvider = extendSessionUseCaseProvider;
    this.predictSessionUseCaseProvider = predictSessionUseCaseProvider;
    this.validateSingleProfileUseCaseProvider = validateSingleProfileUseCaseProvider;
    this.validateMultipleProfilesUseCaseProvider = validateMultipleProfilesUseCaseProvider;
    this.validatePaymentMethodForProfileUseCaseProvider = validatePaymentMethodForProfileUseCaseProvider;
    this.errorUiMapperProvider = errorUiMapperProvider;
    this.analyticsMapperProvider = analyticsMapperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Java evaluates the eleven provider get calls left to right, so dependencies are obtained in
   * parameter order before the constructor runs; if any provider throws, no view model is built.
   */
  @Override
  public ShortDurationConfigurationViewModel get() {
    // Each call constructs a new view model object, and newInstance passes the values through
    // without checking them.
    return newInstance(dateTimeFormatterProvider.get(), amountDecimalFormatProvider.get(), createSessionUseCaseProvider.get(), extendSessionUseCaseProvider.get(), predictSessionUseCaseProvider.get(), validateSingleProfileUseCaseProvider.get(), validateMultipleProfilesUseCaseProvider.get(), validatePaymentMethodForProfileUseCaseProvider.get(), errorUiMapperProvider.get(), analyticsMapperProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it adds no caching, so two calls give two
   * independent factories.
   */
  public static ShortDurationConfigurationViewModel_Factory create(
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<DecimalFormat> amountDecimalFormatProvider,
      Provider<CreateParkingTransactionSessionUseCase> createSessionUseCaseProvider,
      Provider<ExtendSessionByIdUseCase> extendSessionUseCaseProvider,
      Provider<PredictSessionUseCase> predictSessionUseCaseProvider,
      Provider<ValidateSingleProfileUseCase> validateSingleProfileUseCaseProvider,
      Provider<ValidateMultipleProfilesUseCase> validateMultipleProfilesUseCaseProvider,
      Provider<ValidatePaymentMethodForProfileUseCase> validatePaymentMethodForProfileUseCaseProvider,
      Provider<ErrorUiMapper> errorUiMapperProvider,
      Provider<ParkingConfigurationAnalyticsEventMapper> analyticsMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ShortDurationConfigurationViewModel_Factory(dateTimeFormatterProvider, amountDecimalFormatProvider, createSessionUseCaseProvider, extendSessionUseCaseProvider, predictSessionUseCaseProvider, validateSingleProfileUseCaseProvider, validateMultipleProfilesUseCaseProvider, validatePaymentMethodForProfileUseCaseProvider, errorUiMapperProvider, analyticsMapperProvider, analyticsManagerProvider);
  }

  /**
   * Skips the providers entirely: callers pass finished objects, and the view model is built with
   * them in this order.
   */
  public static ShortDurationConfigurationViewModel newInstance(
      DateTimeFormatter dateTimeFormatter, DecimalFormat amountDecimalFormat,
      CreateParkingTransactionSessionUseCase createSessionUseCase,
      ExtendSessionByIdUseCase extendSessionUseCase, PredictSessionUseCase predictSessionUseCase,
      ValidateSingleProfileUseCase validateSingleProfileUseCase,
      ValidateMultipleProfilesUseCase validateMultipleProfilesUseCase,
      ValidatePaymentMethodForProfileUseCase validatePaymentMethodForProfileUseCase,
      ErrorUiMapper errorUiMapper, ParkingConfigurationAnalyticsEventMapper analyticsMapper,
      AnalyticsManager analyticsManager) {
    return new ShortDurationConfigurationViewModel(dateTimeFormatter, amountDecimalFormat, createSessionUseCase, extendSessionUseCase, predictSessionUseCase, validateSingleProfileUseCase, validateMultipleProfilesUseCase, validatePaymentMethodForProfileUseCase, errorUiMapper, analyticsMapper, analyticsManager);
  }
}

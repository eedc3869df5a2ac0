/*
 * Creates ActiveSessionViewModel for Dagger and Hilt from nine providers: a SavedStateHandle and a
 * DateTimeFormatter, plus use cases for digital services, on-street park lookup, session
 * termination and cached transactions. It also takes an ErrorUiMapper, an analytics event mapper
 * and an AnalyticsManager. The constructor and create() only store the providers. get() resolves
 * each one and passes the values to newInstance, the single caller of the ViewModel constructor.
 * Each get() yields a new ViewModel, and the factory keeps no state beyond the providers.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.session;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager;
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.GetCachedTransactionUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.TerminateSessionByIdUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.servicecatalog.usecase.GetDigitalServicesUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.usecase.GetOnStreetParkByIdUseCase;
import com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper.ActiveSessionsAnalyticsEventMapper;
import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorUiMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ActiveSessionViewModel_Factory implements Factory<ActiveSessionViewModel> {
  /**
   * Read only in get(). A null provider is not caught here and fails with a NullPointerException
   * the first time get() runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider;

  private final Provider<GetOnStreetParkByIdUseCase> getOnStreetParkByIdUseCaseProvider;

  /**
   * Supplies the TerminateSessionByIdUseCase argument, which is fifth in constructor order.
   */
  private final Provider<TerminateSessionByIdUseCase> terminateSessionUseCaseProvider;

  private final Provider<GetCachedTransactionUseCase> getCachedTransactionUseCaseProvider;

  private final Provider<ErrorUiMapper> errorUiMapperProvider;

  /**
   * The analytics mapper and the manager come from separate providers and reach the constructor as
   * its last two arguments.
   */
  private final Provider<ActiveSessionsAnalyticsEventMapper> analyticsMapperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Stores the providers only; the parameter order mirrors create() and newInstance.
   */
  public ActiveSessionViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider,
      Provider<GetOnStreetParkByIdUseCase> getOnStreetParkByIdUseCaseProvider,
      Provider<TerminateSessionByIdUseCase> terminateSessionUseCaseProvider,
      Provider<GetCachedTransactionUseCase> getCachedTransactionUseCaseProvider,
      Provider<ErrorUiMapper> errorUiMapperProvider,
      Provider<ActiveSessionsAnalyticsEventMapper> analyticsMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.getDigitalServicesUseCaseProvider = getDigitalServicesUseCaseProvider;
    this.getOnStreetParkByIdUseCaseProvider = getOnStreetParkByIdUseCaseProvider;
    this.terminateSessionUseCaseProvider = terminateSessionUseCaseProvider;
    this.getCachedTransactionUseCaseProvider = getCachedTransactionUseCaseProvider;
    this.errorUiMapperProvider = errorUiMapperProvider;
    this.analyticsMapperProvider = analyticsMapperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ActiveSessionViewModel get() {
    // Reads the nine providers in constructor order. If any provider throws, the later ones are
    // not read and no ViewModel is made.
    return newInstance(savedStateHandleProvider.get(), dateTimeFormatterProvider.get(), getDigitalServicesUseCaseProvider.get(), getOnStreetParkByIdUseCaseProvider.get(), terminateSessionUseCaseProvider.get(), getCachedTransactionUseCaseProvider.get(), errorUiMapperProvider.get(), analyticsMapperProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Static wiring entry that stores the nine providers without resolving them, so building the
   * factory makes none of the dependencies.
   */
  public static ActiveSessionViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider,
      Provider<GetOnStreetParkByIdUseCase> getOnStreetParkByIdUseCaseProvider,
      Provider<TerminateSessionByIdUseCase> terminateSessionUseCaseProvider,
      Provider<GetCachedTransactionUseCase> getCachedTransactionUseCaseProvider,
      Provider<ErrorUiMapper> errorUiMapperProvider,
      Provider<ActiveSessionsAnalyticsEventMapper> analyticsMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ActiveSessionViewModel_Factory(savedStateHandleProvider, dateTimeFormatterProvider, getDigitalServicesUseCaseProvider, getOnStreetParkByIdUseCaseProvider, terminateSessionUseCaseProvider, getCachedTransactionUseCaseProvider, errorUiMapperProvider, analyticsMapperProvider, analyticsManagerProvider);
  }

  /**
   * Accepts already resolved dependencies in the order of the ViewModel constructor, so callers
   * can build the ViewModel without going through providers. Every parameter type here is
   * distinct, so a misordered call fails to compile.
   */
  public static ActiveSessionViewModel newInstance(SavedStateHandle savedStateHandle,
      DateTimeFormatter dateTimeFormatter, GetDigitalServicesUseCase getDigitalServicesUseCase,
      GetOnStreetParkByIdUseCase getOnStreetParkByIdUseCase,
      TerminateSessionByIdUseCase terminateSessionByIdUseCase,
      GetCachedTransactionUseCase getCachedTransactionUseCase, ErrorUiMapper errorUiMapper,
      ActiveSessionsAnalyticsEventMapper analyticsMapper, AnalyticsManager analyticsManager) {
    return new ActiveSessionViewModel(savedStateHandle, dateTimeFormatter, getDigitalServicesUseCase, getOnStreetParkByIdUseCase, terminateSessionByIdUseCase, getCachedTransactionUseCase, errorUiMapper, analyticsMapper, analyticsManager);
  }
}

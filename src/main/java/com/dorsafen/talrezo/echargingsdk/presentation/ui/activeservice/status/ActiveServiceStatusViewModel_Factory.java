/*
 * Builds ActiveServiceStatusViewModel objects for Dagger from eight injected providers. These
 * cover the main dispatcher, saved state, digital-service lookup, active-charging lookup by id,
 * termination of a charging service, UI mapping and analytics. The constructor only stores the
 * providers. Each get() call resolves all eight in constructor order and hands them to
 * newInstance, which calls the view model constructor. Apart from the final provider references,
 * the factory keeps no state between calls.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.status;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager;
import com.dorsafen.talrezo.echargingsdk.domain.activecharging.usecase.GetActiveChargingServiceByIdUseCase;
import com.dorsafen.talrezo.echargingsdk.domain.chargestation.usecase.TerminateChargingServiceUseCase;
import com.dorsafen.talrezo.echargingsdk.domain.core.usecase.GetDigitalServicesUseCase;
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.ActiveServiceUiMapper;
import com.dorsafen.talrezo.echargingsdk.presentation.ui.analytics.mapper.ActiveServiceStatusAnalyticsEventMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ActiveServiceStatusViewModel_Factory implements Factory<ActiveServiceStatusViewModel> {
  /**
   * Each field is read only in get(); nothing is resolved when the factory is built.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider;

  private final Provider<GetActiveChargingServiceByIdUseCase> getActiveChargingServiceByIdUseCaseProvider;

  private final Provider<TerminateChargingServiceUseCase> terminateChargingServiceUseCaseProvider;

  private final Provider<ActiveServiceUiMapper> activeServiceUiMapperProvider;

  /**
   * The analytics event mapper and analytics manager are separate providers, so the view model
   * receives both.
   */
  private final Provider<ActiveServiceStatusAnalyticsEventMapper> analyticsMapperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ActiveServiceStatusViewModel_Factory(Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider,
      Provider<GetActiveChargingServiceByIdUseCase> getActiveChargingServiceByIdUseCaseProvider,
      Provider<TerminateChargingServiceUseCase> terminateChargingServiceUseCaseProvider,
      Provider<ActiveServiceUiMapper> activeServiceUiMapperProvider,
      Provider<ActiveServiceStatusAnalyticsEventMapper> analyticsMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getDigitalServicesUseCaseProvider = getDigitalServicesUseCaseProvider;
    this.getActiveChargingServiceByIdUseCaseProvider = getActiveChargingServiceByIdUseCaseProvider;
    this.terminateChargingServiceUseCaseProvider = terminateChargingServiceUseCaseProvider;
    this.activeServiceUiMapperProvider = activeServiceUiMapperProvider;
    this.analyticsMapperProvider = analyticsMapperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ActiveServiceStatusViewModel get() {
    // Arguments are fetched left to right in the view model constructor's parameter order. If any
    // provider throws, the remaining providers are skipped and no view model is created. Adding a
    // dependency means updating the fields, the constructor, create, get and newInstance together.
    return newInstance(mainDispatcherProvider.get(), savedStateHandleProvider.get(), getDigitalServicesUseCaseProvider.get(), getActiveChargingServiceByIdUseCaseProvider.get(), terminateChargingServiceUseCaseProvider.get(), activeServiceUiMapperProvider.get(), analyticsMapperProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it takes the same eight providers in the
   * same order.
   */
  public static ActiveServiceStatusViewModel_Factory create(
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider,
      Provider<GetActiveChargingServiceByIdUseCase> getActiveChargingServiceByIdUseCaseProvider,
      Provider<TerminateChargingServiceUseCase> terminateChargingServiceUseCaseProvider,
      Provider<ActiveServiceUiMapper> activeServiceUiMapperProvider,
      Provider<ActiveServiceStatusAnalyticsEventMapper> analyticsMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ActiveServiceStatusViewModel_Factory(mainDispatcherProvider, savedStateHandleProvider, getDigitalServicesUseCaseProvider, getActiveChargingServiceByIdUseCaseProvider, terminateChargingServiceUseCaseProvider, activeServiceUiMapperProvider, analyticsMapperProvider, analyticsManagerProvider);
  }

  /**
   * Constructs the view model from already resolved values without touching any provider. The
   * parameter order must match the view model constructor exactly, since several of the types
   * could be mixed up if they were reordered.
   */
  public static ActiveServiceStatusViewModel newInstance(CoroutineDispatcher mainDispatcher,
      SavedStateHandle savedStateHandle, GetDigitalServicesUseCase getDigitalServicesUseCase,
      GetActiveChargingServiceByIdUseCase getActiveChargingServiceByIdUseCase,
      TerminateChargingServiceUseCase terminateChargingServiceUseCase,
      ActiveServiceUiMapper activeServiceUiMapper,
      ActiveServiceStatusAnalyticsEventMapper analyticsMapper, AnalyticsManager analyticsManager) {
    return new ActiveServiceStatusViewModel(mainDispatcher, savedStateHandle, getDigitalServicesUseCase, getActiveChargingServiceByIdUseCase, terminateChargingServiceUseCase, activeServiceUiMapper, analyticsMapper, analyticsManager);
  }
}

/*
 * Builds ParkingServiceActivationViewModel instances for Dagger from six providers: the
 * saved-state handle, the contracts, payment-methods and service-activation use cases, an
 * analytics event mapper and the analytics manager. The providers are stored at construction, and
 * nothing is resolved until get(). get() pulls one value from each provider and passes them to
 * newInstance, which calls the view model's constructor. create() returns a new factory on every
 * call, and newInstance can be used on its own to build the view model from values already in
 * hand.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.activation;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager;
import com.dorsafen.talrezo.parkingsdk.domain.contractcatalog.usecase.GetContractsUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.contractcatalog.usecase.GetPaymentMethodsUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.servicecatalog.usecase.ActivateDigitalServiceUseCase;
import com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper.ServiceActivationAnalyticsEventMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ParkingServiceActivationViewModel_Factory implements Factory<ParkingServiceActivationViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetContractsUseCase> getContractsUseCaseProvider;

  private final Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider;

  private final Provider<ActivateDigitalServiceUseCase> activateDigitalServiceUseCaseProvider;

  private final Provider<ServiceActivationAnalyticsEventMapper> analyticsMapperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Stores the providers without calling them, so building the factory starts no use case or
   * analytics work.
   */
  public ParkingServiceActivationViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetContractsUseCase> getContractsUseCaseProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<ActivateDigitalServiceUseCase> activateDigitalServiceUseCaseProvider,
      Provider<ServiceActivationAnalyticsEventMapper> analyticsMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getContractsUseCaseProvider = getContractsUseCaseProvider;
    this.getPaymentMethodsUseCaseProvider = getPaymentMethodsUseCaseProvider;
    this.activateDigitalServiceUseCaseProvider = activateDigitalServiceUseCaseProvider;
    this.analyticsMapperProvider = analyticsMapperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ParkingServiceActivationViewModel get() {
    // Each provider is read once per call, in constructor parameter order, so every get() yields a
    // new view model built from whatever the providers supply at that moment.
    return newInstance(savedStateHandleProvider.get(), getContractsUseCaseProvider.get(), getPaymentMethodsUseCaseProvider.get(), activateDigitalServiceUseCaseProvider.get(), analyticsMapperProvider.get(), analyticsManagerProvider.get());
  }

  public static ParkingServiceActivationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetContractsUseCase> getContractsUseCaseProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<ActivateDigitalServiceUseCase> activateDigitalServiceUseCaseProvider,
      Provider<ServiceActivationAnalyticsEventMapper> analyticsMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Nothing is cached, so each create() call wraps the given providers in a separate factory.
    return new ParkingServiceActivationViewModel_Factory(savedStateHandleProvider, getContractsUseCaseProvider, getPaymentMethodsUseCaseProvider, activateDigitalServiceUseCaseProvider, analyticsMapperProvider, analyticsManagerProvider);
  }

  /**
   * Argument order follows the view model constructor, and this is the only place here that calls
   * it, so a constructor change needs matching edits to newInstance, get() and the provider
   * fields.
   */
  public static ParkingServiceActivationViewModel newInstance(SavedStateHandle savedStateHandle,
      GetContractsUseCase getContractsUseCase, GetPaymentMethodsUseCase getPaymentMethodsUseCase,
      ActivateDigitalServiceUseCase activateDigitalServiceUseCase,
      ServiceActivationAnalyticsEventMapper analyticsMapper, AnalyticsManager analyticsManager) {
    return new ParkingServiceActivationViewModel(savedStateHandle, getContractsUseCase, getPaymentMethodsUseCase, activateDigitalServiceUseCase, analyticsMapper, analyticsManager);
  }
}

/*
 * Builds MaintenanceViewModel instances from a SavedStateHandle provider and a customer support
 * information use case provider. The constructor and create() only store the two providers. get()
 * resolves both and passes them to newInstance, which calls the view model constructor with the
 * handle first and the use case second.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.maintenance;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.multiservices.domain.customersupport.usecase.GetCustomerSupportInformationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MaintenanceViewModel_Factory implements Factory<MaintenanceViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetCustomerSupportInformationUseCase> getCustomerSupportInformationUseCaseProvider;

  public MaintenanceViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetCustomerSupportInformationUseCase> getCustomerSupportInformationUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getCustomerSupportInformationUseCaseProvider = getCustomerSupportInformationUseCaseProvider;
  }

  @Override
  public MaintenanceViewModel get() {
    // A new view model is built on every call and both providers are asked again each time, so the
    // factory itself holds no view model state.
    return newInstance(savedStateHandleProvider.get(), getCustomerSupportInformationUseCaseProvider.get());
  }

  public static MaintenanceViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetCustomerSupportInformationUseCase> getCustomerSupportInformationUseCaseProvider) {
    return new MaintenanceViewModel_Factory(savedStateHandleProvider, getCustomerSupportInformationUseCaseProvider);
  }

  public static MaintenanceViewModel newInstance(SavedStateHandle savedStateHandle,
      GetCustomerSupportInformationUseCase getCustomerSupportInformationUseCase) {
    return new MaintenanceViewModel(savedStateHandle, getCustomerSupportInformationUseCase);
  }
}

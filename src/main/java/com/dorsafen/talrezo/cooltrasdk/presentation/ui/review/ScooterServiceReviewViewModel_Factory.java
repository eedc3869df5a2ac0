/*
 * Creates ScooterServiceReviewViewModel for Dagger from four providers: a coroutine dispatcher, a
 * SavedStateHandle and two use cases. Each get() resolves all four and hands them to newInstance,
 * which calls the view model constructor, while create() builds the factory itself. The arguments
 * keep one fixed order everywhere, with the dispatcher first, matching the constructor.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.review;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.cooltrasdk.domain.link.usecase.GetScooterHistoryUseCase;
import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.usecase.GetDigitalServicesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ScooterServiceReviewViewModel_Factory implements Factory<ScooterServiceReviewViewModel> {
  /**
   * The dispatcher comes through injection, so the binding chosen elsewhere, not this class,
   * decides which CoroutineDispatcher the view model receives.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider;

  private final Provider<GetScooterHistoryUseCase> getScooterHistoryUseCaseProvider;

  public ScooterServiceReviewViewModel_Factory(
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider,
      Provider<GetScooterHistoryUseCase> getScooterHistoryUseCaseProvider) {
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getDigitalServicesUseCaseProvider = getDigitalServicesUseCaseProvider;
    this.getScooterHistoryUseCaseProvider = getScooterHistoryUseCaseProvider;
  }

  @Override
  public ScooterServiceReviewViewModel get() {
    // Nothing is cached, so every call resolves all four providers in argument order and yields a
    // new view model. If any provider throws, construction stops.
    return newInstance(mainDispatcherProvider.get(), savedStateHandleProvider.get(), getDigitalServicesUseCaseProvider.get(), getScooterHistoryUseCaseProvider.get());
  }

  public static ScooterServiceReviewViewModel_Factory create(
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider,
      Provider<GetScooterHistoryUseCase> getScooterHistoryUseCaseProvider) {
    return new ScooterServiceReviewViewModel_Factory(mainDispatcherProvider, savedStateHandleProvider, getDigitalServicesUseCaseProvider, getScooterHistoryUseCaseProvider);
  }

  /**
   * Builds the view model directly from resolved values and bypasses the providers.
   */
  public static ScooterServiceReviewViewModel newInstance(CoroutineDispatcher mainDispatcher,
      SavedStateHandle savedStateHandle,
      GetDigitalServicesUseCase getDigitalServicesUseCase,
      GetScooterHistoryUseCase getScooterHistoryUseCase) {
    return new ScooterServiceReviewViewModel(mainDispatcher, savedStateHandle, getDigitalServicesUseCase, getScooterHistoryUseCase);
  }
}

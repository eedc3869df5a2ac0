/*
 * Builds OnboardingViewModel instances for Dagger. The constructor stores seven providers. Each
 * get() pulls one value from every provider and passes them to newInstance, which calls the view
 * model constructor. create() is the static way to wire the providers in. newInstance lets a
 * caller that already holds the seven dependencies skip the providers. The argument order is the
 * same in the constructor, create, get and newInstance, and it must match the OnboardingViewModel
 * constructor.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.usecase.ActivateServiceUseCase;
import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.usecase.GetAccountSummaryUseCase;
import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.usecase.GetContractsUseCase;
import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.usecase.GetPaymentMethodsUseCase;
import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.usecase.GetPrimaryProfileUseCase;
import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.usecase.UploadPhotoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  /**
   * Providers are kept instead of resolved values so that each get() resolves them again. Whether
   * that yields a fresh object or a shared one depends on how each dependency is bound elsewhere.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetAccountSummaryUseCase> getAccountSummaryUseCaseProvider;

  private final Provider<GetPrimaryProfileUseCase> getPrimaryProfileUseCaseProvider;

  private final Provider<GetContractsUseCase> getContractsUseCaseProvider;

  private final Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider;

  private final Provider<UploadPhotoUseCase> uploadPhotoUseCaseProvider;

  private final Provider<ActivateServiceUseCase> activateServiceUseCaseProvider;

  public OnboardingViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetAccountSummaryUseCase> getAccountSummaryUseCaseProvider,
      Provider<GetPrimaryProfileUseCase> getPrimaryProfileUseCaseProvider,
      Provider<GetContractsUseCase> getContractsUseCaseProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<UploadPhotoUseCase> uploadPhotoUseCaseProvider,
      Provider<ActivateServiceUseCase> activateServiceUseCaseProvider) {
    // Fields are assigned in parameter order with no null checks, so a null provider only fails
    // later, when get() dereferences it.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getAccountSummaryUseCaseProvider = getAccountSummaryUseCaseProvider;
    this.getPrimaryProfileUseCaseProvider = getPrimaryProfileUseCaseProvider;
    this.getContractsUseCaseProvider = getContractsUseCaseProvider;
    this.getPaymentMethodsUseCaseProvider = getPaymentMethodsUseCaseProvider;
    this.uploadPhotoUseCaseProvider = uploadPhotoUseCaseProvider;
    this.activateServiceUseCaseProvider = activateServiceUseCaseProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // Each provider's get() runs once per call, in argument order, so a provider that throws stops
    // construction before any view model exists. Nothing is cached here, so two calls produce two
    // separate view models.
    return newInstance(savedStateHandleProvider.get(), getAccountSummaryUseCaseProvider.get(), getPrimaryProfileUseCaseProvider.get(), getContractsUseCaseProvider.get(), getPaymentMethodsUseCaseProvider.get(), uploadPhotoUseCaseProvider.get(), activateServiceUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor that adds no extra logic.
   */
  public static OnboardingViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetAccountSummaryUseCase> getAccountSummaryUseCaseProvider,
      Provider<GetPrimaryProfileUseCase> getPrimaryProfileUseCaseProvider,
      Provider<GetContractsUseCase> getContractsUseCaseProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<UploadPhotoUseCase> uploadPhotoUseCaseProvider,
      Provider<ActivateServiceUseCase> activateServiceUseCaseProvider) {
    return new OnboardingViewModel_Factory(savedStateHandleProvider, getAccountSummaryUseCaseProvider, getPrimaryProfileUseCaseProvider, getContractsUseCaseProvider, getPaymentMethodsUseCaseProvider, uploadPhotoUseCaseProvider, activateServiceUseCaseProvider);
  }

  /**
   * Calls the constructor directly with dependencies that are already resolved, without touching
   * any provider, so the view model can be built from plain objects.
   */
  public static OnboardingViewModel newInstance(SavedStateHandle savedStateHandle,
      GetAccountSummaryUseCase getAccountSummaryUseCase,
      GetPrimaryProfileUseCase getPrimaryProfileUseCase,
      GetContractsUseCase getContractsUseCase,
      GetPaymentMethodsUseCase getPaymentMethodsUseCase,
      UploadPhotoUseCase uploadPhotoUseCase, ActivateServiceUseCase activateServiceUseCase) {
    return new OnboardingViewModel(savedStateHandle, getAccountSummaryUseCase, getPrimaryProfileUseCase, getContractsUseCase, getPaymentMethodsUseCase, uploadPhotoUseCase, activateServiceUseCase);
  }
}

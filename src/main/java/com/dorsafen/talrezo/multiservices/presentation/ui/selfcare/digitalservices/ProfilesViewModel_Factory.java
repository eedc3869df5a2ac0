/*
 * Builds ProfilesViewModel instances for the dependency graph. It keeps one Provider for each
 * constructor argument, and on every get it asks each provider in this order: saved state, account
 * profiles summary use case, user type use case. It then passes the three values to the view model
 * constructor. The static create builds the factory from providers, while newInstance builds the
 * view model from values already in hand.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetAccountProfilesSummaryUseCase;
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetUserTypeUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfilesViewModel_Factory implements Factory<ProfilesViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetAccountProfilesSummaryUseCase> getAccountProfilesSummaryUseCaseProvider;

  private final Provider<GetUserTypeUseCase> getUserTypeUseCaseProvider;

  public ProfilesViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetAccountProfilesSummaryUseCase> getAccountProfilesSummaryUseCaseProvider,
      Provider<GetUserTypeUseCase> getUserTypeUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getAccountProfilesSummaryUseCaseProvider = getAccountProfilesSummaryUseCaseProvider;
    this.getUserTypeUseCaseProvider = getUserTypeUseCaseProvider;
  }

  @Override
  public ProfilesViewModel get() {
    // The providers are asked again on every call, so sharing of the two use cases between view
    // models depends on each provider's own scope.
    return newInstance(savedStateHandleProvider.get(), getAccountProfilesSummaryUseCaseProvider.get(), getUserTypeUseCaseProvider.get());
  }

  public static ProfilesViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetAccountProfilesSummaryUseCase> getAccountProfilesSummaryUseCaseProvider,
      Provider<GetUserTypeUseCase> getUserTypeUseCaseProvider) {
    return new ProfilesViewModel_Factory(savedStateHandleProvider, getAccountProfilesSummaryUseCaseProvider, getUserTypeUseCaseProvider);
  }

  /**
   * Bypasses the providers; the argument order must match the ProfilesViewModel constructor.
   */
  public static ProfilesViewModel newInstance(SavedStateHandle savedStateHandle,
      GetAccountProfilesSummaryUseCase getAccountProfilesSummaryUseCase,
      GetUserTypeUseCase getUserTypeUseCase) {
    return new ProfilesViewModel(savedStateHandle, getAccountProfilesSummaryUseCase, getUserTypeUseCase);
  }
}

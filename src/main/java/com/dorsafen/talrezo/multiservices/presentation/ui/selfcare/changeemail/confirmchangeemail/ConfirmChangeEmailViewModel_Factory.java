/*
 * Builds ConfirmChangeEmailViewModel instances for Dagger from Providers of a SavedStateHandle,
 * the confirm-email use case and the logout use case. create only stores the providers. get()
 * reads each one once per call and passes the results to newInstance in constructor order, so
 * every call builds a new view model.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changeemail.confirmchangeemail;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.multiservices.domain.accessmanagement.usecase.ConfirmEmailUseCase;
import com.dorsafen.talrezo.multiservices.domain.authentication.usecase.LogoutUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfirmChangeEmailViewModel_Factory implements Factory<ConfirmChangeEmailViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ConfirmEmailUseCase> confirmEmailUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public ConfirmChangeEmailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConfirmEmailUseCase> confirmEmailUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.confirmEmailUseCaseProvider = confirmEmailUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public ConfirmChangeEmailViewModel get() {
    // The SavedStateHandle comes from its provider like any other dependency, so the view model
    // gets whatever handle that provider supplies at the moment of this call.
    return newInstance(savedStateHandleProvider.get(), confirmEmailUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  public static ConfirmChangeEmailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConfirmEmailUseCase> confirmEmailUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new ConfirmChangeEmailViewModel_Factory(savedStateHandleProvider, confirmEmailUseCaseProvider, logoutUseCaseProvider);
  }

  public static ConfirmChangeEmailViewModel newInstance(SavedStateHandle savedStateHandle,
      ConfirmEmailUseCase confirmEmailUseCase, LogoutUseCase logoutUseCase) {
    // Builds the view model directly without providers; argument order must follow the
    // ConfirmChangeEmailViewModel constructor.
    return new ConfirmChangeEmailViewModel(savedStateHandle, confirmEmailUseCase, logoutUseCase);
  }
}

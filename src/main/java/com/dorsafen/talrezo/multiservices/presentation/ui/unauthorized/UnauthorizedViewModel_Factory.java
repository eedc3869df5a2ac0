/*
 * Builds UnauthorizedViewModel instances for Dagger. The factory holds two providers, and each
 * get() call takes a SavedStateHandle and a LogoutUseCase from them and passes both to
 * newInstance, which calls the view model's constructor.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.unauthorized;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.multiservices.domain.authentication.usecase.LogoutUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UnauthorizedViewModel_Factory implements Factory<UnauthorizedViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public UnauthorizedViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public UnauthorizedViewModel get() {
    // The providers are read on every call rather than at construction, so each new view model
    // receives whatever the providers return at that moment, and nothing is cached here.
    return newInstance(savedStateHandleProvider.get(), logoutUseCaseProvider.get());
  }

  public static UnauthorizedViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new UnauthorizedViewModel_Factory(savedStateHandleProvider, logoutUseCaseProvider);
  }

  public static UnauthorizedViewModel newInstance(SavedStateHandle savedStateHandle,
      LogoutUseCase logoutUseCase) {
    return new UnauthorizedViewModel(savedStateHandle, logoutUseCase);
  }
}

/*
 * Builds WebViewModel instances for Dagger from providers of a SavedStateHandle and a client token
 * use case. create stores both providers. get asks each for a value in constructor order and
 * passes them to newInstance, which calls the constructor directly.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.web;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.multiservices.domain.authentication.usecase.GetClientTokenUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WebViewModel_Factory implements Factory<WebViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetClientTokenUseCase> getClientTokenUseCaseProvider;

  public WebViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetClientTokenUseCase> getClientTokenUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getClientTokenUseCaseProvider = getClientTokenUseCaseProvider;
  }

  @Override
  public WebViewModel get() {
    // Both providers are read on every call, so each view model receives whatever SavedStateHandle
    // and use case the providers supply at that moment; the argument order follows the
    // constructor's parameter order.
    return newInstance(savedStateHandleProvider.get(), getClientTokenUseCaseProvider.get());
  }

  public static WebViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetClientTokenUseCase> getClientTokenUseCaseProvider) {
    return new WebViewModel_Factory(savedStateHandleProvider, getClientTokenUseCaseProvider);
  }

  public static WebViewModel newInstance(SavedStateHandle savedStateHandle,
      GetClientTokenUseCase getClientTokenUseCase) {
    return new WebViewModel(savedStateHandle, getClientTokenUseCase);
  }
}

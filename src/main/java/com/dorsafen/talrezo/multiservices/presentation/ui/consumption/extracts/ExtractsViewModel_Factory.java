/*
 * Creates ExtractsViewModel instances for Dagger from a single statements use case provider.
 * create wraps the provider, and get fetches the use case on each call and passes it to
 * newInstance, which invokes the constructor.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.extracts;

import com.dorsafen.talrezo.multiservices.domain.consumption.usecase.GetStatementsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ExtractsViewModel_Factory implements Factory<ExtractsViewModel> {
  private final Provider<GetStatementsUseCase> getStatementsUseCaseProvider;

  public ExtractsViewModel_Factory(Provider<GetStatementsUseCase> getStatementsUseCaseProvider) {
    this.getStatementsUseCaseProvider = getStatementsUseCaseProvider;
  }

  @Override
  public ExtractsViewModel get() {
    // The provider is queried on every call, so each view model gets whatever instance that
    // provider yields at that time.
    return newInstance(getStatementsUseCaseProvider.get());
  }

  public static ExtractsViewModel_Factory create(
      Provider<GetStatementsUseCase> getStatementsUseCaseProvider) {
    return new ExtractsViewModel_Factory(getStatementsUseCaseProvider);
  }

  public static ExtractsViewModel newInstance(GetStatementsUseCase getStatementsUseCase) {
    return new ExtractsViewModel(getStatementsUseCase);
  }
}

/*
 * Builds ReActivateServiceViewModel objects from a provider of the reactivation use case and a
 * provider of ErrorUiMapper. get pulls one value from each provider and passes them to
 * newInstance, which calls the constructor. create is a static wrapper around the constructor.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.reactivate;

import com.dorsafen.talrezo.multiservices.domain.servicemanagement.usecase.ReactivateDigitalServiceUseCase;
import com.dorsafen.talrezo.multiservices.presentation.ui.mapper.ErrorUiMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReActivateServiceViewModel_Factory implements Factory<ReActivateServiceViewModel> {
  private final Provider<ReactivateDigitalServiceUseCase> reactivateDigitalServiceUseCaseProvider;

  private final Provider<ErrorUiMapper> errorUiMapperProvider;

  public ReActivateServiceViewModel_Factory(
      Provider<ReactivateDigitalServiceUseCase> reactivateDigitalServiceUseCaseProvider,
      Provider<ErrorUiMapper> errorUiMapperProvider) {
    this.reactivateDigitalServiceUseCaseProvider = reactivateDigitalServiceUseCaseProvider;
    this.errorUiMapperProvider = errorUiMapperProvider;
  }

  @Override
  public ReActivateServiceViewModel get() {
    // Every call yields a new view model with one lookup per provider, the use case first and the
    // mapper second.
    return newInstance(reactivateDigitalServiceUseCaseProvider.get(), errorUiMapperProvider.get());
  }

  public static ReActivateServiceViewModel_Factory create(
      Provider<ReactivateDigitalServiceUseCase> reactivateDigitalServiceUseCaseProvider,
      Provider<ErrorUiMapper> errorUiMapperProvider) {
    return new ReActivateServiceViewModel_Factory(reactivateDigitalServiceUseCaseProvider, errorUiMapperProvider);
  }

  /**
   * Builds the view model straight from the given instances and skips the providers.
   */
  public static ReActivateServiceViewModel newInstance(
      ReactivateDigitalServiceUseCase reactivateDigitalServiceUseCase, ErrorUiMapper errorUiMapper) {
    return new ReActivateServiceViewModel(reactivateDigitalServiceUseCase, errorUiMapper);
  }
}

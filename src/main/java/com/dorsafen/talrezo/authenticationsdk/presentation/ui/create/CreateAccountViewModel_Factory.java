/*
 * Dagger factory that assembles a CreateAccountViewModel from two validation use cases, a
 * Portuguese NIF validator and a client-for-registration check. The factory keeps only Providers;
 * the use cases are fetched each time get runs and handed to newInstance, which calls the view
 * model constructor directly.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.create;

import com.dorsafen.commons.core.domain.validators.ValidatePortugueseNifUseCase;
import com.dorsafen.talrezo.authenticationsdk.domain.registration.usecase.ValidateClientForRegistrationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateAccountViewModel_Factory implements Factory<CreateAccountViewModel> {
  private final Provider<ValidatePortugueseNifUseCase> validatePortugueseNifUseCaseProvider;

  private final Provider<ValidateClientForRegistrationUseCase> validateClientForRegistrationUseCaseProvider;

  public CreateAccountViewModel_Factory(
      Provider<ValidatePortugueseNifUseCase> validatePortugueseNifUseCaseProvider,
      Provider<ValidateClientForRegistrationUseCase> validateClientForRegistrationUseCaseProvider) {
    this.validatePortugueseNifUseCaseProvider = validatePortugueseNifUseCaseProvider;
    this.validateClientForRegistrationUseCaseProvider = validateClientForRegistrationUseCaseProvider;
  }

  @Override
  public CreateAccountViewModel get() {
    // Arguments go in the constructor's parameter order, NIF validator first; since the two types
    // differ, reordering the constructor without changing this call fails to compile instead of
    // swapping them silently.
    return newInstance(validatePortugueseNifUseCaseProvider.get(), validateClientForRegistrationUseCaseProvider.get());
  }

  public static CreateAccountViewModel_Factory create(
      Provider<ValidatePortugueseNifUseCase> validatePortugueseNifUseCaseProvider,
      Provider<ValidateClientForRegistrationUseCase> validateClientForRegistrationUseCaseProvider) {
    return new CreateAccountViewModel_Factory(validatePortugueseNifUseCaseProvider, validateClientForRegistrationUseCaseProvider);
  }

  /**
   * Static, so callers already holding the two use cases can build the view model without any
   * Provider.
   */
  public static CreateAccountViewModel newInstance(
      ValidatePortugueseNifUseCase validatePortugueseNifUseCase,
      ValidateClientForRegistrationUseCase validateClientForRegistrationUseCase) {
    return new CreateAccountViewModel(validatePortugueseNifUseCase, validateClientForRegistrationUseCase);
  }
}

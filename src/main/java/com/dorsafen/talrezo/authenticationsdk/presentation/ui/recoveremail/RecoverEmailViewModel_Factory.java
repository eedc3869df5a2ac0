/*
 * Builds RecoverEmailViewModel instances for dependency injection from four stored Providers, one
 * for each constructor argument. Each get() asks every provider for a value and passes the four
 * values, in constructor order, to newInstance, which does the construction. create() is a static
 * way to wrap the same four providers in a factory. Because only providers are stored, no use case
 * is resolved until a view model is actually requested.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoveremail;

import com.dorsafen.commons.core.domain.validators.ValidatePortugueseNifUseCase;
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase.AnonymousLoginUseCase;
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase.GetSessionUseCase;
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.usecase.RecoverEmailUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecoverEmailViewModel_Factory implements Factory<RecoverEmailViewModel> {
  /**
   * Providers rather than values are kept, so each dependency is looked up only when get() runs.
   */
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<RecoverEmailUseCase> recoverEmailUseCaseProvider;

  private final Provider<AnonymousLoginUseCase> anonymousLoginUseCaseProvider;

  private final Provider<ValidatePortugueseNifUseCase> validatePortugueseNifUseCaseProvider;

  public RecoverEmailViewModel_Factory(Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<RecoverEmailUseCase> recoverEmailUseCaseProvider,
      Provider<AnonymousLoginUseCase> anonymousLoginUseCaseProvider,
      Provider<ValidatePortugueseNifUseCase> validatePortugueseNifUseCaseProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.recoverEmailUseCaseProvider = recoverEmailUseCaseProvider;
    this.anonymousLoginUseCaseProvider = anonymousLoginUseCaseProvider;
    this.validatePortugueseNifUseCaseProvider = validatePortugueseNifUseCaseProvider;
  }

  @Override
  public RecoverEmailViewModel get() {
    // Each provider is asked once for each view model built, and the values must line up with the
    // RecoverEmailViewModel constructor's parameter order.
    return newInstance(getSessionUseCaseProvider.get(), recoverEmailUseCaseProvider.get(), anonymousLoginUseCaseProvider.get(), validatePortugueseNifUseCaseProvider.get());
  }

  /**
   * Gives the same result as calling the public constructor with the same four providers.
   */
  public static RecoverEmailViewModel_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<RecoverEmailUseCase> recoverEmailUseCaseProvider,
      Provider<AnonymousLoginUseCase> anonymousLoginUseCaseProvider,
      Provider<ValidatePortugueseNifUseCase> validatePortugueseNifUseCaseProvider) {
    return new RecoverEmailViewModel_Factory(getSessionUseCaseProvider, recoverEmailUseCaseProvider, anonymousLoginUseCaseProvider, validatePortugueseNifUseCaseProvider);
  }

  /**
   * Code that already holds the four use cases can build the view model here directly, without
   * going through providers.
   */
  public static RecoverEmailViewModel newInstance(GetSessionUseCase getSessionUseCase,
      RecoverEmailUseCase recoverEmailUseCase, AnonymousLoginUseCase anonymousLoginUseCase,
      ValidatePortugueseNifUseCase validatePortugueseNifUseCase) {
    return new RecoverEmailViewModel(getSessionUseCase, recoverEmailUseCase, anonymousLoginUseCase, validatePortugueseNifUseCase);
  }
}

/*
 * Builds RecoverPasswordViewModel instances for dependency injection from six stored Providers,
 * one for each constructor argument: the SavedStateHandle first, then five use cases. Each get()
 * asks every provider for a value and passes the six values, in constructor order, to newInstance,
 * which does the construction. create() is a static way to wrap the same six providers in a
 * factory. Because only providers are stored, no dependency is resolved until a view model is
 * actually requested.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoverpassword;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase.AnonymousLoginUseCase;
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase.GetSessionUseCase;
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase.LogoutUseCase;
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.usecase.ConfirmPasswordUseCase;
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.usecase.ResetPasswordUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecoverPasswordViewModel_Factory implements Factory<RecoverPasswordViewModel> {
  /**
   * The SavedStateHandle is held as a provider like the use cases, so the handle is looked up at
   * get() time for the view model being built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider;

  private final Provider<ConfirmPasswordUseCase> confirmPasswordUseCaseProvider;

  private final Provider<AnonymousLoginUseCase> anonymousLoginUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public RecoverPasswordViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider,
      Provider<ConfirmPasswordUseCase> confirmPasswordUseCaseProvider,
      Provider<AnonymousLoginUseCase> anonymousLoginUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.resetPasswordUseCaseProvider = resetPasswordUseCaseProvider;
    this.confirmPasswordUseCaseProvider = confirmPasswordUseCaseProvider;
    this.anonymousLoginUseCaseProvider = anonymousLoginUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public RecoverPasswordViewModel get() {
    // Arguments go in the exact order of the RecoverPasswordViewModel constructor. Adding or
    // removing a dependency there needs matching changes to the fields, the constructor, create()
    // and newInstance() here.
    return newInstance(savedStateHandleProvider.get(), getSessionUseCaseProvider.get(), resetPasswordUseCaseProvider.get(), confirmPasswordUseCaseProvider.get(), anonymousLoginUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  /**
   * Gives the same result as calling the public constructor with the same six providers.
   */
  public static RecoverPasswordViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider,
      Provider<ConfirmPasswordUseCase> confirmPasswordUseCaseProvider,
      Provider<AnonymousLoginUseCase> anonymousLoginUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new RecoverPasswordViewModel_Factory(savedStateHandleProvider, getSessionUseCaseProvider, resetPasswordUseCaseProvider, confirmPasswordUseCaseProvider, anonymousLoginUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * Code that already holds the SavedStateHandle and all five use cases can build the view model
   * here directly, without going through providers.
   */
  public static RecoverPasswordViewModel newInstance(SavedStateHandle savedStateHandle,
      GetSessionUseCase getSessionUseCase, ResetPasswordUseCase resetPasswordUseCase,
      ConfirmPasswordUseCase confirmPasswordUseCase, AnonymousLoginUseCase anonymousLoginUseCase,
      LogoutUseCase logoutUseCase) {
    return new RecoverPasswordViewModel(savedStateHandle, getSessionUseCase, resetPasswordUseCase, confirmPasswordUseCase, anonymousLoginUseCase, logoutUseCase);
  }
}

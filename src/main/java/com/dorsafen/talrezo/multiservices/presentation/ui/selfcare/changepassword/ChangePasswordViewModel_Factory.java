/*
 * Builds ChangePasswordViewModel instances for Dagger from Providers of the update-password and
 * logout use cases. create only keeps the providers. Each get() reads both once and passes them to
 * newInstance, producing a new view model per call.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changepassword;

import com.dorsafen.talrezo.multiservices.domain.accessmanagement.usecase.UpdatePasswordUseCase;
import com.dorsafen.talrezo.multiservices.domain.authentication.usecase.LogoutUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<UpdatePasswordUseCase> updatePasswordUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public ChangePasswordViewModel_Factory(
      Provider<UpdatePasswordUseCase> updatePasswordUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.updatePasswordUseCaseProvider = updatePasswordUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Provider order matters here: the update-password value must come first to match the
    // constructor.
    return newInstance(updatePasswordUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<UpdatePasswordUseCase> updatePasswordUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new ChangePasswordViewModel_Factory(updatePasswordUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * Builds the view model directly without providers, for use when both use cases are already at
   * hand.
   */
  public static ChangePasswordViewModel newInstance(UpdatePasswordUseCase updatePasswordUseCase,
      LogoutUseCase logoutUseCase) {
    return new ChangePasswordViewModel(updatePasswordUseCase, logoutUseCase);
  }
}

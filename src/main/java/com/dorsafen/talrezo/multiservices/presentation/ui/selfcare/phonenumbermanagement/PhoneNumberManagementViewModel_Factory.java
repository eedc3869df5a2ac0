/*
 * Builds PhoneNumberManagementViewModel instances for Dagger from three stored providers: saved
 * state, a phone-number fetch use case and an account update use case. The constructor and
 * create() only store the providers. get() resolves all three on each call and passes them to
 * newInstance, which makes the plain constructor call.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.phonenumbermanagement;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase.GetPhoneNumbersUseCase;
import com.dorsafen.talrezo.multiservices.domain.account.usecase.UpdateAccountUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PhoneNumberManagementViewModel_Factory implements Factory<PhoneNumberManagementViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetPhoneNumbersUseCase> getPhoneNumbersUseCaseProvider;

  private final Provider<UpdateAccountUseCase> updateAccountUseCaseProvider;

  public PhoneNumberManagementViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPhoneNumbersUseCase> getPhoneNumbersUseCaseProvider,
      Provider<UpdateAccountUseCase> updateAccountUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getPhoneNumbersUseCaseProvider = getPhoneNumbersUseCaseProvider;
    this.updateAccountUseCaseProvider = updateAccountUseCaseProvider;
  }

  /**
   * Queries the providers in the constructor's parameter order (saved state, phone-number use
   * case, update use case), so every call yields a new view model. Sharing of the dependencies
   * depends on the providers.
   */
  @Override
  public PhoneNumberManagementViewModel get() {
    return newInstance(savedStateHandleProvider.get(), getPhoneNumbersUseCaseProvider.get(), updateAccountUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor: it wraps the providers without resolving or checking
   * them.
   */
  public static PhoneNumberManagementViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPhoneNumbersUseCase> getPhoneNumbersUseCaseProvider,
      Provider<UpdateAccountUseCase> updateAccountUseCaseProvider) {
    return new PhoneNumberManagementViewModel_Factory(savedStateHandleProvider, getPhoneNumbersUseCaseProvider, updateAccountUseCaseProvider);
  }

  public static PhoneNumberManagementViewModel newInstance(SavedStateHandle savedStateHandle,
      GetPhoneNumbersUseCase getPhoneNumbersUseCase, UpdateAccountUseCase updateAccountUseCase) {
    return new PhoneNumberManagementViewModel(savedStateHandle, getPhoneNumbersUseCase, updateAccountUseCase);
  }
}

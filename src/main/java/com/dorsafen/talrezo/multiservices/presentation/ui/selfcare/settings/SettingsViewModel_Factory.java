/*
 * Builds SettingsViewModel instances for dependency injection. Each get() call pulls one
 * GetAccountSummaryUseCase and one GetPhoneNumbersUseCase from the two stored providers and passes
 * them to the view model constructor. create() and newInstance() let other injection code build
 * the factory or the view model without calling the constructor directly.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.settings;

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase.GetPhoneNumbersUseCase;
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetAccountSummaryUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<GetAccountSummaryUseCase> getAccountSummaryUseCaseProvider;

  private final Provider<GetPhoneNumbersUseCase> getPhoneNumbersUseCaseProvider;

  public SettingsViewModel_Factory(
      Provider<GetAccountSummaryUseCase> getAccountSummaryUseCaseProvider,
      Provider<GetPhoneNumbersUseCase> getPhoneNumbersUseCaseProvider) {
    this.getAccountSummaryUseCaseProvider = getAccountSummaryUseCaseProvider;
    this.getPhoneNumbersUseCaseProvider = getPhoneNumbersUseCaseProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Both providers are asked again on every call, so a new view model is returned each time.
    // Whether the use cases are shared or fresh depends on how the providers are scoped.
    return newInstance(getAccountSummaryUseCaseProvider.get(), getPhoneNumbersUseCaseProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<GetAccountSummaryUseCase> getAccountSummaryUseCaseProvider,
      Provider<GetPhoneNumbersUseCase> getPhoneNumbersUseCaseProvider) {
    return new SettingsViewModel_Factory(getAccountSummaryUseCaseProvider, getPhoneNumbersUseCaseProvider);
  }

  /**
   * Argument order must match the SettingsViewModel constructor: account summary first, phone
   * numbers second.
   */
  public static SettingsViewModel newInstance(GetAccountSummaryUseCase getAccountSummaryUseCase,
      GetPhoneNumbersUseCase getPhoneNumbersUseCase) {
    return new SettingsViewModel(getAccountSummaryUseCase, getPhoneNumbersUseCase);
  }
}

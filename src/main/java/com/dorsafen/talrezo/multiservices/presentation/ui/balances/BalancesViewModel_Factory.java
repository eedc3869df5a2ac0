/*
 * Builds BalancesViewModel for Dagger from three dependencies: a SavedStateHandle, a
 * GetBalanceMovementsUseCase and a DateTimeFormatter. create() stores one provider per dependency,
 * and get() resolves all three and passes them to newInstance, which calls the constructor
 * directly. Nothing is cached, so each get() yields a new view model with freshly resolved
 * arguments.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.balances;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;
import com.dorsafen.talrezo.multiservices.domain.balances.usecase.GetBalanceMovementsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BalancesViewModel_Factory implements Factory<BalancesViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetBalanceMovementsUseCase> getBalanceMovementsUseCaseProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  public BalancesViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetBalanceMovementsUseCase> getBalanceMovementsUseCaseProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getBalanceMovementsUseCaseProvider = getBalanceMovementsUseCaseProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public BalancesViewModel get() {
    // The argument order must mirror the BalancesViewModel constructor's parameter order, and each
    // provider is queried exactly once per call.
    return newInstance(savedStateHandleProvider.get(), getBalanceMovementsUseCaseProvider.get(), dateTimeFormatterProvider.get());
  }

  public static BalancesViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetBalanceMovementsUseCase> getBalanceMovementsUseCaseProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new BalancesViewModel_Factory(savedStateHandleProvider, getBalanceMovementsUseCaseProvider, dateTimeFormatterProvider);
  }

  /**
   * Static so that a caller already holding the three dependencies can build the view model
   * without any providers.
   */
  public static BalancesViewModel newInstance(SavedStateHandle savedStateHandle,
      GetBalanceMovementsUseCase getBalanceMovementsUseCase, DateTimeFormatter dateTimeFormatter) {
    return new BalancesViewModel(savedStateHandle, getBalanceMovementsUseCase, dateTimeFormatter);
  }
}

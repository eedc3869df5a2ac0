/*
 * Builds EditContractViewModel instances for the dependency graph. It keeps one Provider for each
 * constructor argument, and on every get it asks each provider for a value and hands them to the
 * view model constructor in this order: saved state, contracts reader, contracts updater. The
 * static create builds the factory from providers, while newInstance builds the view model
 * straight from values already in hand.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.contracts;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.multiservices.domain.contractcatalog.usecase.GetContractsUseCase;
import com.dorsafen.talrezo.multiservices.domain.contractcatalog.usecase.UpdateContractsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EditContractViewModel_Factory implements Factory<EditContractViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetContractsUseCase> getContractsUseCaseProvider;

  private final Provider<UpdateContractsUseCase> updateContractsUseCaseProvider;

  public EditContractViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetContractsUseCase> getContractsUseCaseProvider,
      Provider<UpdateContractsUseCase> updateContractsUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getContractsUseCaseProvider = getContractsUseCaseProvider;
    this.updateContractsUseCaseProvider = updateContractsUseCaseProvider;
  }

  @Override
  public EditContractViewModel get() {
    // Every call asks all three providers again, so whether two view models share a use case
    // depends on how each provider is scoped, not on this factory.
    return newInstance(savedStateHandleProvider.get(), getContractsUseCaseProvider.get(), updateContractsUseCaseProvider.get());
  }

  public static EditContractViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetContractsUseCase> getContractsUseCaseProvider,
      Provider<UpdateContractsUseCase> updateContractsUseCaseProvider) {
    return new EditContractViewModel_Factory(savedStateHandleProvider, getContractsUseCaseProvider, updateContractsUseCaseProvider);
  }

  /**
   * Bypasses the providers, which lets callers that already hold the values build the view model
   * without this factory instance.
   */
  public static EditContractViewModel newInstance(SavedStateHandle savedStateHandle,
      GetContractsUseCase getContractsUseCase, UpdateContractsUseCase updateContractsUseCase) {
    return new EditContractViewModel(savedStateHandle, getContractsUseCase, updateContractsUseCase);
  }
}

/*
 * Builds ContractConsentViewModel instances for the Dagger graph from a SavedStateHandle provider.
 * create wraps the provider, and each get() reads it and passes the handle to newInstance, which
 * calls the constructor.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consents.contract;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContractConsentViewModel_Factory implements Factory<ContractConsentViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ContractConsentViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ContractConsentViewModel get() {
    // A new view model is made on every call, using whatever handle the provider returns at that
    // moment.
    return newInstance(savedStateHandleProvider.get());
  }

  public static ContractConsentViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ContractConsentViewModel_Factory(savedStateHandleProvider);
  }

  public static ContractConsentViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new ContractConsentViewModel(savedStateHandle);
  }
}

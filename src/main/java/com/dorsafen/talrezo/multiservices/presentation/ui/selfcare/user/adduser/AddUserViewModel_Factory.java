/*
 * Builds AddUserViewModel instances for dependency injection from a single SavedStateHandle
 * provider. The provider is stored at construction and resolved on each get(). create() and
 * newInstance() expose the same two steps as static calls.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.adduser;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddUserViewModel_Factory implements Factory<AddUserViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AddUserViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AddUserViewModel get() {
    // Asks the provider for a handle on every call and always returns a new view model.
    return newInstance(savedStateHandleProvider.get());
  }

  public static AddUserViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AddUserViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Skips providers and builds the view model from a handle the caller has already resolved.
   */
  public static AddUserViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new AddUserViewModel(savedStateHandle);
  }
}

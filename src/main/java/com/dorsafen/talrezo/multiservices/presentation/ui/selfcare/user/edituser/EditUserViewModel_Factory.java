/*
 * Builds EditUserViewModel instances for dependency injection from a single SavedStateHandle
 * provider. The provider is stored at construction and resolved on each get(). create() and
 * newInstance() expose the same two steps as static calls.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.edituser;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EditUserViewModel_Factory implements Factory<EditUserViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public EditUserViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public EditUserViewModel get() {
    // Asks the provider for a handle on every call and always returns a new view model.
    return newInstance(savedStateHandleProvider.get());
  }

  public static EditUserViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new EditUserViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Skips providers and builds the view model from a handle the caller has already resolved.
   */
  public static EditUserViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new EditUserViewModel(savedStateHandle);
  }
}

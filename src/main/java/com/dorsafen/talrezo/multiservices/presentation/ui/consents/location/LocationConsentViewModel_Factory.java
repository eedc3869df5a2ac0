/*
 * Builds LocationConsentViewModel instances for the Dagger graph from a SavedStateHandle provider.
 * create wraps the provider, and each get() reads it and passes the handle to newInstance, which
 * calls the constructor.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consents.location;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocationConsentViewModel_Factory implements Factory<LocationConsentViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public LocationConsentViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LocationConsentViewModel get() {
    // A new view model is made on every call, using whatever handle the provider returns at that
    // moment.
    return newInstance(savedStateHandleProvider.get());
  }

  public static LocationConsentViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LocationConsentViewModel_Factory(savedStateHandleProvider);
  }

  public static LocationConsentViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new LocationConsentViewModel(savedStateHandle);
  }
}

/*
 * Supplies PaymentMethodProblemViewModel instances for dependency injection. The factory stores a
 * SavedStateHandle provider and an AnalyticsManager provider. Each get() draws one value from each
 * provider and passes them to newInstance, which calls the view model constructor. The static
 * create() builds the factory itself, and newInstance builds the view model without any factory.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.payment;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentMethodProblemViewModel_Factory implements Factory<PaymentMethodProblemViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public PaymentMethodProblemViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public PaymentMethodProblemViewModel get() {
    // Java evaluates arguments left to right, so the SavedStateHandle provider is asked before the
    // analytics provider, and every call returns a new view model.
    return newInstance(savedStateHandleProvider.get(), analyticsManagerProvider.get());
  }

  public static PaymentMethodProblemViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new PaymentMethodProblemViewModel_Factory(savedStateHandleProvider, analyticsManagerProvider);
  }

  public static PaymentMethodProblemViewModel newInstance(SavedStateHandle savedStateHandle,
      AnalyticsManager analyticsManager) {
    return new PaymentMethodProblemViewModel(savedStateHandle, analyticsManager);
  }
}

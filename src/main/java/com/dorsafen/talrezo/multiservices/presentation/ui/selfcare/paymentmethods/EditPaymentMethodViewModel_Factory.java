/*
 * Builds EditPaymentMethodViewModel instances for Dagger from four stored providers: saved state,
 * a payment-methods fetch use case, an update use case and an error mapper. The constructor only
 * stores the providers and resolves none of them; resolution happens inside get(). newInstance()
 * makes the plain constructor call with values that are already resolved, so get() and any caller
 * that holds concrete objects both use that one construction path.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.paymentmethods;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.multiservices.domain.paymentmethods.usecase.GetPaymentMethodsUseCase;
import com.dorsafen.talrezo.multiservices.domain.paymentmethods.usecase.UpdatePaymentMethodUseCase;
import com.dorsafen.talrezo.multiservices.presentation.ui.mapper.ErrorUiMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EditPaymentMethodViewModel_Factory implements Factory<EditPaymentMethodViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider;

  private final Provider<UpdatePaymentMethodUseCase> updatePaymentMethodUseCaseProvider;

  private final Provider<ErrorUiMapper> errorUiMapperProvider;

  public EditPaymentMethodViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<UpdatePaymentMethodUseCase> updatePaymentMethodUseCaseProvider,
      Provider<ErrorUiMapper> errorUiMapperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getPaymentMethodsUseCaseProvider = getPaymentMethodsUseCaseProvider;
    this.updatePaymentMethodUseCaseProvider = updatePaymentMethodUseCaseProvider;
    this.errorUiMapperProvider = errorUiMapperProvider;
  }

  /**
   * Calls get() on each provider in the constructor's parameter order (saved state, fetch use
   * case, update use case, error mapper) and passes the results to newInstance. Each call
   * therefore creates a new view model. Whether the dependencies are shared or fresh is decided by
   * the providers themselves, not by this factory.
   */
  @Override
  public EditPaymentMethodViewModel get() {
    return newInstance(savedStateHandleProvider.get(), getPaymentMethodsUseCaseProvider.get(), updatePaymentMethodUseCaseProvider.get(), errorUiMapperProvider.get());
  }

  /**
   * Static equivalent of the constructor: it wraps the given providers in a new factory without
   * resolving or checking them.
   */
  public static EditPaymentMethodViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<UpdatePaymentMethodUseCase> updatePaymentMethodUseCaseProvider,
      Provider<ErrorUiMapper> errorUiMapperProvider) {
    return new EditPaymentMethodViewModel_Factory(savedStateHandleProvider, getPaymentMethodsUseCaseProvider, updatePaymentMethodUseCaseProvider, errorUiMapperProvider);
  }

  public static EditPaymentMethodViewModel newInstance(SavedStateHandle savedStateHandle,
      GetPaymentMethodsUseCase getPaymentMethodsUseCase,
      UpdatePaymentMethodUseCase updatePaymentMethodUseCase, ErrorUiMapper errorUiMapper) {
    return new EditPaymentMethodViewModel(savedStateHandle, getPaymentMethodsUseCase, updatePaymentMethodUseCase, errorUiMapper);
  }
}

/*
 * Creates SOSViewModel instances for Dagger from providers of a SavedStateHandle, a DecimalFormat
 * and a GetCustomerSupportInformationUseCase. The constructor or create stores the three
 * providers. get reads one value from each and passes them to newInstance, which forwards them to
 * the SOSViewModel constructor in the same order.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.sos;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.multiservices.domain.customersupport.usecase.GetCustomerSupportInformationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.text.DecimalFormat;

public final class SOSViewModel_Factory implements Factory<SOSViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DecimalFormat> decimalFormatterProvider;

  private final Provider<GetCustomerSupportInformationUseCase> getCustomerSupportInformationUseCaseProvider;

  public SOSViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DecimalFormat> decimalFormatterProvider,
      Provider<GetCustomerSupportInformationUseCase> getCustomerSupportInformationUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.decimalFormatterProvider = decimalFormatterProvider;
    this.getCustomerSupportInformationUseCaseProvider = getCustomerSupportInformationUseCaseProvider;
  }

  @Override
  public SOSViewModel get() {
    // All three providers are queried on every call, so each get yields a new SOSViewModel. How
    // the dependencies are scoped is decided by the providers, not here.
    return newInstance(savedStateHandleProvider.get(), decimalFormatterProvider.get(), getCustomerSupportInformationUseCaseProvider.get());
  }

  public static SOSViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DecimalFormat> decimalFormatterProvider,
      Provider<GetCustomerSupportInformationUseCase> getCustomerSupportInformationUseCaseProvider) {
    return new SOSViewModel_Factory(savedStateHandleProvider, decimalFormatterProvider, getCustomerSupportInformationUseCaseProvider);
  }

  /**
   * Direct construction path for callers that already hold the dependencies, bypassing the
   * providers.
   */
  public static SOSViewModel newInstance(SavedStateHandle savedStateHandle,
      DecimalFormat decimalFormatter,
      GetCustomerSupportInformationUseCase getCustomerSupportInformationUseCase) {
    return new SOSViewModel(savedStateHandle, decimalFormatter, getCustomerSupportInformationUseCase);
  }
}

/*
 * Supplies ContractManager objects to Dagger from three providers. Contracts and payment methods
 * come from the contract catalog use cases, and the additive use case comes from the service
 * catalog package. get() resolves them in that order, and newInstance passes them to the
 * ContractManager constructor.
 */
package com.dorsafen.talrezo.coresdk.application.servicemanagement;

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.usecase.GetContractsUseCase;
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.usecase.GetPaymentMethodsUseCase;
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase.AddAdditiveUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContractManager_Factory implements Factory<ContractManager> {
  private final Provider<GetContractsUseCase> getContractsUseCaseProvider;

  private final Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider;

  /**
   * Unlike the other two, this use case's type lives under the servicecatalog package, so
   * ContractManager depends on both catalogs.
   */
  private final Provider<AddAdditiveUseCase> addAdditiveUseCaseProvider;

  public ContractManager_Factory(Provider<GetContractsUseCase> getContractsUseCaseProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<AddAdditiveUseCase> addAdditiveUseCaseProvider) {
    this.getContractsUseCaseProvider = getContractsUseCaseProvider;
    this.getPaymentMethodsUseCaseProvider = getPaymentMethodsUseCaseProvider;
    this.addAdditiveUseCaseProvider = addAdditiveUseCaseProvider;
  }

  @Override
  public ContractManager get() {
    // Builds a new ContractManager per call. The three providers are asked left to right, and a
    // throw from any of them aborts the build.
    return newInstance(getContractsUseCaseProvider.get(), getPaymentMethodsUseCaseProvider.get(), addAdditiveUseCaseProvider.get());
  }

  public static ContractManager_Factory create(
      Provider<GetContractsUseCase> getContractsUseCaseProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<AddAdditiveUseCase> addAdditiveUseCaseProvider) {
    return new ContractManager_Factory(getContractsUseCaseProvider, getPaymentMethodsUseCaseProvider, addAdditiveUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the three use cases build a ContractManager without any
   * providers.
   */
  public static ContractManager newInstance(GetContractsUseCase getContractsUseCase,
      GetPaymentMethodsUseCase getPaymentMethodsUseCase, AddAdditiveUseCase addAdditiveUseCase) {
    return new ContractManager(getContractsUseCase, getPaymentMethodsUseCase, addAdditiveUseCase);
  }
}

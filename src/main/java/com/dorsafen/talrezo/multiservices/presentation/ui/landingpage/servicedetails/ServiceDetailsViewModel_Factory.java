/*
 * Builds ServiceDetailsViewModel instances from ten dependency providers: a SavedStateHandle, two
 * UI mappers and seven use cases. The constructor and create() only store the providers, and
 * nothing is resolved until get() runs. get() pulls one value from each provider and forwards them
 * to newInstance, which calls the view model constructor. The constructor, create(), get() and
 * newInstance all list the dependencies in the view model's constructor order, so adding or
 * reordering a view model parameter means changing all four together.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetPrimaryProfileUseCase;
import com.dorsafen.talrezo.multiservices.domain.lookupcatalog.usecase.GetServiceTypeInformationUseCase;
import com.dorsafen.talrezo.multiservices.domain.quickaccess.usecase.GetQuickAccessByIdUseCase;
import com.dorsafen.talrezo.multiservices.domain.quickaccess.usecase.GetQuickAccessListUseCase;
import com.dorsafen.talrezo.multiservices.domain.quickaccess.usecase.SortQuickAccessListUseCase;
import com.dorsafen.talrezo.multiservices.domain.quickaccess.usecase.UpdateQuickAccessListUseCase;
import com.dorsafen.talrezo.multiservices.domain.servicemanagement.usecase.GetAccountTariffOptionsUseCase;
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.mapper.ServiceTypeDataUiMapper;
import com.dorsafen.talrezo.multiservices.presentation.ui.mapper.ErrorUiMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServiceDetailsViewModel_Factory implements Factory<ServiceDetailsViewModel> {
  /**
   * Kept as a provider rather than a value, so the handle is looked up again on every get() call
   * instead of once when the factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ErrorUiMapper> errorUiMapperProvider;

  /**
   * The field is named serviceTypeDataMapperProvider while the matching newInstance parameter is
   * serviceTypeDataUiMapper. Both carry the same ServiceTypeDataUiMapper.
   */
  private final Provider<ServiceTypeDataUiMapper> serviceTypeDataMapperProvider;

  private final Provider<GetServiceTypeInformationUseCase> getServiceTypeInformationUseCaseProvider;

  /**
   * The quick access providers are not grouped in the argument order. The tariff options and
   * primary profile providers sit between the by-id and update providers, matching the view model
   * constructor.
   */
  private final Provider<GetQuickAccessListUseCase> getQuickAccessListUseCaseProvider;

  private final Provider<GetQuickAccessByIdUseCase> getQuickAccessByIdUseCaseProvider;

  private final Provider<GetAccountTariffOptionsUseCase> getAccountTariffOptionsUseCaseProvider;

  private final Provider<GetPrimaryProfileUseCase> getPrimaryProfileUseCaseProvider;

  private final Provider<UpdateQuickAccessListUseCase> updateQuickAccessListUseCaseProvider;

  private final Provider<SortQuickAccessListUseCase> sortQuickAccessListUseCaseProvider;

  /**
   * Stores the providers without calling them, so building the factory never creates any
   * dependency. A null provider is not checked here and would only fail with a
   * NullPointerException once get() runs.
   */
  public ServiceDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ErrorUiMapper> errorUiMapperProvider,
      Provider<ServiceTypeDataUiMapper> serviceTypeDataMapperProvider,
      Provider<GetServiceTypeInformationUseCase> getServiceTypeInformationUseCaseProvider,
      Provider<GetQuickAccessListUseCase> getQuickAccessListUseCaseProvider,
      Provider<GetQuickAccessByIdUseCase> getQuickAccessByIdUseCaseProvider,
      Provider<GetAccountTariffOptionsUseCase> getAccountTariffOptionsUseCaseProvider,
      Provider<GetPrimaryProfileUseCase> getPrimaryProfileUseCaseProvider,
      Provider<UpdateQuickAccessListUseCase> updateQuickAccessListUseCaseProvider,
      Provider<SortQuickAccessListUseCase> sortQuickAccessListUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.errorUiMapperProvider = errorUiMapperProvider;
    this.serviceTypeDataMapperProvider = serviceTypeDataMapperProvider;
    this.getServiceTypeInformationUseCaseProvider = getServiceTypeInformationUseCaseProvider;
    this.getQuickAccessListUseCaseProvider = getQuickAccessListUseCaseProvider;
    this.getQuickAccessByIdUseCaseProvider = getQuickAccessByIdUseCaseProvider;
    this.getAccountTariffOptionsUseCaseProvider = getAccountTariffOptionsUseCaseProvider;
    this.getPrimaryProfileUseCaseProvider = getPrimaryProfileUseCaseProvider;
    this.updateQuickAccessListUseCaseProvider = updateQuickAccessListUseCaseProvider;
    this.sortQuickAccessListUseCaseProvider = sortQuickAccessListUseCaseProvider;
  }

  @Override
  public ServiceDetailsViewModel get() {
    // Resolves the providers left to right in field order and builds a new ServiceDetailsViewModel
    // on each call. If any provider throws, no view model is created and the exception propagates
    // out of get().
    return newInstance(savedStateHandleProvider.get(), errorUiMapperProvider.get(), serviceTypeDataMapperProvider.get(), getServiceTypeInformationUseCaseProvider.get(), getQuickAccessListUseCaseProvider.get(), getQuickAccessByIdUseCaseProvider.get(), getAccountTariffOptionsUseCaseProvider.get(), getPrimaryProfileUseCaseProvider.get(), updateQuickAccessListUseCaseProvider.get(), sortQuickAccessListUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor with the identical parameter list. It returns a new
   * factory on every call, unlike the dependency-free factories, whose create() hands back one
   * shared instance.
   */
  public static ServiceDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ErrorUiMapper> errorUiMapperProvider,
      Provider<ServiceTypeDataUiMapper> serviceTypeDataMapperProvider,
      Provider<GetServiceTypeInformationUseCase> getServiceTypeInformationUseCaseProvider,
      Provider<GetQuickAccessListUseCase> getQuickAccessListUseCaseProvider,
      Provider<GetQuickAccessByIdUseCase> getQuickAccessByIdUseCaseProvider,
      Provider<GetAccountTariffOptionsUseCase> getAccountTariffOptionsUseCaseProvider,
      Provider<GetPrimaryProfileUseCase> getPrimaryProfileUseCaseProvider,
      Provider<UpdateQuickAccessListUseCase> updateQuickAccessListUseCaseProvider,
      Provider<SortQuickAccessListUseCase> sortQuickAccessListUseCaseProvider) {
    return new ServiceDetailsViewModel_Factory(savedStateHandleProvider, errorUiMapperProvider, serviceTypeDataMapperProvider, getServiceTypeInformationUseCaseProvider, getQuickAccessListUseCaseProvider, getQuickAccessByIdUseCaseProvider, getAccountTariffOptionsUseCaseProvider, getPrimaryProfileUseCaseProvider, updateQuickAccessListUseCaseProvider, sortQuickAccessListUseCaseProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies build the view model without any
   * providers. get() also routes through here, so both paths construct the view model the same
   * way.
   */
  public static ServiceDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      ErrorUiMapper errorUiMapper, ServiceTypeDataUiMapper serviceTypeDataUiMapper,
      GetServiceTypeInformationUseCase getServiceTypeInformationUseCase,
      GetQuickAccessListUseCase getQuickAccessListUseCase,
      GetQuickAccessByIdUseCase getQuickAccessByIdUseCase,
      GetAccountTariffOptionsUseCase getAccountTariffOptionsUseCase,
      GetPrimaryProfileUseCase getPrimaryProfileUseCase,
      UpdateQuickAccessListUseCase updateQuickAccessListUseCase,
      SortQuickAccessListUseCase sortQuickAccessListUseCase) {
    return new ServiceDetailsViewModel(savedStateHandle, errorUiMapper, serviceTypeDataUiMapper, getServiceTypeInformationUseCase, getQuickAccessListUseCase, getQuickAccessByIdUseCase, getAccountTariffOptionsUseCase, getPrimaryProfileUseCase, updateQuickAccessListUseCase, sortQuickAccessListUseCase);
  }
}

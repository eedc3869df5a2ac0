/*
 * Builds ServiceUsageRulesViewModel instances for Dagger from four providers held in final fields
 * that are set once in the constructor. Dagger calls create and then get, which pulls one value
 * from each provider and hands them to newInstance. newInstance calls the view model constructor
 * directly, so it also works without any providers.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetSecondaryProfileUseCase;
import com.dorsafen.talrezo.multiservices.domain.lookupcatalog.usecase.GetServiceTypesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Each get() call builds a new view model; whether the dependencies inside it are shared depends
 * on the providers supplied.
 */
public final class ServiceUsageRulesViewModel_Factory implements Factory<ServiceUsageRulesViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetSecondaryProfileUseCase> getSecondaryProfileUseCaseProvider;

  private final Provider<GetServiceTypesUseCase> getServiceTypesUseCaseProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  public ServiceUsageRulesViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSecondaryProfileUseCase> getSecondaryProfileUseCaseProvider,
      Provider<GetServiceTypesUseCase> getServiceTypesUseCaseProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getSecondaryProfileUseCaseProvider = getSecondaryProfileUseCaseProvider;
    this.getServiceTypesUseCaseProvider = getServiceTypesUseCaseProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public ServiceUsageRulesViewModel get() {
    // Arguments follow the constructor's parameter order: saved state, profile use case, service
    // types use case, then formatter. A new constructor parameter needs a matching provider field
    // here.
    return newInstance(savedStateHandleProvider.get(), getSecondaryProfileUseCaseProvider.get(), getServiceTypesUseCaseProvider.get(), dateTimeFormatterProvider.get());
  }

  public static ServiceUsageRulesViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSecondaryProfileUseCase> getSecondaryProfileUseCaseProvider,
      Provider<GetServiceTypesUseCase> getServiceTypesUseCaseProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new ServiceUsageRulesViewModel_Factory(savedStateHandleProvider, getSecondaryProfileUseCaseProvider, getServiceTypesUseCaseProvider, dateTimeFormatterProvider);
  }

  /**
   * Takes dependencies that are already resolved, so callers that hold ready objects can skip the
   * providers.
   */
  public static ServiceUsageRulesViewModel newInstance(SavedStateHandle savedStateHandle,
      GetSecondaryProfileUseCase getSecondaryProfileUseCase,
      GetServiceTypesUseCase getServiceTypesUseCase, DateTimeFormatter dateTimeFormatter) {
    return new ServiceUsageRulesViewModel(savedStateHandle, getSecondaryProfileUseCase, getServiceTypesUseCase, dateTimeFormatter);
  }
}

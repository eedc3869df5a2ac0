/*
 * Builds DigitalServicesViewModel instances from fourteen dependencies: a SavedStateHandle, nine
 * use cases, three mappers and an AnalyticsManager. A factory is obtained through create with one
 * Provider per dependency. It stores those providers and resolves them only when get is called.
 * get pulls one value from each provider and passes them to newInstance, which calls the view
 * model constructor in a fixed parameter order. The only state is the set of final provider
 * references fixed at construction, so one factory can serve any number of get calls.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager;
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetAccountProfilesSummaryUseCase;
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetAccountSummaryUseCase;
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetPrimaryProfileUseCase;
import com.dorsafen.talrezo.multiservices.domain.account.usecase.UpdateAccountUseCase;
import com.dorsafen.talrezo.multiservices.domain.contractcatalog.usecase.GetContractsUseCase;
import com.dorsafen.talrezo.multiservices.domain.lookupcatalog.usecase.GetServiceTypesUseCase;
import com.dorsafen.talrezo.multiservices.domain.paymentmethods.usecase.GetPaymentMethodsUseCase;
import com.dorsafen.talrezo.multiservices.domain.servicemanagement.usecase.DeactivateDigitalServiceUseCase;
import com.dorsafen.talrezo.multiservices.domain.servicemanagement.usecase.ReactivateDigitalServiceUseCase;
import com.dorsafen.talrezo.multiservices.presentation.ui.analytics.DigitalServicesAnalyticsEventMapper;
import com.dorsafen.talrezo.multiservices.presentation.ui.mapper.ErrorUiMapper;
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal.mapper.PrimaryDigitalServiceUiMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Dagger's Factory so the container can call get whenever it needs a
 * DigitalServicesViewModel; the factory keeps no cached view model, so each get returns a new one.
 */
public final class DigitalServicesViewModel_Factory implements Factory<DigitalServicesViewModel> {
  /**
   * Each dependency is held as a Provider rather than as a ready instance, so nothing is resolved
   * when the factory is built; resolution is deferred to get and repeats on every call.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetPrimaryProfileUseCase> getPrimaryProfileUseCaseProvider;

  private final Provider<GetAccountSummaryUseCase> getAccountSummaryUseCaseProvider;

  private final Provider<GetAccountProfilesSummaryUseCase> getAccountProfilesSummaryUseCaseProvider;

  private final Provider<GetServiceTypesUseCase> getServiceTypesUseCaseProvider;

  private final Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider;

  private final Provider<GetContractsUseCase> getContractsUseCaseProvider;

  private final Provider<UpdateAccountUseCase> updateAccountUseCaseProvider;

  private final Provider<ReactivateDigitalServiceUseCase> reactivateDigitalServiceUseCaseProvider;

  private final Provider<DeactivateDigitalServiceUseCase> deactivateDigitalServiceUseCaseProvider;

  private final Provider<PrimaryDigitalServiceUiMapper> primaryDigitalServiceUiMapperProvider;

  private final Provider<DigitalServicesAnalyticsEventMapper> analyticsEventMapperProvider;

  private final Provider<ErrorUiMapper> errorUiMapperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Stores the providers as given, without checking them for null or calling them; a null provider
   * only fails later, with a NullPointerException when get dereferences it.
   */
  public DigitalServicesViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPrimaryProfileUseCase> getPrimaryProfileUseCaseProvider,
      Provider<GetAccountSummaryUseCase> getAccountSummaryUseCaseProvider,
      Provider<GetAccountProfilesSummaryUseCase> getAccountProfilesSummaryUseCaseProvider,
      Provider<GetServiceTypesUseCase> getServiceTypesUseCaseProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<GetContractsUseCase> getContractsUseCaseProvider,
      Provider<UpdateAccountUseCase> updateAccountUseCaseProvider,
      Provider<ReactivateDigitalServiceUseCase> reactivateDigitalServiceUseCaseProvider,
      Provider<DeactivateDigitalServiceUseCase> deactivateDigitalServiceUseCaseProvider,
      Provider<PrimaryDigitalServiceUiMapper> primaryDigitalServiceUiMapperProvider,
      Provider<DigitalServicesAnalyticsEventMapper> analyticsEventMapperProvider,
      Provider<ErrorUiMapper> errorUiMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // The constructor does nothing beyond these assignments, so building the factory triggers no
    // dependency lookups and no side effects.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getPrimaryProfileUseCaseProvider = getPrimaryProfileUseCaseProvider;
    this.getAccountSummaryUseCaseProvider = getAccountSummaryUseCaseProvider;
    this.getAccountProfilesSummaryUseCaseProvider = getAccountProfilesSummaryUseCaseProvider;
    this.getServiceTypesUseCaseProvider = getServiceTypesUseCaseProvider;
    this.getPaymentMethodsUseCaseProvider = getPaymentMethodsUseCaseProvider;
    this.getContractsUseCaseProvider = getContractsUseCaseProvider;
    this.updateAccountUseCaseProvider = updateAccountUseCaseProvider;
    this.reactivateDigitalServiceUseCaseProvider = reactivateDigitalServiceUseCaseProvider;
    this.deactivateDigitalServiceUseCaseProvider = deactivateDigitalServiceUseCaseProvider;
    this.primaryDigitalServiceUiMapperProvider = primaryDigitalServiceUiMapperProvider;
    this.analyticsEventMapperProvider = analyticsEventMapperProvider;
    this.errorUiMapperProvider = errorUiMapperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public DigitalServicesViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in field order; if one
    // throws, later providers are not queried and no view model is built. Whether repeated calls
    // share dependency instances is decided by each provider, not by this factory.
    return newInstance(savedStateHandleProvider.get(), getPrimaryProfileUseCaseProvider.get(), getAccountSummaryUseCaseProvider.get(), getAccountProfilesSummaryUseCaseProvider.get(), getServiceTypesUseCaseProvider.get(), getPaymentMethodsUseCaseProvider.get(), getContractsUseCaseProvider.get(), updateAccountUseCaseProvider.get(), reactivateDigitalServiceUseCaseProvider.get(), deactivateDigitalServiceUseCaseProvider.get(), primaryDigitalServiceUiMapperProvider.get(), analyticsEventMapperProvider.get(), errorUiMapperProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Static entry point that wraps the fourteen providers in a new factory; it adds no logic over
   * the constructor, and each call returns a distinct factory object.
   */
  public static DigitalServicesViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPrimaryProfileUseCase> getPrimaryProfileUseCaseProvider,
      Provider<GetAccountSummaryUseCase> getAccountSummaryUseCaseProvider,
      Provider<GetAccountProfilesSummaryUseCase> getAccountProfilesSummaryUseCaseProvider,
      Provider<GetServiceTypesUseCase> getServiceTypesUseCaseProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<GetContractsUseCase> getContractsUseCaseProvider,
      Provider<UpdateAccountUseCase> updateAccountUseCaseProvider,
      Provider<ReactivateDigitalServiceUseCase> reactivateDigitalServiceUseCaseProvider,
      Provider<DeactivateDigitalServiceUseCase> deactivateDigitalServiceUseCaseProvider,
      Provider<PrimaryDigitalServiceUiMapper> primaryDigitalServiceUiMapperProvider,
      Provider<DigitalServicesAnalyticsEventMapper> analyticsEventMapperProvider,
      Provider<ErrorUiMapper> errorUiMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new DigitalServicesViewModel_Factory(savedStateHandleProvider, getPrimaryProfileUseCaseProvider, getAccountSummaryUseCaseProvider, getAccountProfilesSummaryUseCaseProvider, getServiceTypesUseCaseProvider, getPaymentMethodsUseCaseProvider, getContractsUseCaseProvider, updateAccountUseCaseProvider, reactivateDigitalServiceUseCaseProvider, deactivateDigitalServiceUseCaseProvider, primaryDigitalServiceUiMapperProvider, analyticsEventMapperProvider, errorUiMapperProvider, analyticsManagerProvider);
  }

  /**
   * Constructs the view model directly from dependencies that are already resolved, skipping
   * providers entirely; get delegates here, so both paths build the object the same way.
   */
  public static DigitalServicesViewModel newInstance(SavedStateHandle savedStateHandle,
      GetPrimaryProfileUseCase getPrimaryProfileUseCase,
      GetAccountSummaryUseCase getAccountSummaryUseCase,
      GetAccountProfilesSummaryUseCase getAccountProfilesSummaryUseCase,
      GetServiceTypesUseCase getServiceTypesUseCase,
      GetPaymentMethodsUseCase getPaymentMethodsUseCase,
      GetContractsUseCase getContractsUseCase, UpdateAccountUseCase updateAccountUseCase,
      ReactivateDigitalServiceUseCase reactivateDigitalServiceUseCase,
      DeactivateDigitalServiceUseCase deactivateDigitalServiceUseCase,
      PrimaryDigitalServiceUiMapper primaryDigitalServiceUiMapper,
      DigitalServicesAnalyticsEventMapper analyticsEventMapper, ErrorUiMapper errorUiMapper,
      AnalyticsManager analyticsManager) {
    // Argument order must follow the DigitalServicesViewModel constructor's parameter list; adding
    // or removing a constructor dependency needs matching changes to the fields, the constructor,
    // create, get and this method.
    return new DigitalServicesViewModel(savedStateHandle, getPrimaryProfileUseCase, getAccountSummaryUseCase, getAccountProfilesSummaryUseCase, getServiceTypesUseCase, getPaymentMethodsUseCase, getContractsUseCase, updateAccountUseCase, reactivateDigitalServiceUseCase, deactivateDigitalServiceUseCase, primaryDigitalServiceUiMapper, analyticsEventMapper, errorUiMapper, analyticsManager);
  }
}

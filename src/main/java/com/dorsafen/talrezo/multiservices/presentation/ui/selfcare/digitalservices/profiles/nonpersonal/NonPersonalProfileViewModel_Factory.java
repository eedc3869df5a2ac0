/*
 * Builds NonPersonalProfileViewModel instances for the dependency graph. It holds seven providers:
 * saved state, a service types lookup, use cases to read, update and delete a secondary profile,
 * an analytics event mapper and an analytics manager. Each get pulls one value from every provider
 * and passes them to the constructor in that order. The static create wraps providers into a
 * factory, while newInstance builds the view model directly from values the caller already has.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.nonpersonal;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager;
import com.dorsafen.talrezo.multiservices.domain.account.usecase.DeleteSecondaryProfileUseCase;
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetSecondaryProfileUseCase;
import com.dorsafen.talrezo.multiservices.domain.account.usecase.UpdateSecondaryProfileByIdUseCase;
import com.dorsafen.talrezo.multiservices.domain.lookupcatalog.usecase.GetServiceTypesUseCase;
import com.dorsafen.talrezo.multiservices.presentation.ui.analytics.DigitalServicesAnalyticsEventMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NonPersonalProfileViewModel_Factory implements Factory<NonPersonalProfileViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetServiceTypesUseCase> getServiceTypesUseCaseProvider;

  private final Provider<GetSecondaryProfileUseCase> getSecondaryProfileUseCaseProvider;

  private final Provider<UpdateSecondaryProfileByIdUseCase> updateSecondaryProfileByIdUseCaseProvider;

  private final Provider<DeleteSecondaryProfileUseCase> deleteSecondaryProfileUseCaseProvider;

  /**
   * Named analyticsEventMapperProvider, but it supplies a DigitalServicesAnalyticsEventMapper; it
   * fills the constructor parameter analyticsEventMapper.
   */
  private final Provider<DigitalServicesAnalyticsEventMapper> analyticsEventMapperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Only stores the providers; nothing is requested from them here, so no dependency is resolved
   * until get runs.
   */
  public NonPersonalProfileViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetServiceTypesUseCase> getServiceTypesUseCaseProvider,
      Provider<GetSecondaryProfileUseCase> getSecondaryProfileUseCaseProvider,
      Provider<UpdateSecondaryProfileByIdUseCase> updateSecondaryProfileByIdUseCaseProvider,
      Provider<DeleteSecondaryProfileUseCase> deleteSecondaryProfileUseCaseProvider,
      Provider<DigitalServicesAnalyticsEventMapper> analyticsEventMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getServiceTypesUseCaseProvider = getServiceTypesUseCaseProvider;
    this.getSecondaryProfileUseCaseProvider = getSecondaryProfileUseCaseProvider;
    this.updateSecondaryProfileByIdUseCaseProvider = updateSecondaryProfileByIdUseCaseProvider;
    this.deleteSecondaryProfileUseCaseProvider = deleteSecondaryProfileUseCaseProvider;
    this.analyticsEventMapperProvider = analyticsEventMapperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public NonPersonalProfileViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in constructor order.
    // If any get throws, the providers after it are not asked and no view model is built. Each
    // call asks all seven again, so whether instances are shared depends on each provider's scope.
    return newInstance(savedStateHandleProvider.get(), getServiceTypesUseCaseProvider.get(), getSecondaryProfileUseCaseProvider.get(), updateSecondaryProfileByIdUseCaseProvider.get(), deleteSecondaryProfileUseCaseProvider.get(), analyticsEventMapperProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, used where the graph wants a factory built from
   * providers; it adds no caching or checks of its own.
   */
  public static NonPersonalProfileViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetServiceTypesUseCase> getServiceTypesUseCaseProvider,
      Provider<GetSecondaryProfileUseCase> getSecondaryProfileUseCaseProvider,
      Provider<UpdateSecondaryProfileByIdUseCase> updateSecondaryProfileByIdUseCaseProvider,
      Provider<DeleteSecondaryProfileUseCase> deleteSecondaryProfileUseCaseProvider,
      Provider<DigitalServicesAnalyticsEventMapper> analyticsEventMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new NonPersonalProfileViewModel_Factory(savedStateHandleProvider, getServiceTypesUseCaseProvider, getSecondaryProfileUseCaseProvider, updateSecondaryProfileByIdUseCaseProvider, deleteSecondaryProfileUseCaseProvider, analyticsEventMapperProvider, analyticsManagerProvider);
  }

  /**
   * The argument order must match the view model constructor exactly. All seven parameter types
   * differ, so swapping two arguments here would fail to compile rather than mix up dependencies.
   */
  public static NonPersonalProfileViewModel newInstance(SavedStateHandle savedStateHandle,
      GetServiceTypesUseCase getServiceTypesUseCase,
      GetSecondaryProfileUseCase getSecondaryProfileUseCase,
      UpdateSecondaryProfileByIdUseCase updateSecondaryProfileByIdUseCase,
      DeleteSecondaryProfileUseCase deleteSecondaryProfileUseCase,
      DigitalServicesAnalyticsEventMapper analyticsEventMapper, AnalyticsManager analyticsManager) {
    return new NonPersonalProfileViewModel(savedStateHandle, getServiceTypesUseCase, getSecondaryProfileUseCase, updateSecondaryProfileByIdUseCase, deleteSecondaryProfileUseCase, analyticsEventMapper, analyticsManager);
  }
}

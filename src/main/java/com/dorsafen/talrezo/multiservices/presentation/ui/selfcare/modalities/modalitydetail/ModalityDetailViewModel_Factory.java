/*
 * Builds ModalityDetailViewModel instances for Dagger from eight providers covering saved state,
 * detail and subscription lookups, the user type, activation and deactivation of a complementary
 * service, and analytics. Dagger calls create and then get, which pulls one value from every
 * provider in turn and passes them to newInstance, which calls the view model constructor
 * directly. The provider fields are final, set once in the constructor, and shared by every get()
 * call on the same factory.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager;
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetModalityDetailUseCase;
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetModalitySubscriptionInfoUseCase;
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetUserTypeUseCase;
import com.dorsafen.talrezo.multiservices.domain.servicemanagement.usecase.ActivateComplementaryServiceUseCase;
import com.dorsafen.talrezo.multiservices.domain.servicemanagement.usecase.DeactivateComplementaryServiceUseCase;
import com.dorsafen.talrezo.multiservices.presentation.ui.analytics.ModalitiesAnalyticsEventMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Not tied to any scope itself: each get() constructs a new view model.
 */
public final class ModalityDetailViewModel_Factory implements Factory<ModalityDetailViewModel> {
  /**
   * Supplies the saved state handle, the only dependency here that is not a use case or analytics
   * helper.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetModalityDetailUseCase> getModalityDetailUseCaseProvider;

  private final Provider<GetUserTypeUseCase> getUserTypeUseCaseProvider;

  /**
   * Activation and deactivation come from separate providers, so each can be replaced in a graph
   * on its own.
   */
  private final Provider<ActivateComplementaryServiceUseCase> activateComplementaryServiceUseCaseProvider;

  private final Provider<DeactivateComplementaryServiceUseCase> deactivateComplementaryServiceUseCaseProvider;

  private final Provider<GetModalitySubscriptionInfoUseCase> getModalitySubscriptionInfoUseCaseProvider;

  /**
   * The analytics mapper type is the same one the modalities list factory takes, so both screens
   * build their events with one mapper type.
   */
  private final Provider<ModalitiesAnalyticsEventMapper> analyticsEventMapperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Plain field assignment with no checks; a null provider only fails later, when get() calls it.
   */
  public ModalityDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetModalityDetailUseCase> getModalityDetailUseCaseProvider,
      Provider<GetUserTypeUseCase> getUserTypeUseCaseProvider,
      Provider<ActivateComplementaryServiceUseCase> activateComplementaryServiceUseCaseProvider,
      Provider<DeactivateComplementaryServiceUseCase> deactivateComplementaryServiceUseCaseProvider,
      Provider<GetModalitySubscriptionInfoUseCase> getModalitySubscriptionInfoUseCaseProvider,
      Provider<ModalitiesAnalyticsEventMapper> analyticsEventMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getModalityDetailUseCaseProvider = getModalityDetailUseCaseProvider;
    this.getUserTypeUseCaseProvider = getUserTypeUseCaseProvider;
    this.activateComplementaryServiceUseCaseProvider = activateComplementaryServiceUseCaseProvider;
    this.deactivateComplementaryServiceUseCaseProvider = deactivateComplementaryServiceUseCaseProvider;
    this.getModalitySubscriptionInfoUseCaseProvider = getModalitySubscriptionInfoUseCaseProvider;
    this.analyticsEventMapperProvider = analyticsEventMapperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ModalityDetailViewModel get() {
    // Providers are resolved left to right in constructor parameter order, so building one view
    // model makes eight get() calls, any of which may construct its dependency anew.
    return newInstance(savedStateHandleProvider.get(), getModalityDetailUseCaseProvider.get(), getUserTypeUseCaseProvider.get(), activateComplementaryServiceUseCaseProvider.get(), deactivateComplementaryServiceUseCaseProvider.get(), getModalitySubscriptionInfoUseCaseProvider.get(), analyticsEventMapperProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Static entry point that only forwards the eight providers to the constructor; it keeps no
   * cache, so each call gives a new factory.
   */
  public static ModalityDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetModalityDetailUseCase> getModalityDetailUseCaseProvider,
      Provider<GetUserTypeUseCase> getUserTypeUseCaseProvider,
      Provider<ActivateComplementaryServiceUseCase> activateComplementaryServiceUseCaseProvider,
      Provider<DeactivateComplementaryServiceUseCase> deactivateComplementaryServiceUseCaseProvider,
      Provider<GetModalitySubscriptionInfoUseCase> getModalitySubscriptionInfoUseCaseProvider,
      Provider<ModalitiesAnalyticsEventMapper> analyticsEventMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ModalityDetailViewModel_Factory(savedStateHandleProvider, getModalityDetailUseCaseProvider, getUserTypeUseCaseProvider, activateComplementaryServiceUseCaseProvider, deactivateComplementaryServiceUseCaseProvider, getModalitySubscriptionInfoUseCaseProvider, analyticsEventMapperProvider, analyticsManagerProvider);
  }

  /**
   * Lets code that already holds all eight dependencies build the view model without providers;
   * the get() path above goes through it too.
   */
  public static ModalityDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      GetModalityDetailUseCase getModalityDetailUseCase, GetUserTypeUseCase getUserTypeUseCase,
      ActivateComplementaryServiceUseCase activateComplementaryServiceUseCase,
      DeactivateComplementaryServiceUseCase deactivateComplementaryServiceUseCase,
      GetModalitySubscriptionInfoUseCase getModalitySubscriptionInfoUseCase,
      ModalitiesAnalyticsEventMapper analyticsEventMapper, AnalyticsManager analyticsManager) {
    return new ModalityDetailViewModel(savedStateHandle, getModalityDetailUseCase, getUserTypeUseCase, activateComplementaryServiceUseCase, deactivateComplementaryServiceUseCase, getModalitySubscriptionInfoUseCase, analyticsEventMapper, analyticsManager);
  }
}

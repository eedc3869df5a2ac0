/*
 * Builds LandingPageViewModel objects for dependency injection from fifteen dependency providers,
 * starting with the saved-state handle. The constructor and create() only record the providers.
 * get() resolves them all in one fixed order and hands the values to newInstance(), which calls
 * the ViewModel constructor. newInstance() also works on its own with objects already in hand.
 * Every list of parameters here matches the LandingPageViewModel constructor by position, so
 * adding, removing or reordering a dependency means editing fields, constructor, get(), create()
 * and newInstance() together.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager;
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetAccountSummaryUseCase;
import com.dorsafen.talrezo.multiservices.domain.authentication.usecase.GetUserInfoUseCase;
import com.dorsafen.talrezo.multiservices.domain.banners.usecase.GetBannersListUseCase;
import com.dorsafen.talrezo.multiservices.domain.centralmessages.usecase.GetMessagesCountUseCase;
import com.dorsafen.talrezo.multiservices.domain.echarging.usecase.SetTerminatedEChargingServiceUseCase;
import com.dorsafen.talrezo.multiservices.domain.lookupcatalog.usecase.GetCategoriesUseCase;
import com.dorsafen.talrezo.multiservices.domain.lookupcatalog.usecase.GetModalityTypesUseCase;
import com.dorsafen.talrezo.multiservices.domain.lookupcatalog.usecase.GetServiceTypesUseCase;
import com.dorsafen.talrezo.multiservices.domain.lookupcatalog.usecase.GetVehicleClassesUseCase;
import com.dorsafen.talrezo.multiservices.domain.notifications.usecase.GetNotificationsActivityUpdates;
import com.dorsafen.talrezo.multiservices.domain.quickaccess.usecase.GetQuickAccessListUseCase;
import com.dorsafen.talrezo.multiservices.presentation.ui.analytics.LandingPageAnalyticsEventMapper;
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.mapper.BannersMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implementing Factory lets the injection graph ask this class for LandingPageViewModel. It stores
 * no result, so each get() call returns a newly constructed object.
 */
public final class LandingPageViewModel_Factory implements Factory<LandingPageViewModel> {
  /**
   * Unlike the home page factory, no Context provider is kept, and the saved-state handle is the
   * first dependency passed on.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The providers are final and set once in the constructor. Holding them instead of values delays
   * every lookup until get().
   */
  private final Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider;

  private final Provider<GetServiceTypesUseCase> getServiceTypesUseCaseProvider;

  private final Provider<GetModalityTypesUseCase> getModalityTypesUseCaseProvider;

  private final Provider<GetVehicleClassesUseCase> getVehicleClassesUseCaseProvider;

  private final Provider<GetBannersListUseCase> getBannersListUseCaseProvider;

  private final Provider<GetQuickAccessListUseCase> getQuickAccessListUseCaseProvider;

  private final Provider<GetNotificationsActivityUpdates> getNotificationsActivityUpdatesProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<SetTerminatedEChargingServiceUseCase> setTerminatedEChargingServiceUseCaseProvider;

  private final Provider<GetMessagesCountUseCase> getMessagesCountUseCaseProvider;

  private final Provider<GetAccountSummaryUseCase> getAccountSummaryUseCaseProvider;

  /**
   * The banners mapper is injected alongside the use cases and reaches the ViewModel through the
   * same positional chain.
   */
  private final Provider<BannersMapper> bannersMapperProvider;

  /**
   * The type is LandingPageAnalyticsEventMapper, not the navigation mapper used by the home page
   * factory, although both fields share the name analyticsEventMapperProvider.
   */
  private final Provider<LandingPageAnalyticsEventMapper> analyticsEventMapperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Assigns the providers without any check. A null provider causes a NullPointerException only
   * later, when get() calls it.
   */
  public LandingPageViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider,
      Provider<GetServiceTypesUseCase> getServiceTypesUseCaseProvider,
      Provider<GetModalityTypesUseCase> getModalityTypesUseCaseProvider,
      Provider<GetVehicleClassesUseCase> getVehicleClassesUseCaseProvider,
      Provider<GetBannersListUseCase> getBannersListUseCaseProvider,
      Provider<GetQuickAccessListUseCase> getQuickAccessListUseCaseProvider,
      Provider<GetNotificationsActivityUpdates> getNotificationsActivityUpdatesProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<SetTerminatedEChargingServiceUseCase> setTerminatedEChargingServiceUseCaseProvider,
      Provider<GetMessagesCountUseCase> getMessagesCountUseCaseProvider,
      Provider<GetAccountSummaryUseCase> getAccountSummaryUseCaseProvider,
      Provider<BannersMapper> bannersMapperProvider,
      Provider<LandingPageAnalyticsEventMapper> analyticsEventMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getCategoriesUseCaseProvider = getCategoriesUseCaseProvider;
    this.getServiceTypesUseCaseProvider = getServiceTypesUseCaseProvider;
    this.getModalityTypesUseCaseProvider = getModalityTypesUseCaseProvider;
    this.getVehicleClassesUseCaseProvider = getVehicleClassesUseCaseProvider;
    this.getBannersListUseCaseProvider = getBannersListUseCaseProvider;
    this.getQuickAccessListUseCaseProvider = getQuickAccessListUseCaseProvider;
    this.getNotificationsActivityUpdatesProvider = getNotificationsActivityUpdatesProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.setTerminatedEChargingServiceUseCaseProvider = setTerminatedEChargingServiceUseCaseProvider;
    this.getMessagesCountUseCaseProvider = getMessagesCountUseCaseProvider;
    this.getAccountSummaryUseCaseProvider = getAccountSummaryUseCaseProvider;
    this.bannersMapperProvider = bannersMapperProvider;
    this.analyticsEventMapperProvider = analyticsEventMapperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public LandingPageViewModel get() {
    // The arguments are evaluated left to right, giving fifteen provider calls per ViewModel, from
    // savedStateHandleProvider to analyticsManagerProvider. An exception from any provider stops
    // the remaining calls, and no ViewModel is built.
    return newInstance(savedStateHandleProvider.get(), getCategoriesUseCaseProvider.get(), getServiceTypesUseCaseProvider.get(), getModalityTypesUseCaseProvider.get(), getVehicleClassesUseCaseProvider.get(), getBannersListUseCaseProvider.get(), getQuickAccessListUseCaseProvider.get(), getNotificationsActivityUpdatesProvider.get(), getUserInfoUseCaseProvider.get(), setTerminatedEChargingServiceUseCaseProvider.get(), getMessagesCountUseCaseProvider.get(), getAccountSummaryUseCaseProvider.get(), bannersMapperProvider.get(), analyticsEventMapperProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns a fresh factory on each call. Its
   * parameters follow the same order as the constructor.
   */
  public static LandingPageViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider,
      Provider<GetServiceTypesUseCase> getServiceTypesUseCaseProvider,
      Provider<GetModalityTypesUseCase> getModalityTypesUseCaseProvider,
      Provider<GetVehicleClassesUseCase> getVehicleClassesUseCaseProvider,
      Provider<GetBannersListUseCase> getBannersListUseCaseProvider,
      Provider<GetQuickAccessListUseCase> getQuickAccessListUseCaseProvider,
      Provider<GetNotificationsActivityUpdates> getNotificationsActivityUpdatesProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<SetTerminatedEChargingServiceUseCase> setTerminatedEChargingServiceUseCaseProvider,
      Provider<GetMessagesCountUseCase> getMessagesCountUseCaseProvider,
      Provider<GetAccountSummaryUseCase> getAccountSummaryUseCaseProvider,
      Provider<BannersMapper> bannersMapperProvider,
      Provider<LandingPageAnalyticsEventMapper> analyticsEventMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new LandingPageViewModel_Factory(savedStateHandleProvider, getCategoriesUseCaseProvider, getServiceTypesUseCaseProvider, getModalityTypesUseCaseProvider, getVehicleClassesUseCaseProvider, getBannersListUseCaseProvider, getQuickAccessListUseCaseProvider, getNotificationsActivityUpdatesProvider, getUserInfoUseCaseProvider, setTerminatedEChargingServiceUseCaseProvider, getMessagesCountUseCaseProvider, getAccountSummaryUseCaseProvider, bannersMapperProvider, analyticsEventMapperProvider, analyticsManagerProvider);
  }

  /**
   * Creates the ViewModel directly from resolved dependencies, for callers that have no providers.
   * Values, including null, are passed on without inspection.
   */
  public static LandingPageViewModel newInstance(SavedStateHandle savedStateHandle,
      GetCategoriesUseCase getCategoriesUseCase,
      GetServiceTypesUseCase getServiceTypesUseCase,
      GetModalityTypesUseCase getModalityTypesUseCase,
      GetVehicleClassesUseCase getVehicleClassesUseCase,
      GetBannersListUseCase getBannersListUseCase,
      GetQuickAccessListUseCase getQuickAccessListUseCase,
      GetNotificationsActivityUpdates getNotificationsActivityUpdates,
      GetUserInfoUseCase getUserInfoUseCase,
      SetTerminatedEChargingServiceUseCase setTerminatedEChargingServiceUseCase,
      GetMessagesCountUseCase getMessagesCountUseCase,
      GetAccountSummaryUseCase getAccountSummaryUseCase, BannersMapper bannersMapper,
      LandingPageAnalyticsEventMapper analyticsEventMapper, AnalyticsManager analyticsManager) {
    // Positional hand-off to the LandingPageViewModel constructor, so a change to that
    // constructor's parameter order must be mirrored here, in get() and in create().
    return new LandingPageViewModel(savedStateHandle, getCategoriesUseCase, getServiceTypesUseCase, getModalityTypesUseCase, getVehicleClassesUseCase, getBannersListUseCase, getQuickAccessListUseCase, getNotificationsActivityUpdates, getUserInfoUseCase, setTerminatedEChargingServiceUseCase, getMessagesCountUseCase, getAccountSummaryUseCase, bannersMapper, analyticsEventMapper, analyticsManager);
  }
}

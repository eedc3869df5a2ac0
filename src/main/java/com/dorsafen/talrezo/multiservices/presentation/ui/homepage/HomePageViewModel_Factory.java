/*
 * Builds HomePageViewModel objects for dependency injection from fourteen dependency providers.
 * The constructor and create() only capture the providers, and nothing is resolved until get()
 * runs. get() asks each provider for a value in a fixed order and passes the results to
 * newInstance(), which calls the ViewModel constructor directly. newInstance() can also be called
 * with ready-made objects and skip the providers. Arguments are passed purely by position, so the
 * fields, constructor, create() and newInstance() must keep the same order as the
 * HomePageViewModel constructor.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.homepage;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager;
import com.dorsafen.talrezo.multiservices.domain.application.usecase.IsLanguageInformationConfirmedUseCase;
import com.dorsafen.talrezo.multiservices.domain.application.usecase.IsProfileWalkthroughCompletedUseCase;
import com.dorsafen.talrezo.multiservices.domain.application.usecase.SetLanguageInformationConfirmedUseCase;
import com.dorsafen.talrezo.multiservices.domain.authentication.usecase.IsLoggedInUseCase;
import com.dorsafen.talrezo.multiservices.domain.notifications.usecase.GetNotificationLinksUseCase;
import com.dorsafen.talrezo.multiservices.domain.notifications.usecase.RegisterNotificationsPushUseCase;
import com.dorsafen.talrezo.multiservices.domain.quickaccess.usecase.GetQuickAccessListUseCase;
import com.dorsafen.talrezo.multiservices.domain.resources.usecase.CooltraProximityUseCase;
import com.dorsafen.talrezo.multiservices.domain.resources.usecase.GetUrlsResourcesUseCase;
import com.dorsafen.talrezo.multiservices.domain.versioning.usecase.CheckVersionStatusUseCase;
import com.dorsafen.talrezo.multiservices.presentation.ui.analytics.NavigationAnalyticsEventMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implementing Factory lets the injection graph use this class as the source of HomePageViewModel.
 * It keeps no cache, so every get() returns a separate object.
 */
public final class HomePageViewModel_Factory implements Factory<HomePageViewModel> {
  /**
   * Each field holds a provider rather than a resolved value, so a dependency is fetched only when
   * a ViewModel is built. The fields are final and set once, in the constructor.
   */
  private final Provider<Context> contextProvider;

  /**
   * The saved-state handle arrives like any other dependency: whatever this provider returns
   * during a given get() is what that new ViewModel receives.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IsLoggedInUseCase> isLoggedInUseCaseProvider;

  private final Provider<GetQuickAccessListUseCase> getQuickAccessListUseCaseProvider;

  private final Provider<GetNotificationLinksUseCase> getNotificationLinksUseCaseProvider;

  private final Provider<IsProfileWalkthroughCompletedUseCase> isProfileWalkthroughCompletedUseCaseProvider;

  private final Provider<IsLanguageInformationConfirmedUseCase> isLanguageInformationConfirmedUseCaseProvider;

  private final Provider<CheckVersionStatusUseCase> checkVersionStatusUseCaseProvider;

  private final Provider<SetLanguageInformationConfirmedUseCase> setLanguageInformationConfirmedUseCaseProvider;

  private final Provider<RegisterNotificationsPushUseCase> registerNotificationsPushUseCaseProvider;

  private final Provider<GetUrlsResourcesUseCase> getUrlsResourcesUseCaseProvider;

  private final Provider<CooltraProximityUseCase> cooltraProximityUseCaseProvider;

  /**
   * The type is NavigationAnalyticsEventMapper even though the field name is generic. It feeds the
   * analyticsEventMapper parameter of newInstance().
   */
  private final Provider<NavigationAnalyticsEventMapper> analyticsEventMapperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Stores the providers without checking them. A null provider is accepted here and only fails,
   * with a NullPointerException, when get() first calls it.
   */
  public HomePageViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IsLoggedInUseCase> isLoggedInUseCaseProvider,
      Provider<GetQuickAccessListUseCase> getQuickAccessListUseCaseProvider,
      Provider<GetNotificationLinksUseCase> getNotificationLinksUseCaseProvider,
      Provider<IsProfileWalkthroughCompletedUseCase> isProfileWalkthroughCompletedUseCaseProvider,
      Provider<IsLanguageInformationConfirmedUseCase> isLanguageInformationConfirmedUseCaseProvider,
      Provider<CheckVersionStatusUseCase> checkVersionStatusUseCaseProvider,
      Provider<SetLanguageInformationConfirmedUseCase> setLanguageInformationConfirmedUseCaseProvider,
      Provider<RegisterNotificationsPushUseCase> registerNotificationsPushUseCaseProvider,
      Provider<GetUrlsResourcesUseCase> getUrlsResourcesUseCaseProvider,
      Provider<CooltraProximityUseCase> cooltraProximityUseCaseProvider,
      Provider<NavigationAnalyticsEventMapper> analyticsEventMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.isLoggedInUseCaseProvider = isLoggedInUseCaseProvider;
    this.getQuickAccessListUseCaseProvider = getQuickAccessListUseCaseProvider;
    this.getNotificationLinksUseCaseProvider = getNotificationLinksUseCaseProvider;
    this.isProfileWalkthroughCompletedUseCaseProvider = isProfileWalkthroughCompletedUseCaseProvider;
    this.isLanguageInformationConfirmedUseCaseProvider = isLanguageInformationConfirmedUseCaseProvider;
    this.checkVersionStatusUseCaseProvider = checkVersionStatusUseCaseProvider;
    this.setLanguageInformationConfirmedUseCaseProvider = setLanguageInformationConfirmedUseCaseProvider;
    this.registerNotificationsPushUseCaseProvider = registerNotificationsPushUseCaseProvider;
    this.getUrlsResourcesUseCaseProvider = getUrlsResourcesUseCaseProvider;
    this.cooltraProximityUseCaseProvider = cooltraProximityUseCaseProvider;
    this.analyticsEventMapperProvider = analyticsEventMapperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public HomePageViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in this order, from
    // contextProvider to analyticsManagerProvider: fourteen get() calls per ViewModel. If one of
    // them throws, the later ones are not called and no ViewModel is created.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), isLoggedInUseCaseProvider.get(), getQuickAccessListUseCaseProvider.get(), getNotificationLinksUseCaseProvider.get(), isProfileWalkthroughCompletedUseCaseProvider.get(), isLanguageInformationConfirmedUseCaseProvider.get(), checkVersionStatusUseCaseProvider.get(), setLanguageInformationConfirmedUseCaseProvider.get(), registerNotificationsPushUseCaseProvider.get(), getUrlsResourcesUseCaseProvider.get(), cooltraProximityUseCaseProvider.get(), analyticsEventMapperProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. Each call returns a new factory, so two
   * calls with the same providers give two distinct factories that share those providers.
   */
  public static HomePageViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IsLoggedInUseCase> isLoggedInUseCaseProvider,
      Provider<GetQuickAccessListUseCase> getQuickAccessListUseCaseProvider,
      Provider<GetNotificationLinksUseCase> getNotificationLinksUseCaseProvider,
      Provider<IsProfileWalkthroughCompletedUseCase> isProfileWalkthroughCompletedUseCaseProvider,
      Provider<IsLanguageInformationConfirmedUseCase> isLanguageInformationConfirmedUseCaseProvider,
      Provider<CheckVersionStatusUseCase> checkVersionStatusUseCaseProvider,
      Provider<SetLanguageInformationConfirmedUseCase> setLanguageInformationConfirmedUseCaseProvider,
      Provider<RegisterNotificationsPushUseCase> registerNotificationsPushUseCaseProvider,
      Provider<GetUrlsResourcesUseCase> getUrlsResourcesUseCaseProvider,
      Provider<CooltraProximityUseCase> cooltraProximityUseCaseProvider,
      Provider<NavigationAnalyticsEventMapper> analyticsEventMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new HomePageViewModel_Factory(contextProvider, savedStateHandleProvider, isLoggedInUseCaseProvider, getQuickAccessListUseCaseProvider, getNotificationLinksUseCaseProvider, isProfileWalkthroughCompletedUseCaseProvider, isLanguageInformationConfirmedUseCaseProvider, checkVersionStatusUseCaseProvider, setLanguageInformationConfirmedUseCaseProvider, registerNotificationsPushUseCaseProvider, getUrlsResourcesUseCaseProvider, cooltraProximityUseCaseProvider, analyticsEventMapperProvider, analyticsManagerProvider);
  }

  /**
   * Builds the ViewModel from dependencies that are already resolved, so a caller can create one
   * without any providers. No argument is checked here, so nulls reach the HomePageViewModel
   * constructor unchanged.
   */
  public static HomePageViewModel newInstance(Context context, SavedStateHandle savedStateHandle,
      IsLoggedInUseCase isLoggedInUseCase, GetQuickAccessListUseCase getQuickAccessListUseCase,
      GetNotificationLinksUseCase getNotificationLinksUseCase,
      IsProfileWalkthroughCompletedUseCase isProfileWalkthroughCompletedUseCase,
      IsLanguageInformationConfirmedUseCase isLanguageInformationConfirmedUseCase,
      CheckVersionStatusUseCase checkVersionStatusUseCase,
      SetLanguageInformationConfirmedUseCase setLanguageInformationConfirmedUseCase,
      RegisterNotificationsPushUseCase registerNotificationsPushUseCase,
      GetUrlsResourcesUseCase getUrlsResourcesUseCase,
      CooltraProximityUseCase cooltraProximityUseCase,
      NavigationAnalyticsEventMapper analyticsEventMapper, AnalyticsManager analyticsManager) {
    // Arguments pass through by position. Reordering the HomePageViewModel constructor parameters
    // needs the same change here, in get() and in create().
    return new HomePageViewModel(context, savedStateHandle, isLoggedInUseCase, getQuickAccessListUseCase, getNotificationLinksUseCase, isProfileWalkthroughCompletedUseCase, isLanguageInformationConfirmedUseCase, checkVersionStatusUseCase, setLanguageInformationConfirmedUseCase, registerNotificationsPushUseCase, getUrlsResourcesUseCase, cooltraProximityUseCase, analyticsEventMapper, analyticsManager);
  }
}

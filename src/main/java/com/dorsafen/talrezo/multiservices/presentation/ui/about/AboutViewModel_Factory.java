/*
 * Builds AboutViewModel instances from two providers: get resolves the analytics manager and the
 * About event mapper and passes them to newInstance, which calls the constructor. create wraps the
 * providers in a new factory, and newInstance can be called directly with ready dependencies.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.about;

import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager;
import com.dorsafen.talrezo.multiservices.presentation.ui.analytics.AboutAnalyticsEventMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AboutViewModel_Factory implements Factory<AboutViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AboutAnalyticsEventMapper> analyticsEventMapperProvider;

  public AboutViewModel_Factory(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AboutAnalyticsEventMapper> analyticsEventMapperProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.analyticsEventMapperProvider = analyticsEventMapperProvider;
  }

  @Override
  public AboutViewModel get() {
    // Both providers are read on every get, and each call yields a separate view model.
    return newInstance(analyticsManagerProvider.get(), analyticsEventMapperProvider.get());
  }

  public static AboutViewModel_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AboutAnalyticsEventMapper> analyticsEventMapperProvider) {
    return new AboutViewModel_Factory(analyticsManagerProvider, analyticsEventMapperProvider);
  }

  /**
   * Argument order matches the AboutViewModel constructor: analytics manager first, then the event
   * mapper.
   */
  public static AboutViewModel newInstance(AnalyticsManager analyticsManager,
      AboutAnalyticsEventMapper analyticsEventMapper) {
    return new AboutViewModel(analyticsManager, analyticsEventMapper);
  }
}

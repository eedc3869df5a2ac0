/*
 * Builds ErrorViewModel instances for Dagger from two providers, one for the error-screen
 * analytics mapper and one for the AnalyticsManager. Providers are stored at construction and only
 * queried inside get(), so dependency lookup is deferred until a ViewModel is actually requested.
 * Both get() and outside callers funnel through newInstance, which is the single place the
 * ViewModel constructor is called.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.error;

import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager;
import com.dorsafen.talrezo.echargingsdk.presentation.ui.analytics.mapper.ErrorScreenAnalyticsEventMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ErrorViewModel_Factory implements Factory<ErrorViewModel> {
  /**
   * Supplies the mapper that the ViewModel hands its events to.
   */
  private final Provider<ErrorScreenAnalyticsEventMapper> analyticsEventMapperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ErrorViewModel_Factory(Provider<ErrorScreenAnalyticsEventMapper> analyticsEventMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsEventMapperProvider = analyticsEventMapperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ErrorViewModel get() {
    // Java evaluates arguments left to right, so the mapper provider is queried before the
    // AnalyticsManager provider on each call.
    return newInstance(analyticsEventMapperProvider.get(), analyticsManagerProvider.get());
  }

  public static ErrorViewModel_Factory create(
      Provider<ErrorScreenAnalyticsEventMapper> analyticsEventMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ErrorViewModel_Factory(analyticsEventMapperProvider, analyticsManagerProvider);
  }

  /**
   * Argument order must match the ErrorViewModel constructor: mapper first, manager second.
   */
  public static ErrorViewModel newInstance(ErrorScreenAnalyticsEventMapper analyticsEventMapper,
      AnalyticsManager analyticsManager) {
    return new ErrorViewModel(analyticsEventMapper, analyticsManager);
  }
}

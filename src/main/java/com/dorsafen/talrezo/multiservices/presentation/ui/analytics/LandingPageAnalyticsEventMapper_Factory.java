/*
 * Dagger factory for LandingPageAnalyticsEventMapper: create() stores a Context provider, and
 * get() resolves it and builds the mapper through newInstance, so the Context is obtained only
 * when a mapper is needed.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.analytics;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LandingPageAnalyticsEventMapper_Factory implements Factory<LandingPageAnalyticsEventMapper> {
  private final Provider<Context> contextProvider;

  public LandingPageAnalyticsEventMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LandingPageAnalyticsEventMapper get() {
    return newInstance(contextProvider.get());
  }

  public static LandingPageAnalyticsEventMapper_Factory create(Provider<Context> contextProvider) {
    return new LandingPageAnalyticsEventMapper_Factory(contextProvider);
  }

  /**
   * Plain constructor call, shared by get() and by any caller that already holds a Context.
   */
  public static LandingPageAnalyticsEventMapper newInstance(Context context) {
    return new LandingPageAnalyticsEventMapper(context);
  }
}

/*
 * Builds NavigationAnalyticsEventMapper for Dagger from a single Context dependency, resolved
 * through the stored provider inside get() and passed on to the static newInstance constructor
 * wrapper.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.analytics;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NavigationAnalyticsEventMapper_Factory implements Factory<NavigationAnalyticsEventMapper> {
  private final Provider<Context> contextProvider;

  public NavigationAnalyticsEventMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NavigationAnalyticsEventMapper get() {
    // Each call constructs a separate mapper; this factory keeps no instance between calls.
    return newInstance(contextProvider.get());
  }

  public static NavigationAnalyticsEventMapper_Factory create(Provider<Context> contextProvider) {
    return new NavigationAnalyticsEventMapper_Factory(contextProvider);
  }

  public static NavigationAnalyticsEventMapper newInstance(Context context) {
    return new NavigationAnalyticsEventMapper(context);
  }
}

/*
 * Creates FiltersAnalyticsEventMapper instances for dependency injection by resolving a Context
 * provider in get() and passing the result to newInstance.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.analytics;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FiltersAnalyticsEventMapper_Factory implements Factory<FiltersAnalyticsEventMapper> {
  private final Provider<Context> contextProvider;

  public FiltersAnalyticsEventMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FiltersAnalyticsEventMapper get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Static entry point for wiring; it only wraps the provider, so no Context is requested until
   * get() runs.
   */
  public static FiltersAnalyticsEventMapper_Factory create(Provider<Context> contextProvider) {
    return new FiltersAnalyticsEventMapper_Factory(contextProvider);
  }

  public static FiltersAnalyticsEventMapper newInstance(Context context) {
    return new FiltersAnalyticsEventMapper(context);
  }
}

/*
 * Creates ActiveServiceStatusAnalyticsEventMapper instances for Dagger, taking the Android Context
 * it needs from an injected provider.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.analytics.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ActiveServiceStatusAnalyticsEventMapper_Factory implements Factory<ActiveServiceStatusAnalyticsEventMapper> {
  /**
   * Queried on every get() call rather than once in the constructor, so each new mapper receives
   * whatever Context the provider returns at that moment.
   */
  private final Provider<Context> contextProvider;

  public ActiveServiceStatusAnalyticsEventMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActiveServiceStatusAnalyticsEventMapper get() {
    // Every call builds a fresh mapper through newInstance, and this class keeps no cached copy.
    return newInstance(contextProvider.get());
  }

  public static ActiveServiceStatusAnalyticsEventMapper_Factory create(
      Provider<Context> contextProvider) {
    return new ActiveServiceStatusAnalyticsEventMapper_Factory(contextProvider);
  }

  public static ActiveServiceStatusAnalyticsEventMapper newInstance(Context context) {
    return new ActiveServiceStatusAnalyticsEventMapper(context);
  }
}

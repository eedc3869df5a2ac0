/*
 * Supplies AboutAnalyticsEventMapper instances to Dagger: create() wraps a Context provider, and
 * each get() asks that provider for a Context and passes it to newInstance.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.analytics;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AboutAnalyticsEventMapper_Factory implements Factory<AboutAnalyticsEventMapper> {
  private final Provider<Context> contextProvider;

  public AboutAnalyticsEventMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AboutAnalyticsEventMapper get() {
    // Nothing is cached, so every call queries the Context provider again and builds a fresh
    // mapper.
    return newInstance(contextProvider.get());
  }

  public static AboutAnalyticsEventMapper_Factory create(Provider<Context> contextProvider) {
    return new AboutAnalyticsEventMapper_Factory(contextProvider);
  }

  public static AboutAnalyticsEventMapper newInstance(Context context) {
    return new AboutAnalyticsEventMapper(context);
  }
}

/*
 * Builds SingularAnalyticsDataProvider objects from an Android Context supplied by a provider. get
 * reads the context at call time and passes it to newInstance, which calls the constructor.
 */
package com.dorsafen.talrezo.analyticssdk.infrastructure.provider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SingularAnalyticsDataProvider_Factory implements Factory<SingularAnalyticsDataProvider> {
  private final Provider<Context> contextProvider;

  public SingularAnalyticsDataProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SingularAnalyticsDataProvider get() {
    // The context is fetched on each call instead of being kept, so each data provider receives
    // whatever context the provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static SingularAnalyticsDataProvider_Factory create(Provider<Context> contextProvider) {
    return new SingularAnalyticsDataProvider_Factory(contextProvider);
  }

  public static SingularAnalyticsDataProvider newInstance(Context context) {
    return new SingularAnalyticsDataProvider(context);
  }
}

/*
 * Supplies ActiveSessionsAnalyticsEventMapper objects for Dagger, each built from the Context that
 * the stored provider returns. The constructor and create only keep that provider. get resolves it
 * and passes the result to newInstance, the one place where the mapper constructor is called.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ActiveSessionsAnalyticsEventMapper_Factory implements Factory<ActiveSessionsAnalyticsEventMapper> {
  private final Provider<Context> contextProvider;

  public ActiveSessionsAnalyticsEventMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActiveSessionsAnalyticsEventMapper get() {
    // The provider is asked on every call and a new mapper is returned each time.
    return newInstance(contextProvider.get());
  }

  public static ActiveSessionsAnalyticsEventMapper_Factory create(
      Provider<Context> contextProvider) {
    return new ActiveSessionsAnalyticsEventMapper_Factory(contextProvider);
  }

  public static ActiveSessionsAnalyticsEventMapper newInstance(Context context) {
    return new ActiveSessionsAnalyticsEventMapper(context);
  }
}

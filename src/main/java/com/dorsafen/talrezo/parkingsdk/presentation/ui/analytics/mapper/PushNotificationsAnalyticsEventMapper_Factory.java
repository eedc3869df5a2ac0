/*
 * Creates PushNotificationsAnalyticsEventMapper instances for Dagger, each built around the
 * Context that the held provider supplies. The constructor and create store only the provider. get
 * resolves it on demand and calls newInstance, which is the sole place the mapper constructor
 * runs.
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
public final class PushNotificationsAnalyticsEventMapper_Factory implements Factory<PushNotificationsAnalyticsEventMapper> {
  private final Provider<Context> contextProvider;

  public PushNotificationsAnalyticsEventMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PushNotificationsAnalyticsEventMapper get() {
    // Every call produces a new mapper and keeps no reference to it.
    return newInstance(contextProvider.get());
  }

  public static PushNotificationsAnalyticsEventMapper_Factory create(
      Provider<Context> contextProvider) {
    return new PushNotificationsAnalyticsEventMapper_Factory(contextProvider);
  }

  public static PushNotificationsAnalyticsEventMapper newInstance(Context context) {
    return new PushNotificationsAnalyticsEventMapper(context);
  }
}

/*
 * Builds ParkingHelperAnalyticsEventMapper for Dagger from a stored Context provider. The provider
 * is resolved lazily inside get and handed to newInstance, the static constructor call that
 * callers holding a Context can also use directly. create is the static entry point that wraps a
 * provider.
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
public final class ParkingHelperAnalyticsEventMapper_Factory implements Factory<ParkingHelperAnalyticsEventMapper> {
  private final Provider<Context> contextProvider;

  public ParkingHelperAnalyticsEventMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ParkingHelperAnalyticsEventMapper get() {
    // Nothing is cached here, so every call returns a new mapper.
    return newInstance(contextProvider.get());
  }

  public static ParkingHelperAnalyticsEventMapper_Factory create(Provider<Context> contextProvider) {
    return new ParkingHelperAnalyticsEventMapper_Factory(contextProvider);
  }

  public static ParkingHelperAnalyticsEventMapper newInstance(Context context) {
    return new ParkingHelperAnalyticsEventMapper(context);
  }
}

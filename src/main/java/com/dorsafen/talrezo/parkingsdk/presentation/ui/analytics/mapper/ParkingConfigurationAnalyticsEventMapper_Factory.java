/*
 * Provides ParkingConfigurationAnalyticsEventMapper objects for Dagger, using the single Context
 * provider passed to the constructor or to create. get resolves the provider at call time rather
 * than at construction, then delegates to newInstance. newInstance holds the only constructor
 * call, so both paths build the mapper the same way.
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
public final class ParkingConfigurationAnalyticsEventMapper_Factory implements Factory<ParkingConfigurationAnalyticsEventMapper> {
  private final Provider<Context> contextProvider;

  public ParkingConfigurationAnalyticsEventMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ParkingConfigurationAnalyticsEventMapper get() {
    // Each invocation constructs a separate mapper instance.
    return newInstance(contextProvider.get());
  }

  public static ParkingConfigurationAnalyticsEventMapper_Factory create(
      Provider<Context> contextProvider) {
    return new ParkingConfigurationAnalyticsEventMapper_Factory(contextProvider);
  }

  public static ParkingConfigurationAnalyticsEventMapper newInstance(Context context) {
    return new ParkingConfigurationAnalyticsEventMapper(context);
  }
}

/*
 * Supplies ParkingMapAnalyticsEventMapper objects for Dagger from one Context provider kept in a
 * final field. create wraps the provider, get resolves it each time it is called, and newInstance
 * turns the resolved Context into the mapper through its constructor.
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
public final class ParkingMapAnalyticsEventMapper_Factory implements Factory<ParkingMapAnalyticsEventMapper> {
  private final Provider<Context> contextProvider;

  public ParkingMapAnalyticsEventMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ParkingMapAnalyticsEventMapper get() {
    // Two calls produce two distinct mapper objects, since newInstance always constructs one.
    return newInstance(contextProvider.get());
  }

  public static ParkingMapAnalyticsEventMapper_Factory create(Provider<Context> contextProvider) {
    return new ParkingMapAnalyticsEventMapper_Factory(contextProvider);
  }

  public static ParkingMapAnalyticsEventMapper newInstance(Context context) {
    return new ParkingMapAnalyticsEventMapper(context);
  }
}

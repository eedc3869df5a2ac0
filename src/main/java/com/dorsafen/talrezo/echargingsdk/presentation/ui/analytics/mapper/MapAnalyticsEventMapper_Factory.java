/*
 * Dagger factory that turns a Context provider into new MapAnalyticsEventMapper instances, one per
 * get() call.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.analytics.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MapAnalyticsEventMapper_Factory implements Factory<MapAnalyticsEventMapper> {
  private final Provider<Context> contextProvider;

  public MapAnalyticsEventMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MapAnalyticsEventMapper get() {
    // The Context is read from the provider here, not stored, so this factory holds only the
    // provider itself.
    return newInstance(contextProvider.get());
  }

  public static MapAnalyticsEventMapper_Factory create(Provider<Context> contextProvider) {
    return new MapAnalyticsEventMapper_Factory(contextProvider);
  }

  /**
   * Shared construction path used by get().
   */
  public static MapAnalyticsEventMapper newInstance(Context context) {
    return new MapAnalyticsEventMapper(context);
  }
}

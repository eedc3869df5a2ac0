/*
 * Produces ServiceActivationAnalyticsEventMapper instances on demand for Dagger, reading the
 * required Context from a provider whenever a mapper is requested.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.analytics.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServiceActivationAnalyticsEventMapper_Factory implements Factory<ServiceActivationAnalyticsEventMapper> {
  private final Provider<Context> contextProvider;

  public ServiceActivationAnalyticsEventMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceActivationAnalyticsEventMapper get() {
    // Each request makes a new mapper via newInstance, so no instance is reused between calls of
    // get().
    return newInstance(contextProvider.get());
  }

  /**
   * Wraps the given provider in a new factory; the provider is not queried until get() runs.
   */
  public static ServiceActivationAnalyticsEventMapper_Factory create(
      Provider<Context> contextProvider) {
    return new ServiceActivationAnalyticsEventMapper_Factory(contextProvider);
  }

  public static ServiceActivationAnalyticsEventMapper newInstance(Context context) {
    return new ServiceActivationAnalyticsEventMapper(context);
  }
}

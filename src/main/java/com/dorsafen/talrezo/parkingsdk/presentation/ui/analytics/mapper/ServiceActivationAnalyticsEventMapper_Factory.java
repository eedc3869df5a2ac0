/*
 * Produces ServiceActivationAnalyticsEventMapper objects for Dagger, the mapper type the
 * activation entry point view model factory takes as its third dependency. A Context provider is
 * stored at construction, and get resolves it and hands it to newInstance, which calls the mapper
 * constructor.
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
public final class ServiceActivationAnalyticsEventMapper_Factory implements Factory<ServiceActivationAnalyticsEventMapper> {
  private final Provider<Context> contextProvider;

  public ServiceActivationAnalyticsEventMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceActivationAnalyticsEventMapper get() {
    // No caching happens, so each call returns a freshly built mapper.
    return newInstance(contextProvider.get());
  }

  public static ServiceActivationAnalyticsEventMapper_Factory create(
      Provider<Context> contextProvider) {
    return new ServiceActivationAnalyticsEventMapper_Factory(contextProvider);
  }

  public static ServiceActivationAnalyticsEventMapper newInstance(Context context) {
    return new ServiceActivationAnalyticsEventMapper(context);
  }
}

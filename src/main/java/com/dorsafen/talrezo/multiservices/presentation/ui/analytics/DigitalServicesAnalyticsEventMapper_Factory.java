/*
 * Produces DigitalServicesAnalyticsEventMapper objects on demand: the factory keeps one Context
 * provider, resolves it inside get(), and hands construction to newInstance, which callers can
 * also use directly when they already have a Context.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.analytics;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DigitalServicesAnalyticsEventMapper_Factory implements Factory<DigitalServicesAnalyticsEventMapper> {
  private final Provider<Context> contextProvider;

  public DigitalServicesAnalyticsEventMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DigitalServicesAnalyticsEventMapper get() {
    // The Context provider is queried anew on each call, and the result is never stored.
    return newInstance(contextProvider.get());
  }

  public static DigitalServicesAnalyticsEventMapper_Factory create(
      Provider<Context> contextProvider) {
    return new DigitalServicesAnalyticsEventMapper_Factory(contextProvider);
  }

  public static DigitalServicesAnalyticsEventMapper newInstance(Context context) {
    return new DigitalServicesAnalyticsEventMapper(context);
  }
}

/*
 * Supplies ErrorScreenAnalyticsEventMapper objects to Dagger, pulling the Context each one needs
 * from a provider.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.analytics.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ErrorScreenAnalyticsEventMapper_Factory implements Factory<ErrorScreenAnalyticsEventMapper> {
  private final Provider<Context> contextProvider;

  public ErrorScreenAnalyticsEventMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorScreenAnalyticsEventMapper get() {
    // Provider lookup happens here, per call, so two calls give two distinct mapper objects, each
    // built with the Context the provider hands back then.
    return newInstance(contextProvider.get());
  }

  public static ErrorScreenAnalyticsEventMapper_Factory create(Provider<Context> contextProvider) {
    return new ErrorScreenAnalyticsEventMapper_Factory(contextProvider);
  }

  /**
   * Lets callers that already hold a Context build the mapper directly, without a Provider.
   */
  public static ErrorScreenAnalyticsEventMapper newInstance(Context context) {
    return new ErrorScreenAnalyticsEventMapper(context);
  }
}

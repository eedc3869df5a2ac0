/*
 * Dagger factory for AuthenticationAnalyticsEventMapper: it holds a Provider of Context and, on
 * each get, asks that provider for a Context and passes it to a new mapper.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.analytics.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthenticationAnalyticsEventMapper_Factory implements Factory<AuthenticationAnalyticsEventMapper> {
  private final Provider<Context> contextProvider;

  public AuthenticationAnalyticsEventMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthenticationAnalyticsEventMapper get() {
    // Each call constructs a new mapper; any sharing of instances comes from the component's
    // scoping, not from this factory.
    return newInstance(contextProvider.get());
  }

  public static AuthenticationAnalyticsEventMapper_Factory create(
      Provider<Context> contextProvider) {
    return new AuthenticationAnalyticsEventMapper_Factory(contextProvider);
  }

  public static AuthenticationAnalyticsEventMapper newInstance(Context context) {
    return new AuthenticationAnalyticsEventMapper(context);
  }
}

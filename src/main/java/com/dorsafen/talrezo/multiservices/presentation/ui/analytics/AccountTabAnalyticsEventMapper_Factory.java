/*
 * Dagger factory for AccountTabAnalyticsEventMapper, whose only input is an Android Context; get()
 * fetches that Context from the provider given at construction and forwards it to the static
 * newInstance helper.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.analytics;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountTabAnalyticsEventMapper_Factory implements Factory<AccountTabAnalyticsEventMapper> {
  private final Provider<Context> contextProvider;

  public AccountTabAnalyticsEventMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountTabAnalyticsEventMapper get() {
    // Builds a new mapper on every call, because newInstance always invokes the constructor.
    return newInstance(contextProvider.get());
  }

  public static AccountTabAnalyticsEventMapper_Factory create(
      Provider<Context> contextProvider) {
    return new AccountTabAnalyticsEventMapper_Factory(contextProvider);
  }

  public static AccountTabAnalyticsEventMapper newInstance(Context context) {
    return new AccountTabAnalyticsEventMapper(context);
  }
}

/*
 * Sets the analytics SDK field on a MainActivity: injectMembers pulls one instance from the stored
 * provider on each call and hands it to the static setter, which writes the field directly.
 */
package com.dorsafen.talrezo.multiservices.presentation.common;

import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsSdk;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * A {@link dagger.MembersInjector} for {@link MainActivity}.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AnalyticsSdk> analyticsSdkProvider;

  public MainActivity_MembersInjector(Provider<AnalyticsSdk> analyticsSdkProvider) {
    this.analyticsSdkProvider = analyticsSdkProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<AnalyticsSdk> analyticsSdkProvider) {
    return new MainActivity_MembersInjector(analyticsSdkProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The provider is queried again on every injection, so whether activities share one SDK
    // depends on that provider.
    injectAnalyticsSdk(instance, analyticsSdkProvider.get());
  }

  public static void injectAnalyticsSdk(MainActivity instance, AnalyticsSdk analyticsSdk) {
    // Direct field assignment requires the field to stay non-private and visible to this package.
    instance.analyticsSdk = analyticsSdk;
  }
}

/*
 * Fills the analyticsSdk field of an AnalyticsSdkInitializer from a provider given at
 * construction. injectMembers asks that provider for a value on each call, while
 * injectAnalyticsSdk sets a value the caller chooses directly.
 */
package com.dorsafen.talrezo.multiservices.initializers;

import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsSdk;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AnalyticsSdkInitializer_MembersInjector implements MembersInjector<AnalyticsSdkInitializer> {
  private final Provider<AnalyticsSdk> analyticsSdkProvider;

  public AnalyticsSdkInitializer_MembersInjector(Provider<AnalyticsSdk> analyticsSdkProvider) {
    this.analyticsSdkProvider = analyticsSdkProvider;
  }

  public static MembersInjector<AnalyticsSdkInitializer> create(
      Provider<AnalyticsSdk> analyticsSdkProvider) {
    return new AnalyticsSdkInitializer_MembersInjector(analyticsSdkProvider);
  }

  @Override
  public void injectMembers(AnalyticsSdkInitializer instance) {
    // The provider is consulted when an instance is injected, not when this injector is built, so
    // a failure inside it surfaces here.
    injectAnalyticsSdk(instance, analyticsSdkProvider.get());
  }

  public static void injectAnalyticsSdk(AnalyticsSdkInitializer instance,
      AnalyticsSdk analyticsSdk) {
    instance.analyticsSdk = analyticsSdk;
  }
}

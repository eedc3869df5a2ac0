/*
 * Builds TransportsSdkConfigurationRepository instances for Dagger from a LinkProvider provider:
 * get resolves the provider and hands the result to newInstance, while create only wraps a
 * provider in a new factory.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.configuration;

import com.dorsafen.talrezo.transportssdk.infrastructure.link.provider.LinkProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TransportsSdkConfigurationRepository_Factory implements Factory<TransportsSdkConfigurationRepository> {
  private final Provider<LinkProvider> linkProvider;

  public TransportsSdkConfigurationRepository_Factory(Provider<LinkProvider> linkProvider) {
    this.linkProvider = linkProvider;
  }

  @Override
  public TransportsSdkConfigurationRepository get() {
    // The provider is asked anew on each call, so each repository gets its own LinkProvider or a
    // shared one depending on that provider's scope.
    return newInstance(linkProvider.get());
  }

  public static TransportsSdkConfigurationRepository_Factory create(
      Provider<LinkProvider> linkProvider) {
    return new TransportsSdkConfigurationRepository_Factory(linkProvider);
  }

  public static TransportsSdkConfigurationRepository newInstance(LinkProvider linkProvider) {
    return new TransportsSdkConfigurationRepository(linkProvider);
  }
}

/*
 * Supplies CooltraSdkConfigurationRepository instances to Dagger from a LinkProvider: get resolves
 * it through the stored provider, then newInstance calls the repository constructor.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.repository;

import com.dorsafen.talrezo.cooltrasdk.infrastructure.link.provider.LinkProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CooltraSdkConfigurationRepository_Factory implements Factory<CooltraSdkConfigurationRepository> {
  private final Provider<LinkProvider> linkProvider;

  public CooltraSdkConfigurationRepository_Factory(Provider<LinkProvider> linkProvider) {
    this.linkProvider = linkProvider;
  }

  @Override
  public CooltraSdkConfigurationRepository get() {
    return newInstance(linkProvider.get());
  }

  public static CooltraSdkConfigurationRepository_Factory create(
      Provider<LinkProvider> linkProvider) {
    return new CooltraSdkConfigurationRepository_Factory(linkProvider);
  }

  /**
   * Static entry point that constructs directly, so callers with a LinkProvider in hand can bypass
   * the factory and its provider lookup.
   */
  public static CooltraSdkConfigurationRepository newInstance(LinkProvider linkProvider) {
    return new CooltraSdkConfigurationRepository(linkProvider);
  }
}

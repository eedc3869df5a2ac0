/*
 * Supplies ActiveScooterServiceRepository instances to Dagger, built from a LinkProvider that get
 * fetches from the stored provider and passes to newInstance.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.repository;

import com.dorsafen.talrezo.cooltrasdk.infrastructure.link.provider.LinkProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ActiveScooterServiceRepository_Factory implements Factory<ActiveScooterServiceRepository> {
  /**
   * Held as a provider so the LinkProvider is resolved only when get runs, not when this factory
   * is created.
   */
  private final Provider<LinkProvider> linkProvider;

  public ActiveScooterServiceRepository_Factory(Provider<LinkProvider> linkProvider) {
    this.linkProvider = linkProvider;
  }

  @Override
  public ActiveScooterServiceRepository get() {
    return newInstance(linkProvider.get());
  }

  public static ActiveScooterServiceRepository_Factory create(
      Provider<LinkProvider> linkProvider) {
    return new ActiveScooterServiceRepository_Factory(linkProvider);
  }

  public static ActiveScooterServiceRepository newInstance(LinkProvider linkProvider) {
    return new ActiveScooterServiceRepository(linkProvider);
  }
}

/*
 * Builds LinkRepository objects for Dagger from two sources, a LinkBeyondDataProvider and a
 * LinkProvider, each held behind its own provider.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.repository;

import com.dorsafen.talrezo.transportssdk.infrastructure.link.provider.LinkProvider;
import com.dorsafen.talrezo.transportssdk.infrastructure.linkbeyond.provider.LinkBeyondDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LinkRepository_Factory implements Factory<LinkRepository> {
  private final Provider<LinkBeyondDataProvider> linkBeyondDataProvider;

  private final Provider<LinkProvider> linkProvider;

  public LinkRepository_Factory(Provider<LinkBeyondDataProvider> linkBeyondDataProvider,
      Provider<LinkProvider> linkProvider) {
    this.linkBeyondDataProvider = linkBeyondDataProvider;
    this.linkProvider = linkProvider;
  }

  @Override
  public LinkRepository get() {
    // Both providers are resolved in this order on every call, then passed to newInstance. If
    // either provider throws, no repository is made.
    return newInstance(linkBeyondDataProvider.get(), linkProvider.get());
  }

  public static LinkRepository_Factory create(
      Provider<LinkBeyondDataProvider> linkBeyondDataProvider,
      Provider<LinkProvider> linkProvider) {
    return new LinkRepository_Factory(linkBeyondDataProvider, linkProvider);
  }

  /**
   * Parameter order mirrors the LinkRepository constructor. The two arguments have different
   * types, so they cannot be swapped silently.
   */
  public static LinkRepository newInstance(LinkBeyondDataProvider linkBeyondDataProvider,
      LinkProvider linkProvider) {
    return new LinkRepository(linkBeyondDataProvider, linkProvider);
  }
}

/*
 * Creates LinkProvider objects from two providers, resolving the SseManager at once but deferring
 * the LinkServicesManager behind a Lazy; get drives this path, while create only stores the
 * providers.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.link.provider;

import com.dorsafen.talrezo.linksdk.application.LinkServicesManager;
import com.dorsafen.talrezo.notificationssdk.application.SseManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LinkProvider_Factory implements Factory<LinkProvider> {
  private final Provider<LinkServicesManager> linkServicesManagerProvider;

  private final Provider<SseManager> sseManagerProvider;

  public LinkProvider_Factory(Provider<LinkServicesManager> linkServicesManagerProvider,
      Provider<SseManager> sseManagerProvider) {
    this.linkServicesManagerProvider = linkServicesManagerProvider;
    this.sseManagerProvider = sseManagerProvider;
  }

  @Override
  public LinkProvider get() {
    // DoubleCheck.lazy wraps the provider so LinkServicesManager is fetched on the first Lazy.get
    // and then reused for that LinkProvider, whereas sseManagerProvider.get runs right away during
    // construction.
    return newInstance(DoubleCheck.lazy(linkServicesManagerProvider), sseManagerProvider.get());
  }

  public static LinkProvider_Factory create(
      Provider<LinkServicesManager> linkServicesManagerProvider,
      Provider<SseManager> sseManagerProvider) {
    return new LinkProvider_Factory(linkServicesManagerProvider, sseManagerProvider);
  }

  public static LinkProvider newInstance(Lazy<LinkServicesManager> linkServicesManager,
      SseManager sseManager) {
    return new LinkProvider(linkServicesManager, sseManager);
  }
}

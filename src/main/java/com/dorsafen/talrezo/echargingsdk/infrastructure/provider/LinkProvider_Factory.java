/*
 * Supplies LinkProvider instances built from a LinkServicesManager and an SseManager. The
 * providers are stored at construction, and get() resolves both before passing them to
 * newInstance, which calls the constructor.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.provider;

import com.dorsafen.talrezo.linksdk.application.LinkServicesManager;
import com.dorsafen.talrezo.notificationssdk.application.SseManager;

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

  /**
   * Both dependencies are resolved eagerly on each call, link services first, and each call
   * returns a new LinkProvider.
   */
  @Override
  public LinkProvider get() {
    return newInstance(linkServicesManagerProvider.get(), sseManagerProvider.get());
  }

  public static LinkProvider_Factory create(
      Provider<LinkServicesManager> linkServicesManagerProvider,
      Provider<SseManager> sseManagerProvider) {
    return new LinkProvider_Factory(linkServicesManagerProvider, sseManagerProvider);
  }

  /**
   * Builds a LinkProvider from managers the caller already holds.
   */
  public static LinkProvider newInstance(LinkServicesManager linkServicesManager,
      SseManager sseManager) {
    return new LinkProvider(linkServicesManager, sseManager);
  }
}

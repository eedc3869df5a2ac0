/*
 * Assembles a LinkProvider from a link services manager, an SSE manager and an active scooter
 * model mapper. The services manager is passed as a Lazy, so it is not resolved while the
 * LinkProvider is built. The other two dependencies are fetched eagerly in get(), and each get()
 * yields a new LinkProvider.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.link.provider;

import com.dorsafen.talrezo.cooltrasdk.infrastructure.map.mapper.ActiveScooterModelMapper;
import com.dorsafen.talrezo.linksdk.application.LinkServicesManager;
import com.dorsafen.talrezo.notificationssdk.application.SseManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LinkProvider_Factory implements Factory<LinkProvider> {
  private final Provider<LinkServicesManager> linkServicesManagerProvider;

  private final Provider<SseManager> sseManagerProvider;

  private final Provider<ActiveScooterModelMapper> activeScooterModelMapperProvider;

  public LinkProvider_Factory(Provider<LinkServicesManager> linkServicesManagerProvider,
      Provider<SseManager> sseManagerProvider,
      Provider<ActiveScooterModelMapper> activeScooterModelMapperProvider) {
    this.linkServicesManagerProvider = linkServicesManagerProvider;
    this.sseManagerProvider = sseManagerProvider;
    this.activeScooterModelMapperProvider = activeScooterModelMapperProvider;
  }

  /**
   * DoubleCheck.lazy wraps the provider so that the first Lazy.get() on that LinkProvider resolves
   * the manager once and later calls reuse it. A fresh Lazy is made for each LinkProvider, so two
   * instances may resolve the manager separately.
   */
  @Override
  public LinkProvider get() {
    return newInstance(DoubleCheck.lazy(linkServicesManagerProvider), sseManagerProvider.get(), activeScooterModelMapperProvider.get());
  }

  public static LinkProvider_Factory create(
      Provider<LinkServicesManager> linkServicesManagerProvider,
      Provider<SseManager> sseManagerProvider,
      Provider<ActiveScooterModelMapper> activeScooterModelMapperProvider) {
    return new LinkProvider_Factory(linkServicesManagerProvider, sseManagerProvider, activeScooterModelMapperProvider);
  }

  public static LinkProvider newInstance(Lazy<LinkServicesManager> linkServicesManager,
      SseManager sseManager, ActiveScooterModelMapper activeScooterModelMapper) {
    return new LinkProvider(linkServicesManager, sseManager, activeScooterModelMapper);
  }
}

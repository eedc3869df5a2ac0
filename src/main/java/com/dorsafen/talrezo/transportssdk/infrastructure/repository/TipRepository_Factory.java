/*
 * Builds TipRepository objects for Dagger from five dependencies: the gateway data provider, the
 * TipSdk, a link repository seen only through its ILinkRepository interface, the local memory data
 * provider and the metadata request mapper. The constructor and create() store the five providers.
 * get() resolves each of them and passes the results to newInstance, which invokes the repository
 * constructor. Because the link repository is requested by interface, whichever implementation the
 * graph binds to ILinkRepository is injected here.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.repository;

import com.dorsafen.talrezo.tipsdk.TipSdk;
import com.dorsafen.talrezo.transportssdk.domain.link.ILinkRepository;
import com.dorsafen.talrezo.transportssdk.infrastructure.provider.tip.LocalMemoryDataProvider;
import com.dorsafen.talrezo.transportssdk.infrastructure.provider.tip.TipGatewayDataProvider;
import com.dorsafen.talrezo.transportssdk.infrastructure.remote.mapper.MetadataApiRequestMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TipRepository_Factory implements Factory<TipRepository> {
  private final Provider<TipGatewayDataProvider> tipGatewayDataProvider;

  private final Provider<TipSdk> tipSdkProvider;

  /**
   * Unlike the other four, this one is typed by interface, so the binding in the graph decides the
   * concrete class.
   */
  private final Provider<ILinkRepository> linkRepositoryProvider;

  private final Provider<LocalMemoryDataProvider> localMemoryDataProvider;

  private final Provider<MetadataApiRequestMapper> metadataApiRequestMapperProvider;

  public TipRepository_Factory(Provider<TipGatewayDataProvider> tipGatewayDataProvider,
      Provider<TipSdk> tipSdkProvider, Provider<ILinkRepository> linkRepositoryProvider,
      Provider<LocalMemoryDataProvider> localMemoryDataProvider,
      Provider<MetadataApiRequestMapper> metadataApiRequestMapperProvider) {
    this.tipGatewayDataProvider = tipGatewayDataProvider;
    this.tipSdkProvider = tipSdkProvider;
    this.linkRepositoryProvider = linkRepositoryProvider;
    this.localMemoryDataProvider = localMemoryDataProvider;
    this.metadataApiRequestMapperProvider = metadataApiRequestMapperProvider;
  }

  @Override
  public TipRepository get() {
    // Every provider is resolved on each call, in the repository constructor's order. An exception
    // from any of them aborts construction before the repository exists.
    return newInstance(tipGatewayDataProvider.get(), tipSdkProvider.get(), linkRepositoryProvider.get(), localMemoryDataProvider.get(), metadataApiRequestMapperProvider.get());
  }

  public static TipRepository_Factory create(
      Provider<TipGatewayDataProvider> tipGatewayDataProvider, Provider<TipSdk> tipSdkProvider,
      Provider<ILinkRepository> linkRepositoryProvider,
      Provider<LocalMemoryDataProvider> localMemoryDataProvider,
      Provider<MetadataApiRequestMapper> metadataApiRequestMapperProvider) {
    return new TipRepository_Factory(tipGatewayDataProvider, tipSdkProvider, linkRepositoryProvider, localMemoryDataProvider, metadataApiRequestMapperProvider);
  }

  public static TipRepository newInstance(TipGatewayDataProvider tipGatewayDataProvider,
      TipSdk tipSdk, ILinkRepository linkRepository, LocalMemoryDataProvider localMemoryDataProvider,
      MetadataApiRequestMapper metadataApiRequestMapper) {
    return new TipRepository(tipGatewayDataProvider, tipSdk, linkRepository, localMemoryDataProvider, metadataApiRequestMapper);
  }
}

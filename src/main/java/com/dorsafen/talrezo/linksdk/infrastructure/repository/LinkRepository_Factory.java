/*
 * Supplies LinkRepository instances to Dagger, holding one provider for each constructor
 * dependency: the remote provider, the database provider and two mappers. get() asks every
 * provider for a value on each call and hands the values to newInstance. Whether two repositories
 * share those dependencies therefore depends on how the providers are scoped. create is the static
 * entry point that wraps the four providers.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.repository;

import com.dorsafen.talrezo.linksdk.infrastructure.database.activities.LinkDatabaseProvider;
import com.dorsafen.talrezo.linksdk.infrastructure.remote.mapper.link.ActiveServiceMapper;
import com.dorsafen.talrezo.linksdk.infrastructure.remote.mapper.link.HistoryMapper;
import com.dorsafen.talrezo.linksdk.infrastructure.remote.provider.LinkRemoteProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LinkRepository_Factory implements Factory<LinkRepository> {
  private final Provider<LinkRemoteProvider> linkProvider;

  private final Provider<LinkDatabaseProvider> linkDatabaseProvider;

  private final Provider<ActiveServiceMapper> activeServiceMapperProvider;

  private final Provider<HistoryMapper> historyMapperProvider;

  public LinkRepository_Factory(Provider<LinkRemoteProvider> linkProvider,
      Provider<LinkDatabaseProvider> linkDatabaseProvider,
      Provider<ActiveServiceMapper> activeServiceMapperProvider,
      Provider<HistoryMapper> historyMapperProvider) {
    this.linkProvider = linkProvider;
    this.linkDatabaseProvider = linkDatabaseProvider;
    this.activeServiceMapperProvider = activeServiceMapperProvider;
    this.historyMapperProvider = historyMapperProvider;
  }

  @Override
  public LinkRepository get() {
    // Values are read in the same order as the LinkRepository constructor parameters. Nothing is
    // cached here, so two get() calls build two separate repositories.
    return newInstance(linkProvider.get(), linkDatabaseProvider.get(), activeServiceMapperProvider.get(), historyMapperProvider.get());
  }

  public static LinkRepository_Factory create(Provider<LinkRemoteProvider> linkProvider,
      Provider<LinkDatabaseProvider> linkDatabaseProvider,
      Provider<ActiveServiceMapper> activeServiceMapperProvider,
      Provider<HistoryMapper> historyMapperProvider) {
    return new LinkRepository_Factory(linkProvider, linkDatabaseProvider, activeServiceMapperProvider, historyMapperProvider);
  }

  /**
   * Lets a caller that already holds the dependencies build a repository without going through any
   * Provider.
   */
  public static LinkRepository newInstance(LinkRemoteProvider linkProvider,
      LinkDatabaseProvider linkDatabaseProvider, ActiveServiceMapper activeServiceMapper,
      HistoryMapper historyMapper) {
    return new LinkRepository(linkProvider, linkDatabaseProvider, activeServiceMapper, historyMapper);
  }
}

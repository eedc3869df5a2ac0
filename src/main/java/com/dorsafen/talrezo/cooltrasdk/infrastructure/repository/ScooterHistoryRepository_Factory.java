/*
 * Supplies ScooterHistoryRepository instances to Dagger by combining a LinkProvider with a
 * ScooterTransactionModelMapper. get resolves both from the stored providers and passes them to
 * newInstance, which calls the repository constructor. create is a static shorthand for the public
 * constructor.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.repository;

import com.dorsafen.talrezo.cooltrasdk.infrastructure.link.mapper.ScooterTransactionModelMapper;
import com.dorsafen.talrezo.cooltrasdk.infrastructure.link.provider.LinkProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScooterHistoryRepository_Factory implements Factory<ScooterHistoryRepository> {
  private final Provider<LinkProvider> linkProvider;

  private final Provider<ScooterTransactionModelMapper> scooterTransactionModelMapperProvider;

  public ScooterHistoryRepository_Factory(Provider<LinkProvider> linkProvider,
      Provider<ScooterTransactionModelMapper> scooterTransactionModelMapperProvider) {
    this.linkProvider = linkProvider;
    this.scooterTransactionModelMapperProvider = scooterTransactionModelMapperProvider;
  }

  @Override
  public ScooterHistoryRepository get() {
    // The link provider is resolved before the mapper because Java evaluates arguments left to
    // right, so any side effects of the two lookups happen in that order.
    return newInstance(linkProvider.get(), scooterTransactionModelMapperProvider.get());
  }

  public static ScooterHistoryRepository_Factory create(Provider<LinkProvider> linkProvider,
      Provider<ScooterTransactionModelMapper> scooterTransactionModelMapperProvider) {
    return new ScooterHistoryRepository_Factory(linkProvider, scooterTransactionModelMapperProvider);
  }

  public static ScooterHistoryRepository newInstance(LinkProvider linkProvider,
      ScooterTransactionModelMapper scooterTransactionModelMapper) {
    return new ScooterHistoryRepository(linkProvider, scooterTransactionModelMapper);
  }
}

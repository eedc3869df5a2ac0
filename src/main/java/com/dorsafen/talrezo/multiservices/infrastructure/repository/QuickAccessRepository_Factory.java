/*
 * Builds QuickAccessRepository objects for Dagger from five dependencies: the account and
 * quick-access remote providers, the quick-access database provider, QuickAccessMapper and
 * LookupCatalogProvider. Each is held as a Provider field. get() resolves all five and passes them
 * to newInstance, which calls the repository constructor. create() is the static builder for the
 * factory, and newInstance lets a caller that already holds the five values build the repository
 * directly.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository;

import com.dorsafen.talrezo.multiservices.infrastructure.database.quickaccess.QuickAccessDatabaseProvider;
import com.dorsafen.talrezo.multiservices.infrastructure.mapper.QuickAccessMapper;
import com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.account.AccountRemoteProvider;
import com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.lookupcatalog.LookupCatalogProvider;
import com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.quickaccess.QuickAccessRemoteProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QuickAccessRepository_Factory implements Factory<QuickAccessRepository> {
  private final Provider<AccountRemoteProvider> accountRemoteProvider;

  private final Provider<QuickAccessRemoteProvider> quickAccessRemoteProvider;

  private final Provider<QuickAccessDatabaseProvider> quickAccessDatabaseProvider;

  private final Provider<QuickAccessMapper> quickAccessMapperProvider;

  private final Provider<LookupCatalogProvider> lookupCatalogProvider;

  public QuickAccessRepository_Factory(Provider<AccountRemoteProvider> accountRemoteProvider,
      Provider<QuickAccessRemoteProvider> quickAccessRemoteProvider,
      Provider<QuickAccessDatabaseProvider> quickAccessDatabaseProvider,
      Provider<QuickAccessMapper> quickAccessMapperProvider,
      Provider<LookupCatalogProvider> lookupCatalogProvider) {
    // These assignments only store the providers; no remote, database or lookup dependency is
    // created while the factory is built.
    this.accountRemoteProvider = accountRemoteProvider;
    this.quickAccessRemoteProvider = quickAccessRemoteProvider;
    this.quickAccessDatabaseProvider = quickAccessDatabaseProvider;
    this.quickAccessMapperProvider = quickAccessMapperProvider;
    this.lookupCatalogProvider = lookupCatalogProvider;
  }

  @Override
  public QuickAccessRepository get() {
    // Resolves the providers left to right, the account provider first and the lookup catalog
    // last, and returns a new repository each time. If any provider's get() throws, the later
    // providers are not asked and no repository is built.
    return newInstance(accountRemoteProvider.get(), quickAccessRemoteProvider.get(), quickAccessDatabaseProvider.get(), quickAccessMapperProvider.get(), lookupCatalogProvider.get());
  }

  public static QuickAccessRepository_Factory create(
      Provider<AccountRemoteProvider> accountRemoteProvider,
      Provider<QuickAccessRemoteProvider> quickAccessRemoteProvider,
      Provider<QuickAccessDatabaseProvider> quickAccessDatabaseProvider,
      Provider<QuickAccessMapper> quickAccessMapperProvider,
      Provider<LookupCatalogProvider> lookupCatalogProvider) {
    return new QuickAccessRepository_Factory(accountRemoteProvider, quickAccessRemoteProvider, quickAccessDatabaseProvider, quickAccessMapperProvider, lookupCatalogProvider);
  }

  public static QuickAccessRepository newInstance(AccountRemoteProvider accountRemoteProvider,
      QuickAccessRemoteProvider quickAccessRemoteProvider,
      QuickAccessDatabaseProvider quickAccessDatabaseProvider,
      QuickAccessMapper quickAccessMapper, LookupCatalogProvider lookupCatalogProvider) {
    // The arguments reach the constructor in the same order that get() supplies them.
    return new QuickAccessRepository(accountRemoteProvider, quickAccessRemoteProvider, quickAccessDatabaseProvider, quickAccessMapper, lookupCatalogProvider);
  }
}

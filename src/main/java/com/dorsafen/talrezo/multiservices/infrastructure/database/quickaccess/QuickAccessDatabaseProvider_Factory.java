/*
 * Supplies QuickAccessDatabaseProvider instances, each wrapping a QuickAccessDao that is read from
 * the stored provider when get() runs. That DAO type is the one
 * DatabaseModule_ProvideQuickAccessDaoFactory derives from MultiServicesDatabase.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.database.quickaccess;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QuickAccessDatabaseProvider_Factory implements Factory<QuickAccessDatabaseProvider> {
  private final Provider<QuickAccessDao> quickAccessDaoProvider;

  public QuickAccessDatabaseProvider_Factory(Provider<QuickAccessDao> quickAccessDaoProvider) {
    this.quickAccessDaoProvider = quickAccessDaoProvider;
  }

  @Override
  public QuickAccessDatabaseProvider get() {
    // There is no caching: every get() constructs a new QuickAccessDatabaseProvider around
    // whatever DAO the provider returns.
    return newInstance(quickAccessDaoProvider.get());
  }

  public static QuickAccessDatabaseProvider_Factory create(
      Provider<QuickAccessDao> quickAccessDaoProvider) {
    return new QuickAccessDatabaseProvider_Factory(quickAccessDaoProvider);
  }

  public static QuickAccessDatabaseProvider newInstance(QuickAccessDao quickAccessDao) {
    return new QuickAccessDatabaseProvider(quickAccessDao);
  }
}

/*
 * Derives a QuickAccessDao from a MultiServicesDatabase through
 * DatabaseModule.provideQuickAccessDao. It mirrors the banners DAO factory and depends on the same
 * database binding.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di;

import com.dorsafen.talrezo.multiservices.infrastructure.database.MultiServicesDatabase;
import com.dorsafen.talrezo.multiservices.infrastructure.database.quickaccess.QuickAccessDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideQuickAccessDaoFactory implements Factory<QuickAccessDao> {
  private final Provider<MultiServicesDatabase> databaseProvider;

  public DatabaseModule_ProvideQuickAccessDaoFactory(
      Provider<MultiServicesDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public QuickAccessDao get() {
    // The database is requested anew on every call, and the module method runs each time. A null
    // DAO is turned into a NullPointerException by the check below rather than being returned.
    return provideQuickAccessDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideQuickAccessDaoFactory create(
      Provider<MultiServicesDatabase> databaseProvider) {
    return new DatabaseModule_ProvideQuickAccessDaoFactory(databaseProvider);
  }

  public static QuickAccessDao provideQuickAccessDao(MultiServicesDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideQuickAccessDao(database));
  }
}

/*
 * Turns a MultiServicesDatabase into a BannersDao via DatabaseModule.provideBannersDao, fetching
 * the database from its provider on every get(). The null check after the module call makes a
 * missing DAO fail here rather than later inside BannersDatabaseProvider.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di;

import com.dorsafen.talrezo.multiservices.infrastructure.database.MultiServicesDatabase;
import com.dorsafen.talrezo.multiservices.infrastructure.database.banners.BannersDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideBannersDaoFactory implements Factory<BannersDao> {
  private final Provider<MultiServicesDatabase> databaseProvider;

  public DatabaseModule_ProvideBannersDaoFactory(
      Provider<MultiServicesDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BannersDao get() {
    // Which database instance is used depends on how databaseProvider is bound. This factory does
    // not keep it between calls.
    return provideBannersDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideBannersDaoFactory create(
      Provider<MultiServicesDatabase> databaseProvider) {
    return new DatabaseModule_ProvideBannersDaoFactory(databaseProvider);
  }

  public static BannersDao provideBannersDao(MultiServicesDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideBannersDao(database));
  }
}

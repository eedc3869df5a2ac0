/*
 * Adapts the database module's provideTransactionDao method to a Dagger Factory for
 * PreferencesDao. Each get resolves the PreferencesDatabase through its provider and asks the
 * module singleton for the DAO, so building a DAO first requires that the database can be built.
 */
package com.dorsafen.talrezo.preferencessdk.infrastructure.di;

import com.dorsafen.talrezo.preferencessdk.infrastructure.database.PreferencesDatabase;
import com.dorsafen.talrezo.preferencessdk.infrastructure.database.preferences.PreferencesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PreferencesDatabaseModule_ProvideTransactionDaoFactory implements Factory<PreferencesDao> {
  private final Provider<PreferencesDatabase> databaseProvider;

  public PreferencesDatabaseModule_ProvideTransactionDaoFactory(
      Provider<PreferencesDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PreferencesDao get() {
    // Whether the same database is reused across calls depends on how databaseProvider is scoped.
    return provideTransactionDao(databaseProvider.get());
  }

  public static PreferencesDatabaseModule_ProvideTransactionDaoFactory create(
      Provider<PreferencesDatabase> databaseProvider) {
    return new PreferencesDatabaseModule_ProvideTransactionDaoFactory(databaseProvider);
  }

  public static PreferencesDao provideTransactionDao(PreferencesDatabase database) {
    // A null DAO from the module fails here with a NullPointerException instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(PreferencesDatabaseModule.INSTANCE.provideTransactionDao(database));
  }
}

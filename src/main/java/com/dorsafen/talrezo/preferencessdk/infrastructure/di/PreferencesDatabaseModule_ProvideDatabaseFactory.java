/*
 * Exposes the database module's provideDatabase method as a Dagger Factory: get obtains a Context
 * from the stored provider and hands it to the module singleton, which builds the
 * PreferencesDatabase.
 */
package com.dorsafen.talrezo.preferencessdk.infrastructure.di;

import android.content.Context;

import com.dorsafen.talrezo.preferencessdk.infrastructure.database.PreferencesDatabase;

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
public final class PreferencesDatabaseModule_ProvideDatabaseFactory implements Factory<PreferencesDatabase> {
  private final Provider<Context> contextProvider;

  public PreferencesDatabaseModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesDatabase get() {
    // Nothing is cached here, so every get asks the module again.
    return provideDatabase(contextProvider.get());
  }

  public static PreferencesDatabaseModule_ProvideDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesDatabaseModule_ProvideDatabaseFactory(contextProvider);
  }

  public static PreferencesDatabase provideDatabase(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // consumers never receive a null database.
    return Preconditions.checkNotNullFromProvides(PreferencesDatabaseModule.INSTANCE.provideDatabase(context));
  }
}

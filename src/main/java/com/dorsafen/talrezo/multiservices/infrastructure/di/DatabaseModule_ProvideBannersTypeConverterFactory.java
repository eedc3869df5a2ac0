/*
 * Builds the BannersTypeConverter that DatabaseModule_ProvideDatabaseFactory requires, passing a
 * Gson taken from the provider into DatabaseModule.provideBannersTypeConverter on each get().
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di;

import com.dorsafen.talrezo.multiservices.infrastructure.database.converter.BannersTypeConverter;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideBannersTypeConverterFactory implements Factory<BannersTypeConverter> {
  private final Provider<Gson> gsonProvider;

  public DatabaseModule_ProvideBannersTypeConverterFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BannersTypeConverter get() {
    return provideBannersTypeConverter(gsonProvider.get());
  }

  public static DatabaseModule_ProvideBannersTypeConverterFactory create(
      Provider<Gson> gsonProvider) {
    return new DatabaseModule_ProvideBannersTypeConverterFactory(gsonProvider);
  }

  public static BannersTypeConverter provideBannersTypeConverter(Gson gson) {
    // checkNotNullFromProvides rejects a null converter with a NullPointerException. Without it,
    // the database factory would be handed null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideBannersTypeConverter(gson));
  }
}

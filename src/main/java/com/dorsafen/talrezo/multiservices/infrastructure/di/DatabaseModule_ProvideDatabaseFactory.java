/*
 * Creates the MultiServicesDatabase from a Context and a BannersTypeConverter, so building the
 * database first requires a Gson for the converter. Both inputs are fetched on every get() and
 * passed to DatabaseModule.provideDatabase. The two DAO factories in this package take the
 * resulting database as their only input.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di;

import android.content.Context;

import com.dorsafen.talrezo.multiservices.infrastructure.database.MultiServicesDatabase;
import com.dorsafen.talrezo.multiservices.infrastructure.database.converter.BannersTypeConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<MultiServicesDatabase> {
  private final Provider<Context> contextProvider;

  private final Provider<BannersTypeConverter> bannersTypeConverterProvider;

  public DatabaseModule_ProvideDatabaseFactory(Provider<Context> contextProvider,
      Provider<BannersTypeConverter> bannersTypeConverterProvider) {
    this.contextProvider = contextProvider;
    this.bannersTypeConverterProvider = bannersTypeConverterProvider;
  }

  @Override
  public MultiServicesDatabase get() {
    // The Context is read before the converter because Java evaluates arguments left to right.
    // Each get() calls provideDatabase again, so keeping a single database instance has to come
    // from how this binding is scoped, not from this class.
    return provideDatabase(contextProvider.get(), bannersTypeConverterProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(Provider<Context> contextProvider,
      Provider<BannersTypeConverter> bannersTypeConverterProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(contextProvider, bannersTypeConverterProvider);
  }

  public static MultiServicesDatabase provideDatabase(Context context,
      BannersTypeConverter bannersTypeConverter) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabase(context, bannersTypeConverter));
  }
}

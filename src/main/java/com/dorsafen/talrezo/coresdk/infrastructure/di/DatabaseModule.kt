/*
 * Builds one app-wide Room database and hands out its DAOs as singletons. The database provider
 * receives injected type converter instances and registers each one on the builder, so Room uses
 * those objects instead of creating its own. Every DAO provider depends on that same database, so
 * all DAOs share one connection pool and schema. The database must be built before any DAO can be
 * supplied.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.di

import android.content.Context
import androidx.room.Room
import com.dorsafen.talrezo.coresdk.infrastructure.database.CoreDatabase
import com.dorsafen.talrezo.coresdk.infrastructure.database.accountmanagement.AccountManagementDao
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.AddressTypeConverter
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.AvailableProfileModelTypeConverter
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.FeatureConverter
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.InformationItemConverter
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.LocationDetailsConverter
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.ProfileSummaryTypeConverter
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.ServiceAdhesionTypeConverter
import com.dorsafen.talrezo.coresdk.infrastructure.database.location.LocationCatalogDao
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.dao.LookupCatalogDao
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.dao.ServiceCatalogDao
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object DatabaseModule {

  @Provides
  @Singleton
  fun provideDatabase(
    @ApplicationContext context: Context,
    featureConverter: FeatureConverter,
    locationDetailsConverter: LocationDetailsConverter,
    informationItemConverter: InformationItemConverter,
    availableProfileModelTypeConverter: AvailableProfileModelTypeConverter,
    addressTypeConverter: AddressTypeConverter,
    profileSummaryTypeConverter: ProfileSummaryTypeConverter,
    serviceAdhesionTypeConverter: ServiceAdhesionTypeConverter,
  ): CoreDatabase {
    // The application context keeps the singleton free of any Activity. The file name
    // "CoreDatabase" must stay fixed, or existing data is left behind in the old file. Only the
    // 1-to-2 migration is registered and no destructive fallback is set, so a version bump without
    // a matching migration makes opening fail.
    return Room.databaseBuilder(
      context = context.applicationContext,
      klass = CoreDatabase::class.java,
      name = "CoreDatabase"
    ).addTypeConverter(featureConverter)
      .addTypeConverter(locationDetailsConverter)
      .addTypeConverter(informationItemConverter)
      .addTypeConverter(availableProfileModelTypeConverter)
      .addTypeConverter(addressTypeConverter)
      .addTypeConverter(profileSummaryTypeConverter)
      .addTypeConverter(serviceAdhesionTypeConverter)
      .addMigrations(CoreDatabase.MIGRATION1To2)
      .build()
  }

  @Provides
  @Singleton
  fun provideLocationCatalogDao(database: CoreDatabase): LocationCatalogDao {
    return database.locationCatalogDao()
  }

  @Provides
  @Singleton
  fun provideServiceCatalog(database: CoreDatabase): ServiceCatalogDao {
    return database.serviceCatalogDao()
  }

  @Provides
  @Singleton
  fun provideLookupCatalogDao(database: CoreDatabase): LookupCatalogDao {
    // The DAO comes from the serviceLookupCatalogDao accessor, although the returned type is
    // LookupCatalogDao.
    return database.serviceLookupCatalogDao()
  }

  @Provides
  @Singleton
  fun provideAccountManagementDao(database: CoreDatabase): AccountManagementDao {
    return database.accountManagementDao()
  }
}

/*
 * Creates the network service interfaces from three differently qualified Retrofit instances, each
 * as a singleton. Retrofit.create returns a generated implementation of the interface, so each
 * service inherits the base URL, client and converters of whichever Retrofit its qualifier picks.
 * Moving a service to another qualifier changes where its requests go.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.di

import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.api.AccountManagementService
import com.dorsafen.talrezo.coresdk.infrastructure.location.api.LocationCatalogService
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.api.LookupCatalogService
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.contractcatalog.api.ContractCatalogService
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.fileupload.api.FileUploadService
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.lookupcatalog.api.ServiceLookupCatalogService
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.api.ServiceCatalogService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
internal object ParkingServerModule {

  /**
   * These three catalog services share the service-management Retrofit.
   */
  @Provides
  @Singleton
  fun provideServiceCatalogService(
    @ServiceManagementRetrofit retrofit: Retrofit
  ): ServiceCatalogService {
    return retrofit.create(ServiceCatalogService::class.java)
  }

  @Provides
  @Singleton
  fun provideContractCatalogService(
    @ServiceManagementRetrofit retrofit: Retrofit
  ): ContractCatalogService {
    return retrofit.create(ContractCatalogService::class.java)
  }

  @Provides
  @Singleton
  fun provideServiceLookupCatalogService(
    @ServiceManagementRetrofit retrofit: Retrofit
  ): ServiceLookupCatalogService {
    return retrofit.create(ServiceLookupCatalogService::class.java)
  }

  /**
   * File upload, location and lookup catalog services all use the core SDK Retrofit.
   */
  @Provides
  @Singleton
  fun provideFileUploadService(
    @CoreSdkRetrofit retrofit: Retrofit
  ): FileUploadService {
    return retrofit.create(FileUploadService::class.java)
  }

  @Provides
  @Singleton
  fun provideLocationCatalogService(
    @CoreSdkRetrofit retrofit: Retrofit
  ): LocationCatalogService {
    return retrofit.create(LocationCatalogService::class.java)
  }

  @Provides
  @Singleton
  fun provideLookupCatalogService(
    @CoreSdkRetrofit retrofit: Retrofit
  ): LookupCatalogService {
    return retrofit.create(LookupCatalogService::class.java)
  }

  /**
   * Only account management uses this Retrofit; the qualified Retrofit must be provided elsewhere
   * or the graph fails to build.
   */
  @Provides
  @Singleton
  fun provideAccountManagementService(
    @AccountManagementRetrofit retrofit: Retrofit
  ): AccountManagementService {
    return retrofit.create(AccountManagementService::class.java)
  }
}

/*
 * Maps each domain repository interface to its infrastructure class, so code that asks for the
 * interface receives that implementation. @Binds methods have no body: each implementation is
 * built through its own injectable constructor, as DeviceRepository's @Inject constructor shows.
 * No scope is set here, so any scope comes from the implementation class. Binding one interface a
 * second time in the same component is a duplicate-binding compile error.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.di

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.repository.IAccountManagementRepository
import com.dorsafen.talrezo.coresdk.domain.device.repository.IDeviceRepository
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.repository.ILocationCatalogRepository
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.repository.ICoreLookupCatalogRepository
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.repository.IContractCatalogRepository
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.fileupload.repository.IFileUploadRepository
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.lookupcatalog.repository.IServiceLookupCatalogRepository
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.repository.IServiceCatalogRepository
import com.dorsafen.talrezo.coresdk.domain.version.repository.IAppDataRepository
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.repository.AccountManagementRepository
import com.dorsafen.talrezo.coresdk.infrastructure.data.repository.AppDataRepository
import com.dorsafen.talrezo.coresdk.infrastructure.device.repository.DeviceRepository
import com.dorsafen.talrezo.coresdk.infrastructure.location.repository.LocationCatalogRepository
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.repository.CoreLookupCatalogRepository
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.contractcatalog.repository.ContractCatalogRepository
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.fileupload.repository.FileUploadRepository
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.lookupcatalog.repository.ServiceLookupCatalogRepository
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.repository.ServiceCatalogRepository
import dagger.Binds
import dagger.Module

@Module
internal abstract class RepositoryModule {

  /**
   * Each parameter type must be a subtype of the return type, or Dagger rejects the binding.
   */
  @Binds
  abstract fun bindLocationCatalogRepository(
    repository: LocationCatalogRepository
  ): ILocationCatalogRepository

  /**
   * The core lookup interface and the service-management lookup interface below are separate
   * bindings with separate implementations.
   */
  @Binds
  abstract fun bindLookupCatalogRepository(
    repository: CoreLookupCatalogRepository
  ): ICoreLookupCatalogRepository

  @Binds
  abstract fun bindFileUploadRepository(
    repository: FileUploadRepository
  ): IFileUploadRepository

  @Binds
  abstract fun bindServiceCatalogRepository(
    repository: ServiceCatalogRepository
  ): IServiceCatalogRepository

  @Binds
  abstract fun bindServiceManagementLookupCatalogRepository(
    repository: ServiceLookupCatalogRepository
  ): IServiceLookupCatalogRepository

  @Binds
  abstract fun bindContractCatalogRepository(
    repository: ContractCatalogRepository
  ): IContractCatalogRepository

  /**
   * Callers of IDeviceRepository get DeviceRepository, which reads through DeviceDataProvider and
   * may create the stored device id.
   */
  @Binds
  abstract fun bindDeviceRepository(
    repository: DeviceRepository
  ): IDeviceRepository

  @Binds
  abstract fun bindAppDataRepository(
    repository: AppDataRepository
  ): IAppDataRepository

  /**
   * Swapping an implementation, for example for a fake, only needs the parameter type changed
   * here.
   */
  @Binds
  abstract fun bindAccountManagementRepository(
    repository: AccountManagementRepository
  ): IAccountManagementRepository
}

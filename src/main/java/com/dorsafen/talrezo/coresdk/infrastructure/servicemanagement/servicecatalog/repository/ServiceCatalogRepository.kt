/*
 * Serves the service catalog by combining a remote provider, a local database cache and a stored
 * user type, and maps API data to domain models. Listing services goes through requestData with a
 * cache mode, and its server sync saves the user type and the services list locally before the
 * result moves on. Activation, update, deactivation and reactivation send requests to the remote
 * provider. On each emitted result they also refresh account profiles from the server. clearData
 * empties both the cached services and the stored user type.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.repository

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.commons.core.domain.network.requestData
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.UserType
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.request.ActivateServiceRequest
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.request.ServiceUpdateRequest
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.DigitalServiceModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.repository.IServiceCatalogRepository
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper.PrimaryDigitalServiceMapper
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.repository.AccountManagementRepository
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.mapper.ActivateServiceRequestMapper
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.mapper.AvailableProfileMapper
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.mapper.DigitalServicesDataMapper
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.mapper.ServiceUpdateRequestMapper
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.provider.ServiceCatalogDatabaseProvider
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.provider.ServiceCatalogRemoteProvider
import com.dorsafen.talrezo.coresdk.infrastructure.sharedpreferences.UserTypeDataProvider

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class ServiceCatalogRepository @Inject internal constructor(
    private val serviceCatalogRemoteProvider: ServiceCatalogRemoteProvider,
    private val serviceCatalogDatabaseProvider: ServiceCatalogDatabaseProvider,
    private val accountManagementRepository: AccountManagementRepository,
    private val digitalServicesDataMapper: DigitalServicesDataMapper,
    private val activateServiceRequestMapper: ActivateServiceRequestMapper,
    private val serviceUpdateRequestMapper: ServiceUpdateRequestMapper,
    private val availableProfileMapper: AvailableProfileMapper,
    private val userTypeDataProvider: UserTypeDataProvider,
    private val primaryDigitalServiceMapper: PrimaryDigitalServiceMapper,
) : IServiceCatalogRepository {
    /**
     * Hands requestData three lambdas: a one-shot cache read, a continuous cache stream and a
     * server sync. Which of them run for a given cacheMode is decided inside requestData.
     */
    override fun getDigitalServices(
        cacheMode: CacheMode
    ): Flow<List<DigitalServiceModel>> {
        return requestData(
            cacheMode = cacheMode,
            loadCache = {
                serviceCatalogDatabaseProvider.getDigitalServices().firstOrNull().orEmpty()
            },
            getAllCached = {
                serviceCatalogDatabaseProvider.getDigitalServices().distinctUntilChanged()
                    .collect { emit(it) }
            },
            serverSync = {
                // Fetch remotely, store the user type and cache the services list
                serviceCatalogRemoteProvider.getDigitalServices().map {
                    digitalServicesDataMapper.mapToDigitalServicesDataModel(it)
                }.onEach {
                    // onEach runs both writes before the mapped value goes downstream, so the user
                    // type and the cache are already stored when firstOrNull returns. firstOrNull
                    // stops after the first remote result and yields null if the remote flow emits
                    // nothing.
                    userTypeDataProvider.setUserType(it.userType)
                    serviceCatalogDatabaseProvider.setDigitalServices(it.digitalServicesList)
                }.firstOrNull()
            }
        )
    }

    override fun activateDigitalServiceById(
        serviceTypeId: Int,
        activateServiceRequest: ActivateServiceRequest
    ): Flow<Unit> {
        // The profile refresh in onEach is suspended on before the Unit reaches the caller, so
        // completion means the refresh has been awaited. firstOrNull takes a single emission from
        // the summary flow. An exception thrown by the refresh travels through this flow to the
        // caller.
        return serviceCatalogRemoteProvider.activateDigitalServiceById(
            serviceTypeId = serviceTypeId,
            activateServiceRequest = activateServiceRequestMapper.mapToActivateServiceApiRequest(
                activateServiceRequest
            )
        ).onEach {
            // Update account profiles after service activation
            accountManagementRepository.getAccountProfilesSummary(CacheMode.REMOTE_SYNC_MODE)
                .firstOrNull()
        }
    }

    override fun updateDigitalServiceById(
        serviceTypeId: Int,
        serviceUpdateRequest: ServiceUpdateRequest
    ): Flow<Unit> {
        // Follows the same pattern as activation: the domain request is mapped to its API form,
        // then each Unit waits for a remote profile refresh.
        return serviceCatalogRemoteProvider.updateDigitalServiceById(
            serviceTypeId = serviceTypeId,
            serviceUpdateRequest = serviceUpdateRequestMapper.mapToServiceUpdateApiRequest(
                serviceUpdateRequest
            )
        ).onEach {
            // Update account profiles after service update
            accountManagementRepository.getAccountProfilesSummary(CacheMode.REMOTE_SYNC_MODE)
                .firstOrNull()
        }
    }

    override fun deactivateDigitalServiceById(
        serviceTypeId: Int
    ): Flow<PrimaryDigitalServiceModel> {
        // The response is mapped to PrimaryDigitalServiceModel first. The profile refresh then
        // runs before that model is emitted.
        return serviceCatalogRemoteProvider.deactivateDigitalServiceById(
            serviceTypeId = serviceTypeId
        ).map { primaryDigitalServiceMapper.mapToPrimaryDigitalServiceModel(it) }.onEach {
            // Update account profiles after service deactivation
            accountManagementRepository.getAccountProfilesSummary(CacheMode.REMOTE_SYNC_MODE)
                .firstOrNull()
        }
    }

    override fun reactivateDigitalServiceById(
        serviceTypeId: Int
    ): Flow<PrimaryDigitalServiceModel> {
        // Mirrors deactivation against the reactivate endpoint, with the same mapping and the same
        // refresh.
        return serviceCatalogRemoteProvider.reactivateDigitalServiceById(
            serviceTypeId = serviceTypeId
        ).map { primaryDigitalServiceMapper.mapToPrimaryDigitalServiceModel(it) }.onEach {
            // Update account profiles after service reactivation
            accountManagementRepository.getAccountProfilesSummary(CacheMode.REMOTE_SYNC_MODE)
                .firstOrNull()
        }
    }

    override fun getAvailableProfileList(
        serviceTypeId: Int,
        serviceUsageDate: String,
        page: Int?,
        size: Int?
    ): Flow<PageEntity<List<AvailableProfileModel>>> {
        // page and size are nullable and passed through unchanged. Each response page is converted
        // by mapPage into a PageEntity of domain models.
        return serviceCatalogRemoteProvider.getAvailableProfileList(serviceTypeId, serviceUsageDate, page, size)
            .map {
                availableProfileMapper.mapPage(it)
            }
    }

    override fun activateComplementaryServiceById(
        serviceId: String
    ): Flow<Unit> {
        // Forwards directly with no profile refresh, unlike the digital service activation calls.
        return serviceCatalogRemoteProvider.activateComplementaryServiceById(
            serviceId = serviceId
        )
    }

    override fun deactivateComplementaryServiceById(
        serviceId: String
    ): Flow<Unit> {
        return serviceCatalogRemoteProvider.deactivateComplementaryServiceById(
            serviceId = serviceId
        )
    }

    override fun addAdditive(
        iai: String,
    ): Flow<Unit> = serviceCatalogRemoteProvider.addAdditive(iai = iai)

    override fun getUserType(): Flow<UserType> {
        // filterNotNull drops emissions while no user type is stored, so collectors receive
        // nothing until a value such as the one saved by getDigitalServices' server sync is
        // present.
        return userTypeDataProvider.getUserType().filterNotNull()
    }

    override fun clearData(): Flow<Unit> {
        // combine emits only after both flows have each emitted at least once, so the Unit signals
        // that both clears produced a value. If either flow completes without emitting, nothing is
        // emitted.
        return combine(
            serviceCatalogDatabaseProvider.deleteAllDigitalServices(),
            userTypeDataProvider.clearUserType()
        ) { _, _ -> }
    }
}

/*
 * Fetches operator data from the network and keeps a locally stored offline bootstrap. Remote
 * calls go to a lazily created remote provider and return only the first value its flow emits.
 * Save, read and delete of the offline bootstrap go to the database provider. The remote provider
 * is built only on first remote use, so calls that only touch the stored bootstrap never create
 * it.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.repository

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBOperatorInfo
import com.dorsafen.linkbeyond.sdk.domain.operatormanager.model.discovery.LBDiscoveryBootstrapRequest
import com.dorsafen.linkbeyond.sdk.domain.operatormanager.model.discovery.LBOfflineBootstrap
import com.dorsafen.linkbeyond.sdk.domain.operatormanager.model.discovery.LBOperatorInfoRequest
import com.dorsafen.linkbeyond.sdk.domain.operatormanager.repository.IOperatorManagerRepository
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider.OfflineOperatorInfoDatabaseProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.dataprovider.OperatorManagerRemoteDataProvider
import kotlinx.coroutines.flow.first

internal class OperatorManagerRepository(
    private val operatorManagerRemoteDataProvider: Lazy<OperatorManagerRemoteDataProvider>,
    private val offlineOperatorInfoDatabaseProvider: OfflineOperatorInfoDatabaseProvider,
) : IOperatorManagerRepository {

    /**
     * The annotation only declares the exception for Java callers; Kotlin does not enforce it.
     */
    @Throws(NetworkException::class)
    override suspend fun fetchOfflineOperatorInfo(
        discoveryBootstrapRequest: LBDiscoveryBootstrapRequest
    ): LBOfflineBootstrap? {
        // first() suspends until the flow emits, then cancels the flow; a flow that completes
        // without emitting throws NoSuchElementException.
        return operatorManagerRemoteDataProvider.value.discoveryBootstrap(
            discoveryBootstrapRequest
        ).first()
    }

    override suspend fun getPersistedOfflineOperatorInfo(): LBOfflineBootstrap? {
        // A null result from the provider is passed through unchanged.
        return offlineOperatorInfoDatabaseProvider.get()
    }

    override suspend fun saveOfflineOperatorInfo(offlineOperatorInfo: LBOfflineBootstrap) {
        offlineOperatorInfoDatabaseProvider.save(offlineOperatorInfo)
    }

    override suspend fun deleteOfflineOperatorInfo() {
        offlineOperatorInfoDatabaseProvider.delete()
    }

    @Throws(NetworkException::class)
    override suspend fun getOperatorInfo(operatorInfoRequest: LBOperatorInfoRequest): LBOperatorInfo {
        // Like the bootstrap fetch, this waits for the first emission only.
        return operatorManagerRemoteDataProvider.value.getOperatorInfo(operatorInfoRequest).first()
    }
}

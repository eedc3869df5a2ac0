/*
 * Builds a working versioning API by wiring the Retrofit service held by VersioningRetrofit
 * through the error mapper, the status mapper, the data provider, the repository and its holder
 * into VersioningApiImpl. The Retrofit service must already exist when getInstance is called, so
 * VersioningSdk.initialize has to run first. Each call builds a fresh chain with its own Gson.
 */
package com.dorsafen.commons.versioning.application

import app.versioning.VersioningApiImpl
import com.dorsafen.commons.versioning.domain.model.VersionStatus
import com.dorsafen.commons.versioning.infrastructure.api.VersioningNetworkThrowableMapper
import com.dorsafen.commons.versioning.infrastructure.api.VersioningRetrofit
import com.dorsafen.commons.versioning.infrastructure.dataprovider.VersioningDataProvider
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import com.dorsafen.commons.versioning.infrastructure.mapper.VersionStatusMapper
import versioning.data.repository.VersioningRepositoryImpl
import versioning.di.VersioningRepositoryHolder

interface IVersioningApi {
    fun checkVersionStatus(appId: String, releaseId: String): Flow<VersionStatus>

    companion object {

        fun getInstance(): IVersioningApi {
            // The service is read once here, so an instance keeps it even if the SDK is
            // initialized again later. Without prior initialization this throws
            // IllegalAccessException.
            val apiService = VersioningRetrofit.apiService
                ?: throw IllegalAccessException("Service is not initialized")

            val gson = Gson()
            val mapper = VersioningNetworkThrowableMapper(gson)
            val versionStatusMapper = VersionStatusMapper()
            val dataProvider = VersioningDataProvider(
                apiService,
                mapper,
                versionStatusMapper
            )

            val repository = VersioningRepositoryImpl(
                versioningRemoteDataProvider = dataProvider
            )

            val versioningRepositoryHolder = VersioningRepositoryHolder(
                versioningRepository = repository
            )

            return VersioningApiImpl(versioningRepositoryHolder)
        }
    }
}

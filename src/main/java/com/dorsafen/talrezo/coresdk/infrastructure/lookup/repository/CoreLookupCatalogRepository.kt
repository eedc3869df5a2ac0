/*
 * Serves lookup catalogs (categories, service types, service type information, modality types and
 * vehicle classes) by wiring a database provider, a remote provider and SharedPreferences
 * timestamps into requestData. For each catalog, requestData gets four lambdas: a one-shot
 * database read, an expiry test on the stored sync time, a database stream that skips repeated
 * lists, and a server sync. The sync writes results to the database and then records the current
 * time under that catalog's key. Paged catalogs are fetched through pageServerSync, and clearData
 * empties all five tables and resets all five timestamps.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.lookup.repository

import com.dorsafen.talrezo.coresdk.infrastructure.di.CoreSdkDefaultSharedPreferences
import android.content.SharedPreferences
import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.commons.core.domain.network.requestData
import com.dorsafen.commons.core.infrastructure.sharedpreferences.getLongPreference
import com.dorsafen.commons.core.infrastructure.sharedpreferences.setLongPreference
import com.dorsafen.commons.core.kotlin.common.isSmallerThan
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.CategoryModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ModalityTypeModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeAdditionalInformationModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.VehicleClassModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.repository.ICoreLookupCatalogRepository
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.provider.CoreLookupCatalogDatabaseProvider
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.provider.CoreLookupCatalogRemoteProvider
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

class CoreLookupCatalogRepository @Inject constructor(
    @CoreSdkDefaultSharedPreferences internal val sharedPreferences: SharedPreferences,
    internal val coreLookupCatalogRemoteProvider: CoreLookupCatalogRemoteProvider,
    internal val coreLookupCatalogDatabaseProvider: CoreLookupCatalogDatabaseProvider
) : ICoreLookupCatalogRepository {

    /**
     * requestData gets cacheMode with the four lambdas below; name and language reach only the
     * server request, never the database reads.
     */
    override fun getCategories(
        cacheMode: CacheMode,
        name: String?,
        language: String?
    ): Flow<List<CategoryModel>> = requestData(
        cacheMode,
        {
            // One-shot read that takes the first list the database emits, or an empty list if the
            // flow completes without emitting.
            coreLookupCatalogDatabaseProvider
                .getCategories()
                .firstOrNull()
                .orEmpty()
        },
        {
            // A missing timestamp yields false, so a catalog never synced, or reset by clearData,
            // is reported as not expired; only a stored time can count as expired.
            sharedPreferences
                .getLongPreference(SERVICE_CATEGORIES_ID)?.isExpired() ?: false
        },
        {
            // Streams database updates, and distinctUntilChanged drops any emission equal to the
            // previous list, so rewriting identical rows does not re-emit.
            coreLookupCatalogDatabaseProvider
                .getCategories()
                .distinctUntilChanged()
                .collect { emit(it) }
        },
        {
            // Each page's rows are inserted, and that insert is awaited before the timestamp is
            // set, so the time is written only after a page is stored; with several pages it is
            // rewritten after each one. firstOrNull handles only the first response and returns
            // it, so pageServerSync can read totalCount.
            pageServerSync { page ->
                coreLookupCatalogRemoteProvider
                    .getCategories(name, language, page, DEFAULT_SIZE_PARAM)
                    .onEach { response ->
                        coreLookupCatalogDatabaseProvider.insertAllCategories(response.items.orEmpty()).firstOrNull()
                        // This single key holds the time for every name and language combination
                        // passed to the sync.
                        sharedPreferences.setLongPreference(SERVICE_CATEGORIES_ID, Date().time)
                    }
                    .firstOrNull()
            }
        }
    )

    /**
     * Same pattern as getCategories, using the service type tables and the SERVICE_SERVICE_TYPE
     * key.
     */
    override fun getServiceTypes(
        cacheMode: CacheMode,
        name: String?,
        language: String?
    ): Flow<List<ServiceTypeModel>> = requestData(
        cacheMode,
        {
            coreLookupCatalogDatabaseProvider
                .getServiceTypes()
                .firstOrNull()
                .orEmpty()
        },
        {
            sharedPreferences
                .getLongPreference(SERVICE_SERVICE_TYPE_ID)?.isExpired() ?: false
        },
        {
            coreLookupCatalogDatabaseProvider
                .getServiceTypes()
                .distinctUntilChanged()
                .collect { emit(it) }
        },
        {
            pageServerSync { page ->
                coreLookupCatalogRemoteProvider
                    .getServiceTypes(name, language, page, DEFAULT_SIZE_PARAM)
                    .onEach { response ->
                        coreLookupCatalogDatabaseProvider.insertAllServiceTypes(response.items.orEmpty()).firstOrNull()
                        sharedPreferences.setLongPreference(SERVICE_SERVICE_TYPE_ID, Date().time)
                    }
                    .firstOrNull()
            }
        }
    )

    override fun searchServiceTypesInformation(
        name: String?,
        language: String?
    ): Flow<List<ServiceTypeAdditionalInformationModel>> = flow {
        // Remote-only search with one request for page 1 at size 10000, and nothing cached or
        // timestamped; a flow that ends without emitting, or null items, gives an empty list.
        val response = coreLookupCatalogRemoteProvider
            .getServiceTypesInformation(
                name,
                language,
                DEFAULT_PAGE_PARAM,
                DEFAULT_SIZE_PARAM
            )
            .firstOrNull()
        emit(response?.items.orEmpty())
    }

    override fun getServiceTypesInformation(
        id: Int?,
        language: String?,
        cacheMode: CacheMode
    ): Flow<List<ServiceTypeAdditionalInformationModel>> = requestData(
        cacheMode,
        {
            coreLookupCatalogDatabaseProvider
                .getServiceTypeInformation(id)
                .firstOrNull()
                .orEmpty()
        },
        {
            sharedPreferences
                .getLongPreference(SERVICE_SERVICE_TYPE_INFORMATION_ID)?.isExpired() ?: false
        },
        {
            coreLookupCatalogDatabaseProvider
                .getServiceTypeInformation(id)
                .distinctUntilChanged()
                .collect { emit(it) }
        },
        {
            // The sync ignores id and requests every entry (name null), while the database reads
            // above filter by id, so one timestamp covers all ids.
            pageServerSync { page ->
                coreLookupCatalogRemoteProvider
                    .getServiceTypesInformation(null, language, page, DEFAULT_SIZE_PARAM)
                    .onEach { response ->
                        coreLookupCatalogDatabaseProvider.insertAllServiceTypesInformation(response.items.orEmpty()).firstOrNull()
                        sharedPreferences.setLongPreference(SERVICE_SERVICE_TYPE_INFORMATION_ID, Date().time)
                    }
                    .firstOrNull()
            }
        }
    )

    /**
     * Modality types take no name filter; only language goes to the server.
     */
    override fun getModalityTypes(
        cacheMode: CacheMode,
        language: String?
    ): Flow<List<ModalityTypeModel>> = requestData(
        cacheMode,
        {
            coreLookupCatalogDatabaseProvider
                .getModalityTypes()
                .firstOrNull()
                .orEmpty()
        },
        {
            sharedPreferences
                .getLongPreference(SERVICE_MODALITY_TYPE_ID)?.isExpired() ?: false
        },
        {
            coreLookupCatalogDatabaseProvider
                .getModalityTypes()
                .distinctUntilChanged()
                .collect { emit(it) }
        },
        {
            pageServerSync { page ->
                coreLookupCatalogRemoteProvider
                    .getModalityTypes(language, page, DEFAULT_SIZE_PARAM)
                    .onEach { response ->
                        coreLookupCatalogDatabaseProvider.insertAllModalityTypes(response.items.orEmpty()).firstOrNull()
                        sharedPreferences.setLongPreference(SERVICE_MODALITY_TYPE_ID, Date().time)
                    }
                    .firstOrNull()
            }
        }
    )

    override fun getVehicleClasses(
        cacheMode: CacheMode,
        language: String?
    ): Flow<List<VehicleClassModel>> = requestData(
        cacheMode,
        {
            coreLookupCatalogDatabaseProvider
                .getVehicleClasses()
                .firstOrNull()
                .orEmpty()
        },
        {
            sharedPreferences
                .getLongPreference(SERVICE_VEHICLE_CLASS_ID)?.isExpired() ?: false
        },
        {
            coreLookupCatalogDatabaseProvider
                .getVehicleClasses()
                .distinctUntilChanged()
                .collect { emit(it) }
        },
        {
            // Vehicle classes arrive as one unpaged list, so pageServerSync is not used; the
            // insert is still awaited before the timestamp is written.
            coreLookupCatalogRemoteProvider
                .getVehicleClasses(language)
                .onEach { vehicleClasses ->
                    coreLookupCatalogDatabaseProvider.insertAllVehicleClasses(vehicleClasses).firstOrNull()
                    sharedPreferences.setLongPreference(SERVICE_VEHICLE_CLASS_ID, Date().time)
                }
                .firstOrNull()
        }
    )

    /**
     * Requests pages starting at the first one until the already requested pages
     * cover the total count reported by the last response.
     */
    private suspend fun <T> pageServerSync(
        onSyncPage: suspend (page: Int) -> PageEntity<T>?
    ) {
        // Pages are 1-based. With totalCount 25000, page 1 is fetched, 25000 > 10000 fetches page
        // 2, 25000 > 20000 fetches page 3, and 25000 > 30000 stops after three requests. A
        // totalCount of exactly 20000 stops after page 2.
        var page = DEFAULT_PAGE_PARAM
        var response: PageEntity<T>? = onSyncPage(page)

        // A null response, such as a remote flow that ends with no emission, counts as a total of
        // 0 and ends the loop, so no later page is tried.
        while ((response?.totalCount ?: 0) > DEFAULT_SIZE_PARAM * page) {
            ++page
            response = onSyncPage(page)
        }
    }

    override fun clearData(): Flow<Unit> {
        // combine emits only after each of the five delete flows has emitted at least once; the
        // timestamp reset runs on that emission and again on any later emission from any of them.
        return combine(
            coreLookupCatalogDatabaseProvider.deleteAllCategories(),
            coreLookupCatalogDatabaseProvider.deleteAllServiceTypes(),
            coreLookupCatalogDatabaseProvider.deleteAllModalityTypes(),
            coreLookupCatalogDatabaseProvider.deleteAllVehicleClasses(),
            coreLookupCatalogDatabaseProvider.deleteAllServiceTypeAdditionalInformation(),
        ) { _, _, _, _, _ ->
            sharedPreferences.setLongPreference(SERVICE_CATEGORIES_ID, null)
            sharedPreferences.setLongPreference(SERVICE_SERVICE_TYPE_ID, null)
            sharedPreferences.setLongPreference(SERVICE_MODALITY_TYPE_ID, null)
            sharedPreferences.setLongPreference(SERVICE_VEHICLE_CLASS_ID, null)
            sharedPreferences.setLongPreference(SERVICE_SERVICE_TYPE_INFORMATION_ID, null)
        }
    }

    /**
     * Negates isSmallerThan applied to the current time, the stored time and EXPIRE_TIME hours.
     * The receiver is epoch milliseconds, as written by Date().time in the sync lambdas.
     */
    private fun Long.isExpired(): Boolean {
        val now = Date()
        val last = Date(this)
        return !now.isSmallerThan(last, EXPIRE_TIME, TimeUnit.HOURS)
    }

    companion object Companion {
        /**
         * SharedPreferences keys that hold each catalog's last sync time in milliseconds.
         */
        private const val SERVICE_CATEGORIES_ID = "SERVICE_CATEGORIES"
        private const val SERVICE_SERVICE_TYPE_ID = "SERVICE_SERVICE_TYPE"
        private const val SERVICE_SERVICE_TYPE_INFORMATION_ID = "SERVICE_SERVICE_TYPE_INFORMATION"
        private const val SERVICE_MODALITY_TYPE_ID = "SERVICE_MODALITY_TYPE"
        private const val SERVICE_VEHICLE_CLASS_ID = "SERVICE_VEHICLE_CLASS"
        /**
         * First page index sent to the remote provider; pageServerSync multiplies the page by
         * DEFAULT_SIZE_PARAM to count the rows already covered.
         */
        private const val DEFAULT_PAGE_PARAM = 1
        /**
         * Page size for every paged request and the fixed size of the search call.
         */
        private const val DEFAULT_SIZE_PARAM = 10_000
        private const val EXPIRE_TIME = 2L // hours
    }
}

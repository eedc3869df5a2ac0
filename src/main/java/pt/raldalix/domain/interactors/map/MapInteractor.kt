/*
 * Builds map data from the local and remote service repositories: active service types for the
 * map, filter categories grouped by category, and a feature list gathered across pages.
 * getMapFilters first resolves the user id, then loads the service types, runs the custom option
 * checks and the category load side by side, and zips them into combineFilters. Each public call
 * hands its result to the caller's mapper. Features are collected by recursion that follows the
 * next top-left point returned with each page.
 */
package pt.raldalix.domain.interactors.map

import com.mapbox.geojson.Feature
import dn.MapFilter
import dn.MapFilterCategory
import dn.MapFilters
import gq.CustomOption
import gq.ServiceType
import gq.ServiceTypeList
import iq.ServicesRepository
import jq.SessionRepository
import nm.Mapper
import pg.Single
import pg.Observable
import pt.raldalix.domain.interactors.services.enums.ServiceTypeEnum
import yp.LocalServicesRepository
import zo.EChargingRepository
import zp.CategoryList

class MapInteractor(private val localServicesRepository: LocalServicesRepository, private val servicesRepository: ServicesRepository, private val localSessionRepository: SessionRepository, private val eChargingRepository: EChargingRepository) {
    /**
     * Only E_CHARGING types ask the charging repository with the user id, and every other type
     * yields a disabled option. The results are matched later by type, not by position, so their
     * order does not matter.
     */
    private fun checkCustomOptionsByServiceType(serviceTypes: List<ServiceType>, userId: String): Single<List<CustomOption>> = Observable.fromIterable(serviceTypes)
        .flatMap { serviceType ->
            when (ServiceTypeEnum.fromString(serviceType.type ?: "")) {
                ServiceTypeEnum.E_CHARGING -> eChargingRepository.checkCustomOptions(userId)
                else -> Single.just(false)
            }.flatMapObservable { isEnabled ->
                Observable.just(CustomOption(serviceType.type ?: "", isEnabled))
            }
        }
        .toList()

    /**
     * A session failure becomes an empty user id instead of an error, so the filters still load.
     */
    private fun getUserId(): Single<String> = localSessionRepository
        .getSession()
        .flatMap { Single.just(it.userId.toString()) }
        .onErrorResumeNext { Single.just("") }

    /**
     * Inactive types are dropped before the mapper sees the list.
     */
    fun <RESULT, MAPPER : Mapper<List<ServiceType>, RESULT>> getMapServiceTypes(mapper: MAPPER): Single<RESULT> = localServicesRepository
        .getServiceTypes()
        .map { serviceTypeList -> serviceTypeList.serviceTypes.filter { it.isActive } }
        .map { result -> mapper.map(result) }

    private fun isEChargingService(type: String): Boolean = when (ServiceTypeEnum.fromString(type)) {
        ServiceTypeEnum.E_CHARGING -> true
        else -> false
    }

    /**
     * Categories are sorted by order, and each keeps only its active types that have a label and
     * an order, sorted by name. mapNotNull drops categories left with no such types. For example,
     * a category with active types "B" and "A" gives filters A then B, and a category with none is
     * omitted.
     */
    private fun combineFilters(serviceTypeList: ServiceTypeList, customOptionsList: List<CustomOption>, categoriesEntity: CategoryList): MapFilters {
        val categories = categoriesEntity
            .categories
            .sortedBy { it.order }

        val mapCategories = categories.mapNotNull { category ->
            val categoryId = category.id
            val serviceTypes = serviceTypeList.serviceTypes
                .filter { categoryId == it.categoryId && it.isActive && it.label != null && it.order != null && category.id != null }
                .sortedBy { it.name }

            if (serviceTypes.isNotEmpty()) {
                val mapServicesTypes = serviceTypes.map {
                    // The filter above already excludes a null label and a null order, so these !!
                    // never throw.
                    val label = it.label!!
                    val iconUrl = it.icon?.url ?: ""
                    val color = it.color ?: "#000000"
                    // The lookup uses the unsorted list and falls back to an empty label when no
                    // category has a matching id.
                    val category = categoriesEntity.categories.find { category ->
                        category.id == it.categoryId
                    }
                    val categoryLabel = category?.label ?: ""
                    val order = it.order!!
                    val type = it.type ?: ""
                    val isEChargingService = isEChargingService(type)
                    // True only when some enabled option carries this exact type.
                    val hasCustomOptions = customOptionsList.any { cO ->
                        cO.isEnabled && it.type == cO.type
                    }
                    val isEnabled = it.isEnabled
                    val description = it.description ?: ""
                    val subtitle = it.subtitle ?: ""
                    MapFilter(label, iconUrl, color, categoryLabel, order, isEChargingService, hasCustomOptions, type, isEnabled, description, subtitle)
                }

                MapFilterCategory(category.name ?: "", mapServicesTypes)
            } else {
                null
            }
        }

        return MapFilters(mapCategories)
    }

    fun <RESULT, MAPPER : Mapper<MapFilters, RESULT>> getMapFilters(mapper: MAPPER): Single<RESULT> = getUserId().flatMap { userId ->
        localServicesRepository.getServiceTypes().flatMap { serviceTypeList ->
            val getCustomOptions = checkCustomOptionsByServiceType(serviceTypeList.serviceTypes, userId)
            val getCategories = localServicesRepository.getCategories()
            // zip emits once both the options and the categories have arrived.
            Single.zip(getCustomOptions, getCategories) { customOptionsList, categoriesEntity -> combineFilters(serviceTypeList, customOptionsList, categoriesEntity) }
                .map { mapper.map(it) }
        }
    }

    // Requests pages recursively, appending features until no next top-left point is returned.
    fun getMapboxFeatureListUntilFull(mapboxFeatureList: List<Feature> = mutableListOf(), topLeftPoint: String? = null): Single<List<Feature>> = servicesRepository.getMapboxFeatures(topLeftPoint ?: "").flatMap { mapboxFeatureListPage ->
        val mapboxFeatureListAppended = mapboxFeatureList + mapboxFeatureListPage.first
        // The second value of the page is the next cursor, and null ends the recursion.
        val nextTopLeftPoint = mapboxFeatureListPage.second

        if (nextTopLeftPoint == null) {
            Single.just(mapboxFeatureListAppended)
        } else {
            // Each page adds one nested request. For example, a page of 3 features with a cursor
            // followed by a page of 2 with null gives 5 features from two requests.
            getMapboxFeatureListUntilFull(mapboxFeatureListAppended.toList(), nextTopLeftPoint)
        }
    }
}

/*
 * Stores and reads the app's local service data through one injected Database. This covers
 * favourite charging stations, favourite traffic cameras, favourite service types, the
 * service-type and category catalogue, search and location history, map filter selections and
 * per-user one-shot flags. Each method returns an RxJava Single or Completable. Most reads take
 * database.getQuery for a Realm model class, narrow it with equalTo, run findAll or findFirst, and
 * map the Realm objects to domain entities. Ordered favourites carry a position field that the
 * add, remove and reorder methods rewrite. Flags work by saving a marker record; while no record
 * exists, the flag is treated as still needed.
 */
package pt.raldalix.vvmultiservices.impl.services.local_services

import ap.ChargingStationRequest
import ap.FavoriteEChargingEntity
import av.LocationMapper
import bq.DefaultFavoriteEntity
import bq.EditFavoriteEntity
import bq.FavoriteServicesEntity
import cq.Location2
import fq.ServiceSearchItemEntity
import gq.ServiceBodyItem
import gq.ServiceIconEntity
import gq.ServiceType
import gq.ServiceTypeList
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import pt.raldalix.domain.interactors.services.enums.ServiceTypeEnum
import pt.raldalix.multiservices.database.model.DefaultFavoriteServiceRealm
import pt.raldalix.multiservices.database.model.FavoriteCameraWidgetAlert
import pt.raldalix.multiservices.database.model.FavoriteCamerasRealm
import pt.raldalix.multiservices.database.model.FavoriteEChargingMarkerRealm
import pt.raldalix.multiservices.database.model.FavoriteEChargingRealm
import pt.raldalix.multiservices.database.model.FavoriteEChargingWidgetAlert
import pt.raldalix.multiservices.database.model.FavoriteLocationRealm
import pt.raldalix.multiservices.database.model.LocationRealm
import pt.raldalix.multiservices.database.model.OnGoingServicesTutorialRealm
import pt.raldalix.multiservices.database.model.ServiceSearchItemRealm
import pt.raldalix.multiservices.database.model.ServiceTypeCategoryRealm
import pt.raldalix.multiservices.database.model.ServiceTypeMapFilterFlagRealm
import pt.raldalix.multiservices.database.model.ServiceTypeMapFilterRealm
import pt.raldalix.multiservices.database.model.ServiceTypeRealm
import wr.Database
import yp.LocalServicesRepository
import yq.TrafficCamera
import yq.TrafficCameraList
import zp.Category
import zp.CategoryList

/**
 * Keeps no state of its own beyond the database reference, so every call builds a fresh chain.
 */
class LocalServicesRepositoryImpl(private val database: Database) : LocalServicesRepository {
    /**
     * Only rows whose userId equals the argument are returned, each converted with toEntity, in
     * the order findAll yields them; no sorting by position happens here.
     */
    override fun getFavoriteECharging(userId: String): Single<List<FavoriteEChargingEntity>> {
        return database.getQuery(FavoriteEChargingRealm::class.java).flatMap {
            database.findAll(it.equalTo("userId", userId))
        }.map {
            it.map { favoriteRealm ->
                favoriteRealm.toEntity()
            }
        }
    }

    override fun addFavoriteECharging(
        editData: ChargingStationRequest,
        userId: String
    ): Completable {
        // A new favourite is appended after the user's existing ones: its position is the count of
        // their stored favourites, so with positions 0, 1 and 2 stored it gets 3. Only the size of
        // the mapped positions list is used, not the values.
        return database.getQuery(FavoriteEChargingRealm::class.java).flatMap {
            database.findAll(it.equalTo("userId", userId))
        }.map { favorites ->
            favorites.map { it.position }
        }.flatMapCompletable { positions ->
            database.save(FavoriteEChargingRealm(editData, userId, positions.size))
        }
    }

    override fun removeFavoriteECharging(
        editData: ChargingStationRequest,
        userId: String
    ): Completable {
        // Deletes the row matching the unique id built from the request and user. Only after that
        // completes, andThen reloads the user's remaining favourites and renumbers them by list
        // index, which closes the gap: removing position 1 from 0, 1, 2 leaves 0, 1.
        return database.getQuery(FavoriteEChargingRealm::class.java).flatMapCompletable {
            database.delete(it.equalTo("uniqueId", editData.getUniqueId(userId)))
        }.andThen(
            database.getQuery(FavoriteEChargingRealm::class.java).flatMap {
                database.findAll(it.equalTo("userId", userId))
            }.map { favorites ->
                // reorder
                favorites.mapIndexed { index, favorite -> favorite.apply { position = index } }
            }.flatMapCompletable {
                // An empty remainder completes without calling saveList.
                if (it.isNullOrEmpty()) Completable.complete()
                else database.saveList(it)
            }
        )
    }


    override fun getEChargingPosition(
        editData: ChargingStationRequest,
        userId: String
    ): Single<Int> {
        // Any error from the query or findFirst becomes 0, so a failed lookup cannot be told apart
        // from a station at the first position.
        return database.getQuery(FavoriteEChargingRealm::class.java).flatMap {
            database.findFirst(it.equalTo("uniqueId", editData.getUniqueId(userId)))
        }.map {
            it.position
        }.onErrorReturn { 0 }
    }

    override fun isFavoriteECharging(
        markersList: List<ChargingStationRequest.EChargingMarkerRef>,
        userId: String
    ): Single<Boolean> {
        // Loads every favourite and filters by userId in memory. Emits true if any of the user's
        // favourites has the same marker list as markersList, per hasSameMarkers. Any error yields
        // false.
        return database.getQuery(FavoriteEChargingRealm::class.java).flatMap {
            database.findAll(it)
        }.map { favorites ->
            favorites.filter { it.userId == userId }.any {
                hasSameMarkers(markersList, it.markers)
            }
        }.onErrorReturnItem(false)
    }

    /**
     * Removes every charging favourite belonging to the user in one deleteAll.
     */
    override fun deleteAllEChargingFavorites(userId: String): Completable {
        return database.getQuery(FavoriteEChargingRealm::class.java).flatMapCompletable {
            database.deleteAll(it.equalTo("userId", userId))
        }
    }

    /**
     * An alert is needed while no FavoriteEChargingWidgetAlert row exists for the user. Once
     * setFavoriteEChargingWidgetAlert saves that row, this emits false. Errors default to true, so
     * a failed read still asks for the alert.
     */
    override fun checkIfFavoriteEChargingWidgetAlertNeeded(userId: String): Single<Boolean> {
        return database.getQuery(FavoriteEChargingWidgetAlert::class.java).flatMap {
            database.findAll(it)
        }.map { alerts ->
            alerts.none { it.userId == userId }
        }.onErrorReturnItem(true)
    }

    override fun setFavoriteEChargingWidgetAlert(userId: String): Completable {
        return database.save(FavoriteEChargingWidgetAlert(userId, true))
    }

    override fun reorderECharging(
        eChargingList: List<ChargingStationRequest>,
        userId: String
    ): Completable {
        // Single.create emits the given list only if the subscriber is not yet disposed. Each
        // station is then saved with its list index as position, so [A, B, C] stores A=0, B=1,
        // C=2.
        return Single.create<List<ChargingStationRequest>> { subscriber ->
            if (!subscriber.isDisposed) {
                subscriber.onSuccess(eChargingList)
            }
        }.map { list ->
            list.mapIndexed { position, eCharging ->
                FavoriteEChargingRealm(eCharging, userId, position)
            }
        }.flatMapCompletable {
            database.saveList(it)
        }
    }

    /**
     * The lists match only when they have equal length, are non-empty, and every pair at the same
     * index agrees on both linkLocationId and publisherId. Order matters, so [a, b] against [b, a]
     * is false.
     */
    private fun hasSameMarkers(
        eChargingList: List<ChargingStationRequest.EChargingMarkerRef>,
        favoriteEChargingList: List<FavoriteEChargingMarkerRealm>
    ): Boolean {
        var hasSameMarkers = false
        if (eChargingList.size == favoriteEChargingList.size) {
            // The starting value makes two empty lists compare as false.
            hasSameMarkers = eChargingList.isNotEmpty()
            // The loop never breaks early, but once a mismatch sets false nothing sets it back to
            // true.
            eChargingList.forEachIndexed { i, eChargingMarkerRef ->
                if (eChargingMarkerRef.linkLocationId != favoriteEChargingList[i].linkLocationId ||
                    eChargingMarkerRef.publisherId != favoriteEChargingList[i].publisherId
                ) {
                    hasSameMarkers = false
                }
            }
        }
        return hasSameMarkers
    }

    /**
     * Finds the first ServiceTypeRealm whose serviceType string equals type. There is no error
     * fallback, so a failed lookup reaches the subscriber as an error.
     */
    override fun getServiceTypeByType(type: String): Single<ServiceType> {
        return database.getQuery(
            ServiceTypeRealm::class.java
        ).flatMap {
            database.findFirst(
                it.equalTo(
                    "serviceType",
                    type
                )
            )
        }.map {
            it.toServiceTypeEntity()
        }
    }

    /**
     * Emits true whenever findFirst succeeds, and any error becomes false.
     */
    override fun serviceExists(type: String): Single<Boolean> {
        return database.getQuery(ServiceTypeRealm::class.java).flatMap {
            database.findFirst(it.equalTo("serviceType", type))
        }.map { true }.onErrorReturnItem(false)
    }

    /**
     * Saves a FavoriteCameraWidgetAlert row for the user, after which
     * checkIfFavoriteCameraWidgetAlertNeeded emits false for that user.
     */
    override fun getFavoriteCameraWidgetAlert(userId: String): Completable {
        return database.save(FavoriteCameraWidgetAlert(userId, true))
    }

    /**
     * Loads every default-favourite row for all users and converts each to an entity.
     */
    private fun getDefaultFavoriteService(): Single<List<DefaultFavoriteEntity>> {
        return database.getList(DefaultFavoriteServiceRealm::class.java).map { list ->
            list.map {
                it.toEntity()
            }
        }
    }

    /**
     * Emits true only when the user has no default-favourite row with isDefault true. In that case
     * it first saves such a row and then emits true; otherwise it emits false. The save completes
     * before true is emitted, so a later call sees the row and returns false.
     */
    private fun checkDefaultFavoriteService(userId: String): Single<Boolean> {
        return getDefaultFavoriteService().flatMap { list ->
            val hasDefaultFavorite =
                list.firstOrNull { it.userId == userId && it.isDefault == true }
            if (hasDefaultFavorite != null) {
                Single.just(false)
            } else {
                saveDefaultFavoriteService(userId).andThen(Single.just(true))
            }
        }
    }

    private fun saveDefaultFavoriteService(userId: String): Completable {
        return database.save(DefaultFavoriteServiceRealm(userId, true))
    }

    /**
     * When checkDefaultFavoriteService reports a first run, the user's favourites are seeded from
     * the catalogue: each type kept by filterOutStreetParking becomes a favourite whose position
     * is its index. In both cases the chain ends by reading the user's favourites. Single.defer
     * postpones building that read until the seeding has completed, so the result includes the
     * seeded rows.
     */
    override fun checkFavoriteServicesTypesWithDefault(userId: String): Single<FavoriteServicesEntity> {
        return checkDefaultFavoriteService(userId).flatMapCompletable { defaultFavoriteServices ->
            if (defaultFavoriteServices) {
                getServiceTypes().flatMapCompletable { serviceTypes ->
                    addFavoriteServices(
                        filterOutStreetParking(serviceTypes).mapIndexed { position, serviceType ->
                            EditFavoriteEntity(serviceType.id, position, serviceType.name)
                        },
                        userId
                    )
                }
            } else {
                Completable.complete()
            }
        }.andThen(Single.defer { getFavoriteServicesTypes(userId) })
    }

    /**
     * Returns the stored position of the camera with this id, and any error becomes 0.
     */
    override fun getFavoriteCameraPosition(id: Int): Single<Int> {
        return database.getQuery(FavoriteCamerasRealm::class.java).flatMap {
            database.findFirst(it.equalTo("id", id))
        }.map {
            it.position
        }.onErrorReturnItem(0)
    }

    /**
     * The tutorial is required until setOnGoingServicesTutorial saves a row for this user. A
     * failed read also counts as required.
     */
    override fun checkIfOnGoingServicesTutorialRequired(userId: String): Single<Boolean> {
        return database.getQuery(OnGoingServicesTutorialRealm::class.java).flatMap {
            database.findAll(it)
        }.map { tutorials ->
            tutorials.none { it.userId == userId }
        }.onErrorReturnItem(true)
    }

    override fun setOnGoingServicesTutorial(userId: String): Completable {
        return database.save(OnGoingServicesTutorialRealm(userId, true))
    }

    /**
     * Maps every stored search item to an entity. Null isActive and isVisible default to true, and
     * a null highlighted defaults to false. distinctBy keeps only the first item for each id
     * string, in stored order.
     */
    override fun getHistoricServices(
        showInCatalog: Boolean,
        showInMap: Boolean
    ): Single<List<ServiceSearchItemEntity>> {
        return database.getList(ServiceSearchItemRealm::class.java).map { list ->
            list.map {
                ServiceSearchItemEntity(
                    id = it.id.toString(),
                    title = it.title,
                    subtitle = it.subtitle,
                    service = it.service,
                    order = it.order,
                    icon = it.icon,
                    description = it.description,
                    color1 = it.color1,
                    color2 = it.color2,
                    isActive = it.isActive ?: true,
                    isVisible = it.isVisible ?: true,
                    highlighted = it.highlighted ?: false,
                    type = it.type
                )
            }.distinctBy { it.id }
        }
    }

    /**
     * Emits true when findFirst succeeds on the combined serviceId and userId condition, and false
     * on any error.
     */
    override fun isFavoriteServiceType(serviceTypeId: Int, userId: String): Single<Boolean> {
        return database.getQuery(FavoriteLocationRealm::class.java)
            .flatMap {
                database.findFirst(
                    it.equalTo("serviceId", serviceTypeId).l().i().equalTo("userId", userId)
                )
            }
            .map { true }
            .onErrorReturnItem(false)
    }


    override fun addFavoriteService(
        editFavoriteEntity: EditFavoriteEntity,
        userId: String,
        changePosition: Int?
    ): Completable {
        // The row id comes from getUniqueId on the entity and user, and updatedAt is the current
        // time in milliseconds. A null changePosition is stored as newPosition 0.
        val favoriteService = FavoriteLocationRealm(
            id = editFavoriteEntity.getUniqueId(userId),
            serviceTypeId = editFavoriteEntity.id,
            userId = userId,
            updatedAt = System.currentTimeMillis(),
            position = editFavoriteEntity.position,
            newPosition = changePosition ?: 0,
            title = editFavoriteEntity.title
        )
        return database.save(favoriteService)
    }

    /**
     * Batch form used by the default seeding. Every row takes the position carried on its entity,
     * gets newPosition 0, and is stamped with the current time.
     */
    fun addFavoriteServices(servicesList: List<EditFavoriteEntity>, userId: String): Completable {
        return database.saveList(
            servicesList.map { service ->
                FavoriteLocationRealm(
                    id = service.getUniqueId(userId),
                    serviceTypeId = service.id,
                    userId = userId,
                    updatedAt = System.currentTimeMillis(),
                    position = service.position,
                    newPosition = 0,
                    title = service.title
                )
            }
        )
    }

    /**
     * Wraps all of the user's favourite-service rows in a FavoriteServicesEntity, without sorting
     * them.
     */
    override fun getFavoriteServicesTypes(userId: String): Single<FavoriteServicesEntity> {
        return database.getQuery(FavoriteLocationRealm::class.java).flatMap {
            database.findAll(it.equalTo("userId", userId))
        }.map { favoriteList ->
            FavoriteServicesEntity(favoriteList)
        }
    }


    /**
     * Deletes the single row whose uniqueId matches the id built from the entity and user.
     */
    override fun removeFavoriteServiceType(
        editFavoriteEntity: EditFavoriteEntity,
        userId: String
    ): Completable {
        return database.getQuery(FavoriteLocationRealm::class.java).flatMapCompletable {
            database.delete(it.equalTo("uniqueId", editFavoriteEntity.getUniqueId(userId)))
        }
    }

    /**
     * Deletes every favourite-service row belonging to the user.
     */
    override fun removeAllFavoriteServiceType(userId: String): Completable {
        return database.getQuery(FavoriteLocationRealm::class.java).flatMapCompletable {
            database.deleteAll(it.equalTo("userId", userId))
        }
    }


    /**
     * Loads all camera alerts and checks for one belonging to the user; errors default to true,
     * meaning the alert is needed.
     */
    override fun checkIfFavoriteCameraWidgetAlertNeeded(userId: String): Single<Boolean> {
        return database.getList(FavoriteCameraWidgetAlert::class.java).map { alerts ->
            alerts.none { it.userId == userId }
        }.onErrorReturnItem(true)
    }

    /**
     * Replaces the stored categories wholesale: clear runs first, then saveList, so after success
     * only the given categories remain.
     */
    override fun storeServiceTypeCategories(categoriesEntity: CategoryList): Completable {
        return Single.just(categoriesEntity.list).map { list ->
            list.map { ServiceTypeCategoryRealm(it) }
        }.flatMapCompletable {
            database.clear(ServiceTypeCategoryRealm::class.java).andThen(database.saveList(it))
        }
    }

    override fun getServiceTypeCategories(): Single<CategoryList> {
        return database.getList(ServiceTypeCategoryRealm::class.java).map {
            // Converts each row with toCategoryEntity and keeps the stored order; no sorting is
            // applied.
            CategoryList(list = it.map { it.toCategoryEntity() })
        }
    }

    /**
     * Finds the category by id; there is no error fallback, so a failed lookup reaches the
     * subscriber.
     */
    override fun getCategoryById(id: Int): Single<Category> {
        return database.getQuery(ServiceTypeCategoryRealm::class.java).flatMap {
            database.findFirst(it.equalTo("id", id))
        }.map {
            it.toCategoryEntity()
        }
    }

    /**
     * Returns only the types in the given category, sorted ascending by order.
     */
    override fun getServiceTypesByCategoryId(id: Int): Single<ServiceTypeList> {
        return database.getQuery(ServiceTypeRealm::class.java).flatMap {
            database.findAll(it.equalTo("categoryId", id))
        }.map { list ->
            ServiceTypeList(
                list.map { realmService ->
                    realmService.toServiceTypeEntity()
                }.sortedBy { serviceType ->
                    serviceType.order
                }
            )
        }
    }

    /**
     * Same replace-all pattern as the categories. The list is emitted only if not disposed, then
     * the table is cleared before the new rows are saved.
     */
    override fun storeServiceTypes(serviceTypes: ServiceTypeList): Completable {
        return Single.create<List<ServiceType>> { subscriber ->
            if (!subscriber.isDisposed) {
                subscriber.onSuccess(serviceTypes.list)
            }
        }.map { list ->
            list.map { ServiceTypeRealm(it) }
        }.flatMapCompletable {
            database.clear(ServiceTypeRealm::class.java).andThen(database.saveList(it))
        }
    }

    /**
     * Adds one to the position of every favourite-service row, for all users since there is no
     * userId filter. A null position counts as 0, so positions 0 and 1 become 1 and 2, which frees
     * position 0. An empty table completes without a save.
     */
    override fun increaseFavoriteServicesPositions(): Completable {
        return database.getList(FavoriteLocationRealm::class.java).map { favorites ->
            favorites.map { favorite -> favorite.apply { position = (position ?: 0) + 1 } }
        }.flatMapCompletable {
            if (it.isNullOrEmpty()) Completable.complete()
            else database.saveList(it)
        }
    }

    /**
     * Sorts all favourite-service rows by position and renumbers them from zero, so positions 1,
     * 2, 5 become 0, 1, 2. Unlike the increase above, saveList is called even when there are no
     * rows.
     */
    override fun reorderFavoriteServicesPositions(): Completable {
        return database.getList(FavoriteLocationRealm::class.java)
            .map { favorites ->
                favorites.sortedBy { it.position }
                    .mapIndexed { index, favorite -> favorite.apply { position = index } }
            }
            .flatMapCompletable { favoriteServiceList ->
                database.saveList(favoriteServiceList)
            }
    }

    /**
     * Returns the whole catalogue sorted ascending by order.
     */
    override fun getServiceTypes(): Single<ServiceTypeList> {
        return database.getList(ServiceTypeRealm::class.java).map { list ->
            ServiceTypeList(
                list.map {
                    it.toServiceTypeEntity()
                }.sortedBy { serviceType ->
                    serviceType.order
                }
            )
        }
    }

    /**
     * Finds the service type by id, with no error fallback.
     */
    override fun getServiceTypeById(id: Int): Single<ServiceType> {
        return database.getQuery(ServiceTypeRealm::class.java).flatMap {
            database.findFirst(it.equalTo("id", id))
        }.map {
            it.toServiceTypeEntity()
        }
    }

    /**
     * A null icon stays null, but an icon whose id or imageBase64 is null gets 0 or an empty
     * string. A null bodyItems becomes an empty list. Null boolean flags default to false, except
     * colorEnabled, which defaults to true. The field toggleFavoriteEnabled feeds
     * isFavoriteEnabled.
     */
    private fun ServiceTypeRealm.toServiceTypeEntity(): ServiceType {
        return ServiceType(
            id = id,
            name = name,
            categoryId = categoryId,
            icon = icon?.let { ServiceIconEntity(it.id ?: 0, it.imageBase64 ?: "") },
            iconWithoutBackground = iconWithoutBackground?.let {
                ServiceIconEntity(it.id ?: 0, it.imageBase64 ?: "")
            },
            description = description,
            bodyItems = bodyItems?.map {
                ServiceBodyItem(
                    order = it.order,
                    text = it.text
                )
            } ?: emptyList(),
            bodyTitle = bodyTitle,
            bodyFooter = bodyFooter,
            lead = lead,
            color1 = color1,
            color2 = color2,
            showInCatalog = showInCatalog ?: false,
            showInMap = showInMap ?: false,
            order = order,
            serviceType = serviceType,
            isFavoriteEnabled = toggleFavoriteEnabled ?: false,
            toggleFavoriteText = toggleFavoriteText,
            isComplementary = complementary ?: false,
            isColorEnabled = colorEnabled ?: true,
            isActivationEnabled = activationEnabled ?: false,
            activationUrl = activationUrl,
            activationText = activationText,
            activationLabel = activationLabel,
            isAccessEnabled = accessEnabled ?: false,
            accessUrl = accessUrl,
            accessLabel = accessLabel,
            isFaqEnabled = faqEnabled ?: false,
            faqUrl = faqUrl,
            filterIconActive = filterIconActive?.let {
                ServiceIconEntity(it.id ?: 0, it.imageBase64 ?: "")
            },
            filterIconInactive = filterIconInactive?.let {
                ServiceIconEntity(it.id ?: 0, it.imageBase64 ?: "")
            }
        )
    }

    /**
     * Copies the category fields one to one.
     */
    private fun ServiceTypeCategoryRealm.toCategoryEntity(): Category {
        return Category(
            id = id,
            name = name,
            color1 = color1,
            color2 = color2,
            order = order
        )
    }

    /**
     * The new camera's position is the number of cameras already stored, across the whole table:
     * with two stored, it gets 2. The sort does not change that count, and an empty table gives 0.
     */
    override fun addFavoriteCamera(cameraId: Int): Completable {
        return database.getList(FavoriteCamerasRealm::class.java)
            .map { cameras ->
                cameras.sortedBy { it.position }
            }
            .flatMapCompletable {
                val position = if (it.isNullOrEmpty()) 0 else it.size
                database.save(FavoriteCamerasRealm(cameraId, position))
            }
    }

    /**
     * The predicate keeps only types whose serviceType equals the STREET_PARKING or ADVANTAGE_VV
     * value, and drops every other type. These are the types that default seeding turns into
     * favourites.
     */
    private fun filterOutStreetParking(serviceTypes: ServiceTypeList): List<ServiceType> {
        return serviceTypes.list.filter {
            it.serviceType == ServiceTypeEnum.STREET_PARKING.value
                    || it.serviceType == ServiceTypeEnum.ADVANTAGE_VV.value
        }
    }

    /**
     * onErrorComplete swallows any error from the delete itself, such as when no row matches.
     * Errors from getQuery still propagate.
     */
    override fun deleteFavoriteCamera(id: Int): Completable {
        return database.getQuery(FavoriteCamerasRealm::class.java).flatMapCompletable {
            database.delete(it.equalTo("id", id)).onErrorComplete()
        }
    }

    /**
     * Each camera in the given list is saved with its index as position, after the same disposed
     * check used by the other reorders.
     */
    override fun reorderTrafficCameras(cameras: TrafficCameraList): Completable {
        return Single.create<List<TrafficCamera>> { subscriber ->
            if (!subscriber.isDisposed) {
                subscriber.onSuccess(cameras.cameras)
            }
        }.map { list ->
            list.mapIndexed { position, camera -> FavoriteCamerasRealm(camera.id, position) }
        }.flatMapCompletable {
            database.saveList(it)
        }
    }

    /**
     * Converts every stored location through LocationMapper, in stored order.
     */
    override fun getLocationListHistoric(): Single<List<Location2>> {
        return database.getList(LocationRealm::class.java).map {
            it.map { locationEntity -> LocationMapper.toEntity(locationEntity) }
        }
    }

    /**
     * Reads the single flag row; a failed read, as when no flag was ever saved, reports false.
     */
    override fun isServiceTypeMapFilterAlreadySet(): Single<Boolean> {
        return database.getItem(ServiceTypeMapFilterFlagRealm::class.java).map { it.isSet }
            .onErrorReturnItem(false)
    }

    /**
     * Saves the flag row with isSet true, after which isServiceTypeMapFilterAlreadySet emits true.
     */
    override fun setServiceTypeMapFilterFlag(): Completable {
        return database.save(ServiceTypeMapFilterFlagRealm(isSet = true))
    }

    /**
     * First deletes all stored filter rows, ignoring any error from that delete. Then it saves one
     * row per given id, so the saved ids are the given list. With an empty list, saveList receives
     * an empty list.
     */
    override fun saveServiceTypeMapFilterHistoric(serviceTypeIds: List<Int>): Completable {
        return database.getQuery(ServiceTypeMapFilterRealm::class.java).flatMapCompletable {
            database.deleteAll(it).onErrorComplete()
        }.andThen(
            Single.create<List<Int>> { subscriber ->
                if (!subscriber.isDisposed) {
                    subscriber.onSuccess(serviceTypeIds)
                }
            }.map { ids ->
                ids.map { ServiceTypeMapFilterRealm(it) }
            }.flatMapCompletable {
                database.saveList(it)
            }
        )
    }

    /**
     * Returns the stored filter ids in the order getList yields them.
     */
    override fun getServiceTypeMapFilterHistoric(): Single<List<Int>> {
        return database.getList(ServiceTypeMapFilterRealm::class.java).map { list ->
            list.map {
                it.id
            }
        }
    }

    /**
     * Converts the location with LocationMapper and saves it.
     */
    override fun addLocation(locationEntity: Location2): Completable {
        return database.save(LocationMapper.toRealm(locationEntity))
    }

    override fun searchServicesTypesByQuery(
        query: String,
        showInCatalog: Boolean,
        showInMap: Boolean
    ): Single<List<ServiceSearchItemEntity>> {
        // Keeps types whose name contains query, ignoring case; a null name never matches. Each
        // kept type must also be enabled for a requested view. With showInCatalog true and
        // showInMap false, a type matching the name is kept only if its own showInCatalog is true.
        // Only the icon's base64 image is used, and the status flags are fixed at active, visible
        // and not highlighted.
        return database.getList(ServiceTypeRealm::class.java).map { list ->
            list.filter {
                it.name?.contains(query, ignoreCase = true) == true &&
                        ((showInCatalog && it.showInCatalog == true) || (showInMap && it.showInMap == true))
            }.map {
                ServiceSearchItemEntity(
                    id = it.id.toString(),
                    title = it.name,
                    subtitle = it.lead,
                    service = it.serviceType,
                    order = it.order,
                    icon = it.icon?.imageBase64,
                    description = it.description,
                    color1 = it.color1,
                    color2 = it.color2,
                    isActive = true,
                    isVisible = true,
                    highlighted = false,
                    type = it.serviceType
                )
            }
        }
    }

    /**
     * service.id must parse as an Int, because String.toInt throws NumberFormatException
     * otherwise. That throw happens while the Completable is being built, before any subscription.
     * The date field is stamped with the current time.
     */
    override fun addServiceSearchItem(service: ServiceSearchItemEntity): Completable {
        return database.save(
            ServiceSearchItemRealm(
                id = service.id.toInt(),
                title = service.title,
                subtitle = service.subtitle,
                service = service.service,
                date = System.currentTimeMillis(),
                order = service.order,
                icon = service.icon,
                description = service.description,
                isActive = service.isActive,
                isVisible = service.isVisible,
                highlighted = service.highlighted,
                color1 = service.color1,
                color2 = service.color2,
                type = service.type
            )
        )
    }
}

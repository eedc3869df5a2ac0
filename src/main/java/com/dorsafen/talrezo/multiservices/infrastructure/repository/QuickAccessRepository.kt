/*
 * Keeps the quick-access list in a local database in step with remote data, then serves the list
 * from that database. getAll first combines the remote list, the remote favorites, the
 * service-type catalog and the user type once, and stores the result. When no favorites are stored
 * remotely, a default favorite list is built and sent back first. updateAll sends the favorites
 * remotely and then rewrites the local rows. Readers see only database flows, so they update
 * whenever the stored rows change.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.UserType
import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessEntity
import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessTypeEntity
import com.dorsafen.talrezo.multiservices.domain.quickaccess.repository.IQuickAccessRepository
import com.dorsafen.talrezo.multiservices.infrastructure.database.quickaccess.QuickAccessDatabaseProvider
import com.dorsafen.talrezo.multiservices.infrastructure.mapper.QuickAccessMapper
import com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.account.AccountRemoteProvider
import com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.lookupcatalog.LookupCatalogProvider
import com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.quickaccess.QuickAccessRemoteProvider
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.quickaccess.QuickAccessFavoritesPreferenceModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class QuickAccessRepository @Inject constructor(
    private val accountRemoteProvider: AccountRemoteProvider,
    private val quickAccessRemoteProvider: QuickAccessRemoteProvider,
    private val quickAccessDatabaseProvider: QuickAccessDatabaseProvider,
    private val quickAccessMapper: QuickAccessMapper,
    private val lookupCatalogProvider: LookupCatalogProvider,
) : IQuickAccessRepository {

    /**
     * combine waits until all four flows have emitted at least once, and firstOrNull then takes
     * that first result and cancels the sources, so the sync runs at most once per collection. If
     * any source completes without emitting, the sync is skipped, and the flow still emits
     * whatever the database already holds.
     */
    override fun getAll(cacheMode: CacheMode): Flow<List<QuickAccessEntity>> = flow {
        combine(
            quickAccessRemoteProvider.getQuickAccessList(cacheMode),
            quickAccessRemoteProvider.getQuickAccessFavorites(cacheMode),
            lookupCatalogProvider.getServiceTypesInformation(cacheMode, null),
            accountRemoteProvider.getUserType()) { quickAccessServiceTypes, favoritesPreferenceModel, serviceTypes, userType ->

            // Without stored favorites, a default list is built and pushed to the remote preferences
            val entitiesToSave = if (favoritesPreferenceModel == null) {
                // Built only from items present in the remote list, so the default can be shorter
                // than the ids it asks for.
                val defaultQuickAccessList = buildDefaultQuickAccessList(
                    userType = userType,
                    quickAccessList = quickAccessServiceTypes
                )

                // The remote favorites update finishes before the local insert, so both stores
                // start from the same default.
                val quickAccessSavedByDefault = updateWithDefaultList(defaultQuickAccessList)

                quickAccessSavedByDefault.map { quickAccess ->
                    quickAccessMapper.mapToQuickAccessRoomLocalEntity(quickAccess)
                }
            } else {
                // An item is kept only if its type matches a known QuickAccessTypeEntity value and
                // its catalog entry exists with toggleFavoriteEnabled true. Its favorite entry is
                // matched by id and is null when the item is not a stored favorite.
                quickAccessServiceTypes
                    .filter { quickAccess -> QuickAccessTypeEntity.entries.any { it.value == quickAccess.type } }
                    .filter { quickAccess ->
                        serviceTypes.firstOrNull { it.id == quickAccess.id }?.toggleFavoriteEnabled == true
                    }
                    .map { quickAccess ->
                        quickAccessMapper.mapToQuickAccessRoomLocalEntity(
                            quickAccess = quickAccess,
                            quickAccessFavorite = favoritesPreferenceModel.quickAccess.firstOrNull { it.id == quickAccess.id }
                        )
                    }
            }

            quickAccessDatabaseProvider.insertAll(list = entitiesToSave)
        }
            .firstOrNull()

        // distinctUntilChanged drops database emissions whose mapped, sorted list equals the
        // previous one.
        emitAll(
            getAllFromDatabase()
                .distinctUntilChanged()
        )
    }

    override fun get(id: Int): Flow<QuickAccessEntity> {
        return quickAccessDatabaseProvider
            .get(id = id)
            .map { model -> quickAccessMapper.mapToQuickAccessEntity(model) }
    }

    /**
     * Sorting example: rows (fav false, order 1), (fav true, order 3), (fav true, order 2) come
     * out as order 2, order 3, then the non-favorite.
     */
    internal fun getAllFromDatabase(): Flow<List<QuickAccessEntity>> {
        return quickAccessDatabaseProvider
            .getAll()
            .map { list ->
                // Favourites first, in their saved order, as the editor and the landing page show them.
                list.map { item -> quickAccessMapper.mapToQuickAccessEntity(item) }
                    .sortedWith(compareByDescending<QuickAccessEntity> { it.isFavorite }.thenBy { it.order })
            }
    }

    private suspend fun updateWithDefaultList(
        defaultQuickAccessList: List<ServiceTypeModel>
    ): List<QuickAccessEntity> {
        val list = defaultQuickAccessList
            .mapIndexed { index, quickAccess ->
                val entity = quickAccessMapper.mapToQuickAccessEntity(quickAccess)

                // Orders start at 1 and follow the default list, so three defaults get orders 1, 2
                // and 3, all marked as favorites.
                entity.copy(order = index + 1, isFavorite = true)
            }

        // first() suspends until the update emits once. It throws if the flow completes without
        // emitting.
        quickAccessRemoteProvider
            .updateQuickAccessFavorites(
                favoritesList = quickAccessMapper.mapToQuickAccessFavoritesPreferenceModel(
                    entity = list
                )
            )
            .first()

        return list
    }

    private fun buildDefaultQuickAccessList(
        userType: UserType,
        quickAccessList: List<ServiceTypeModel>
    ): List<ServiceTypeModel> {
        // Order here sets the favorite order. A paying user gets four ids, and any other user gets
        // three.
        val serviceTypeIds = buildList {
            add(DigitalServiceType.COOLTRA.id)
            add(DigitalServiceType.PARKING.id)
            add(DigitalServiceType.ELECTRIC.id)

            if (userType == UserType.PAYING_USER) {
                add(DigitalServiceType.BENEFITS.id)
            }
        }

        // Ids missing from the remote list are dropped and the rest keep their order. For example,
        // without PARKING the result is COOLTRA then ELECTRIC.
        return serviceTypeIds.mapNotNull { id -> quickAccessList.firstOrNull { it.id == id } }
    }

    /**
     * Only favorites are sent remotely, but every item in list, favorite or not, is written
     * locally. For each model the remote update emits, the local rows are rewritten and the model
     * is passed on.
     */
    override fun updateAll(list: List<QuickAccessEntity>): Flow<QuickAccessFavoritesPreferenceModel> = flow {
            val itemsToSave = list.filter { it.isFavorite }

            quickAccessRemoteProvider
                .updateQuickAccessFavorites(
                    favoritesList = quickAccessMapper.mapToQuickAccessFavoritesPreferenceModel(
                        entity = itemsToSave
                    )
                )
                .collect { model ->
                    quickAccessDatabaseProvider.updateAll(
                        list
                            .map { quickAccess ->
                                quickAccessMapper.mapToQuickAccessRoomLocalEntity(
                                    entity = quickAccess
                                )
                            }
                    )
                    emit(model)
                }
        }
}

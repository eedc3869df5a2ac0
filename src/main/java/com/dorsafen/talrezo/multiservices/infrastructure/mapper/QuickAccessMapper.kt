/*
 * Converts quick access items between the service catalog model, the domain entity, the Room row,
 * the remote entity and the favorites preference. The domain side holds the type as an enum, and
 * the other models hold its string value; strings are turned back into the enum by
 * mapToQuickAccessType, which gives null for unknown values. Missing orders fall back to
 * Int.MAX_VALUE.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.mapper

import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeModel
import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessEntity
import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessTypeEntity
import com.dorsafen.talrezo.multiservices.infrastructure.database.quickaccess.QuickAccessRoomLocalEntity
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.QuickAccessRemoteEntity
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.quickaccess.QuickAccessFavoriteModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.quickaccess.QuickAccessFavoritesPreferenceModel
import javax.inject.Inject

/**
 * Data mapper that associates infrastructure classes to domain classes and vice-versa.
 */
class QuickAccessMapper @Inject constructor() {

    /**
     * Unlike mapToQuickAccessType, this uses first, so a catalog type with no matching enum value
     * throws NoSuchElementException. The description is empty, the last argument is passed
     * positionally as false, and a null order becomes Int.MAX_VALUE.
     */
    fun mapToQuickAccessEntity(serviceTypeModel: ServiceTypeModel): QuickAccessEntity {
        return QuickAccessEntity(
            id = serviceTypeModel.id,
            type = QuickAccessTypeEntity.entries.first { it.value == serviceTypeModel.type },
            name = serviceTypeModel.name,
            description = "",
            order = serviceTypeModel.order ?: Int.MAX_VALUE,
            false
        )
    }

    fun mapToQuickAccessRoomLocalEntity(entity: QuickAccessEntity): QuickAccessRoomLocalEntity {
        return QuickAccessRoomLocalEntity(
            id = entity.id,
            type = entity.type?.value,
            name = entity.name,
            description = entity.description,
            order = entity.order,
            isFavorite = entity.isFavorite
        )
    }

    /**
     * A favorite entry, when present, decides both the flag and the order. For example, favorite
     * order 3 wins over catalog order 8; with no favorite, catalog order 8 is kept; with neither,
     * the order is Int.MAX_VALUE. The type string is stored without being checked against the
     * enum.
     */
    internal fun mapToQuickAccessRoomLocalEntity(
        quickAccess: ServiceTypeModel,
        quickAccessFavorite: QuickAccessFavoriteModel?
    ): QuickAccessRoomLocalEntity {
        return QuickAccessRoomLocalEntity(
            id = quickAccess.id,
            type = quickAccess.type,
            name = quickAccess.name,
            description = "",
            order = quickAccessFavorite?.order ?: quickAccess.order ?: Int.MAX_VALUE,
            isFavorite = quickAccessFavorite != null,
        )
    }

    /**
     * Keeps only the id and order of every entity given, in list order, and does not filter on
     * isFavorite, so the caller decides which items go in.
     */
    fun mapToQuickAccessFavoritesPreferenceModel(
        entity: List<QuickAccessEntity>
    ): QuickAccessFavoritesPreferenceModel {
        return QuickAccessFavoritesPreferenceModel(
            quickAccess = entity.map { QuickAccessFavoriteModel(it.id, it.order) }
        )
    }

    /**
     * A null or unknown stored type becomes a null type here instead of throwing.
     */
    fun mapToQuickAccessEntity(entity: QuickAccessRoomLocalEntity): QuickAccessEntity {
        return QuickAccessEntity(
            id = entity.id,
            type = mapToQuickAccessType(entity.type),
            name = entity.name,
            description = entity.description,
            order = entity.order,
            isFavorite = entity.isFavorite,
        )
    }

    /**
     * The remote title becomes the domain name, and the type is resolved leniently, as it is for
     * Room rows.
     */
    internal fun mapToQuickAccessEntity(entity: QuickAccessRemoteEntity): QuickAccessEntity {
        return QuickAccessEntity(
            id = entity.id,
            type = mapToQuickAccessType(entity.type),
            name = entity.title,
            description = entity.description,
            order = entity.order,
            isFavorite = entity.isFavorite,
        )
    }

    /**
     * A null domain type is sent as an empty string, and the name is sent as title.
     */
    internal fun mapToQuickAccessRemoteModel(entity: QuickAccessEntity): QuickAccessRemoteEntity {
        return QuickAccessRemoteEntity(
            id = entity.id,
            type = entity.type?.value.orEmpty(),
            title = entity.name,
            description = entity.description,
            order = entity.order,
            isFavorite = entity.isFavorite,
        )
    }

    /**
     * Returns null for null input or for a string that matches no entry.
     */
    internal fun mapToQuickAccessType(type: String?): QuickAccessTypeEntity? {
        return QuickAccessTypeEntity.entries.firstOrNull { it.value == type }
    }
}

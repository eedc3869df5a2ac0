/*
 * Converts fetched ServiceType entities into ServiceTypeRealm database objects, one output per
 * input and in the same order. Each entity's nested bodies and icons are rebuilt as their own
 * database types, so no entity object ends up inside the result.
 */
package pt.raldalix.vvmultiservices.impl.services.local_services

import gq.ServiceType
import pt.raldalix.multiservices.database.model.ServiceBodyRealm
import pt.raldalix.multiservices.database.model.ServiceIconRealm
import pt.raldalix.multiservices.database.model.ServiceTypeRealm
import wr.RealmListUtils

/**
 * Holds no state, so any caller can reuse this single instance.
 */
internal val ServiceTypeRealmMapper = object : Function1<List<ServiceType>, List<ServiceTypeRealm>> {

    // Scalar fields are copied as they are. Bodies are mapped to ServiceBodyRealm with only id and
    // name kept, then wrapped by RealmListUtils.toRealmList. A null bodies list is passed as an
    // empty list. Each of the four icon slots gets its own new ServiceIconRealm holding only id
    // and imageBase64, and a null icon stays null. Icons are not merged: if icon and iconSmall
    // carry the same id, two separate objects are still built. An empty input list gives an empty
    // result.
    override fun invoke(serviceTypeEntityList: List<ServiceType>) =
        serviceTypeEntityList.map { serviceTypeEntity ->
            ServiceTypeRealm(
                id = serviceTypeEntity.id,
                name = serviceTypeEntity.name,
                description = serviceTypeEntity.description,
                imageUrl = serviceTypeEntity.imageUrl,
                title = serviceTypeEntity.title,
                bodies = RealmListUtils.toRealmList(
                    serviceTypeEntity.bodies.orEmpty().map { bodyEntity ->
                        ServiceBodyRealm(
                            id = bodyEntity.id,
                            name = bodyEntity.name
                        )
                    }
                ),
                color1 = serviceTypeEntity.color1,
                colorEnabled = serviceTypeEntity.colorEnabled,
                categoryColor1 = serviceTypeEntity.categoryColor1,
                showInCatalog = serviceTypeEntity.showInCatalog,
                showInMap = serviceTypeEntity.showInMap,
                categoryColor2 = serviceTypeEntity.categoryColor2,
                color2 = serviceTypeEntity.color2,
                enabled = serviceTypeEntity.enabled,
                categoryName = serviceTypeEntity.categoryName,
                categoryIcon = serviceTypeEntity.categoryIcon,
                categoryDescription = serviceTypeEntity.categoryDescription,
                featured = serviceTypeEntity.featured,
                createdAt = serviceTypeEntity.createdAt,
                updatedAt = serviceTypeEntity.updatedAt,
                published = serviceTypeEntity.published,
                serviceCode = serviceTypeEntity.serviceCode,
                icon = serviceTypeEntity.icon?.let { iconEntity ->
                    ServiceIconRealm(
                        id = iconEntity.id,
                        imageBase64 = iconEntity.imageBase64
                    )
                },
                iconSmall = serviceTypeEntity.iconSmall?.let { iconEntity ->
                    ServiceIconRealm(
                        id = iconEntity.id,
                        imageBase64 = iconEntity.imageBase64
                    )
                },
                iconLarge = serviceTypeEntity.iconLarge?.let { iconEntity ->
                    ServiceIconRealm(
                        id = iconEntity.id,
                        imageBase64 = iconEntity.imageBase64
                    )
                },
                iconMarker = serviceTypeEntity.iconMarker?.let { iconEntity ->
                    ServiceIconRealm(
                        id = iconEntity.id,
                        imageBase64 = iconEntity.imageBase64
                    )
                },
                categoryId = serviceTypeEntity.categoryId,
                searchable = serviceTypeEntity.searchable,
                deleted = serviceTypeEntity.deleted,
                sortOrder = serviceTypeEntity.sortOrder,
                serviceType = serviceTypeEntity.serviceType
            )
        }
}

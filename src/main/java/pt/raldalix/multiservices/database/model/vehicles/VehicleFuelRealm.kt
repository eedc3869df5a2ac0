/*
 * Stores one fuel option in Realm as an id, a display label and an integer ordering value.
 */
package pt.raldalix.multiservices.database.model.vehicles

import io.realm.RealmObject

import annotations.AddAssociatedUserViewState

open class VehicleFuelRealm(
    @field:AddAssociatedUserViewState var id: Int? = null,
    var label: String? = null,
    var order: Int? = null
) : RealmObject()

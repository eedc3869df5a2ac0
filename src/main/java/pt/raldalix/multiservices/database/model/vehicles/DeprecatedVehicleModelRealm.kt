/*
 * Stores one vehicle model in Realm, tied to a brand through brandId, with a nullable tariff class
 * and three flags for monovolume and discount eligibility.
 */
package pt.raldalix.multiservices.database.model.vehicles

import io.realm.RealmObject

import annotations.AddAssociatedUserViewState

/**
 * Each parameter defaults to null, which gives Realm the no-argument constructor it needs to
 * create instances.
 */
open class DeprecatedVehicleModelRealm(
    @field:AddAssociatedUserViewState var id: Int? = null,
    var brandId: Int? = null,
    var description: String? = null,
    var tarifClass: Int? = null,
    var isMonovolume: Boolean? = null,
    var classDiscount: Boolean? = null,
    var electricDiscount: Boolean? = null
) : RealmObject()

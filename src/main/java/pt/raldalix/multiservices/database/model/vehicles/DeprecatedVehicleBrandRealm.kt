/*
 * Stores a vehicle brand in Realm, keyed by id, with its models held as a linked list.
 */
package pt.raldalix.multiservices.database.model.vehicles

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The models list links to DeprecatedVehicleModelRealm objects stored in the same Realm.
 */
open class DeprecatedVehicleBrandRealm(@PrimaryKey var id: Int? = null,
                                       var description: String? = null,
                                       var models: RealmList<DeprecatedVehicleModelRealm>? = null) : RealmObject()

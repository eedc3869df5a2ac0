/*
 * Stores an id and label pair as a Realm object keyed by id.
 */
package pt.raldalix.multiservices.database.model.vehicles

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DeprecatedProfessionRealm(@PrimaryKey var id: Long? = null,
                                         var label: String? = null): RealmObject()

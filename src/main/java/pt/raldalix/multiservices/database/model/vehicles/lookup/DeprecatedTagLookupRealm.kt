/*
 * Holds one tag lookup entry in Realm: a numeric code paired with a full label and a short label.
 */
package pt.raldalix.multiservices.database.model.vehicles.lookup

import io.realm.RealmObject

open class DeprecatedTagLookupRealm(
    var code: Int? = null,
    var label: String? = null,
    var shortLabel: String? = null
) : RealmObject()

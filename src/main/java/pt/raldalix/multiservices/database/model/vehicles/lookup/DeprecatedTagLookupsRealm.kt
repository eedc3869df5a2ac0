/*
 * Groups the tag lookup categories into one Realm object, with one list of
 * DeprecatedTagLookupRealm entries for each of the six categories.
 */
package pt.raldalix.multiservices.database.model.vehicles.lookup

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Each list defaults to null, so a category left unset stays null rather than becoming an empty
 * list. All six lists hold the same element type.
 */
open class DeprecatedTagLookupsRealm(
    var tagPaymentType: RealmList<DeprecatedTagLookupRealm>? = null,
    var tagModality: RealmList<DeprecatedTagLookupRealm>? = null,
    var tagType: RealmList<DeprecatedTagLookupRealm>? = null,
    var tagClass: RealmList<DeprecatedTagLookupRealm>? = null,
    var tagReferenceState: RealmList<DeprecatedTagLookupRealm>? = null,
    var vvMState: RealmList<DeprecatedTagLookupRealm>? = null
) : RealmObject()

/*
 * Realm-persisted place and time of an occurrence, keyed by id: a Long date, a text address and
 * latitude/longitude coordinates.
 */
package pt.raldalix.multiservices.database.model.accident_statement

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AccidentStatementOccurenceLocationRealm(
    @PrimaryKey
    var id: String? = null,
    var date: Long? = null,
    var address: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null
) : RealmObject()

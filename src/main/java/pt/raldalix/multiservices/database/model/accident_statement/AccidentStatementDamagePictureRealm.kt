/*
 * Realm-persisted damage picture record keyed by id, holding a url and a description, all
 * nullable.
 */
package pt.raldalix.multiservices.database.model.accident_statement

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AccidentStatementDamagePictureRealm(
    @PrimaryKey
    var id: String? = null,
    var url: String? = null,
    var description: String? = null
) : RealmObject()

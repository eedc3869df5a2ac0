/*
 * Realm-persisted image keyed by id, its content held as a base64 String.
 */
package pt.raldalix.multiservices.database.model.accident_statement

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AccidentStatementImageRealm(
    @PrimaryKey
    var id: String? = null,
    var base64: String? = null
) : RealmObject()

/*
 * Realm record of one witness, keyed by a string id, with name, address and phone number as
 * nullable text.
 */
package pt.raldalix.multiservices.database.model.accident_statement

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AccidentStatementWitnessRealm(
    @PrimaryKey open var id: String? = null,
    open var name: String? = null,
    open var address: String? = null,
    open var phoneNumber: String? = null
) : RealmObject()

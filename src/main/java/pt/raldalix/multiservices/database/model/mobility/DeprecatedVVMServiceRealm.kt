/*
 * Holds an id, a description and a type string as a Realm record with no primary key.
 */
package pt.raldalix.multiservices.database.model.mobility

import io.realm.RealmObject

open class DeprecatedVVMServiceRealm(var id: Int? = null,
                                     var description: String? = null,
                                     var vvMServiceType: String? = null): RealmObject()

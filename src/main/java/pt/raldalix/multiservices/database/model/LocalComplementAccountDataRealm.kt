/*
 * Realm record pairing an integer user id with a state flag that defaults to false.
 */
package pt.raldalix.multiservices.database.model

import io.realm.RealmObject
import sj.b_2

open class LocalComplementAccountDataRealm(@b_2 var userId: Int? = null,
                                           var state: Boolean? = false) : RealmObject()

/*
 * Realm record of a consumption status code and label, plus an index starting at 0.
 */
package pt.raldalix.multiservices.database.model.consumption

import io.realm.RealmObject

open class ConsumptionStatusRealm(open var code: Int? = null, open var label: String? = null) : RealmObject() {
    open var index: Int = 0
}

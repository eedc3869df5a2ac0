/*
 * Realm record of one consumption contract number, plus an index set after construction, starting
 * at 0.
 */
package pt.raldalix.multiservices.database.model.consumption

import io.realm.RealmObject

open class ConsumptionContractRealm(open var number: Int? = null) : RealmObject() {
    open var index: Int = 0
}

/*
 * Realm record of a consumption service id and description, plus an index starting at 0.
 */
package pt.raldalix.multiservices.database.model.consumption

import io.realm.RealmObject

open class ConsumptionServiceRealm(open var id: Int? = null, open var description: String? = null) : RealmObject() {
    open var index: Int = 0
}

/*
 * Realm record pairing a payment method code with its label, plus an index starting at 0.
 */
package pt.raldalix.multiservices.database.model.consumption

import io.realm.RealmObject

open class ConsumptionMethodPaymentRealm(open var code: Int? = null, open var label: String? = null) : RealmObject() {
    open var index: Int = 0
}

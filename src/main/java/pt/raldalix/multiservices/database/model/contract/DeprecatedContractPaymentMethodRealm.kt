/*
 * Realm-stored payment method of a contract: a type label and id, an active reference count and
 * bank reference strings.
 */
package pt.raldalix.multiservices.database.model.contract

import io.realm.RealmList
import io.realm.RealmObject

open class DeprecatedContractPaymentMethodRealm(
        var type: String? = null,
        var typeId: Int? = null,
        var activeNumberOfReferences: Int? = null,
        var bankReferenceList: RealmList<String>? = null
) : RealmObject()

/*
 * Realm-stored contract record with identity, address, contact and reporting fields, where several
 * settings keep a numeric id beside its description text, and the contract's payment methods are
 * linked as DeprecatedContractPaymentMethodRealm objects in a RealmList; every field is nullable
 * and starts as null.
 */
package pt.raldalix.multiservices.database.model.contract

import io.realm.RealmList
import io.realm.RealmObject
import sj.AddAssociatedUserViewState

/**
 * Every constructor parameter has a default, which gives Kotlin the no-argument constructor Realm
 * needs to create instances, and the class is open so Realm can subclass it.
 */
open class DeprecatedContractRealm(
        var alias: String? = null,
        var typeId: Int? = null,
        var typeDescription: String? = null,
        var fiscalNumber: String? = null,
        var place: String? = null,
        var address: String? = null,
        var postalCode: String? = null,
        var countryId: String? = null,
        var countryDescription: String? = null,
        var mobile: String? = null,
        var phone: String? = null,
        var reportTypeId: Int? = null,
        var reportTypeDescription: String? = null,
        var reportPeriodicityId: Int? = null,
        var reportPeriodicityDescription: String? = null,
        var isEditable: Boolean? = null,
        var deprecatedContractPaymentMethodRealmList: RealmList<DeprecatedContractPaymentMethodRealm>? = null,
        @AddAssociatedUserViewState
        var number: Int? = null,
        var owner: String? = null,
        var startDate: Long? = null,
        var email: String? = null
) : RealmObject()

/*
 * Holds one service entry in Realm: a service id, the product and payment type each as an id plus
 * description, start and end values, and several nullable state flags.
 */
package pt.raldalix.multiservices.database.model.vehicles

import io.realm.RealmObject

/**
 * No field is a primary key, so two rows may share a prdServiceId; every parameter has a default,
 * giving the no-argument constructor Realm needs.
 */
open class DeprecatedServiceRealm(var prdServiceId: Int? = null,
                                  var productId: Int? = null,
                                  var productDescription: String? = null,
                                  var paymentTypeId: Int? = null,
                                  var paymentTypeDescription: String? = null,
                                  var startDate: Long? = null,
                                  var endDate: Long? = null,
                                  var hasExceptions: Boolean? = null,
                                  var hasProduct: Boolean? = null,
                                  var isMainService: Boolean? = null,
                                  var canBeManagedByUser: Boolean? = null,
                                  var isServiceFromSplitBillOwner: Boolean? = null,
                                  var changeStateIsPendingOnAddOn: Boolean? = null): RealmObject()

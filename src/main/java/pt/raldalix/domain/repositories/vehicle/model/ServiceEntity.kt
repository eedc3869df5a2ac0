/*
 * A mutable, serializable record of one service, with product and payment ids, a date range and
 * status flags. Every property is a nullable var that defaults to null, so an instance can be
 * built empty and filled field by field.
 */
package pt.raldalix.domain.repositories.vehicle.model

import java.io.Serializable

data class ServiceEntity(
    var prdServiceId: Int? = null,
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
    var changeStateIsPendingOnAddOn: Boolean? = null
) : Serializable

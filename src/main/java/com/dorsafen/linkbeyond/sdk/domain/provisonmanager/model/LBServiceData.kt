/*
 * Immutable, Java-serializable record describing one offered service, bundling its identifiers,
 * names, pricing, location and GPS geometry with nested operator and product data.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model

import com.dorsafen.linkbeyond.sdk.domain.common.model.LBCurrency
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.ILBGeoJson
import java.io.Serializable
import java.math.BigDecimal

/**
 * Operator data, price prefix, maximum price and activity step may be null; generated equality
 * compares every property, the product list element by element.
 */
data class LBServiceData(
    val offerId: String,
    val group: String,
    val serviceId: String,
    val shortName: String,
    val longName: String,
    val variant: LBActivityVariant,
    val publisherId: String,
    val operatorData: LBOperatorData?,
    val roaming: Boolean,
    val typeId: String,
    val typeIcon: String,
    val pricePrefix: String?,
    val maxPrice: BigDecimal?,
    val currency: LBCurrency,
    val active: Boolean,
    val location: String,
    val locationId: String,
    val gps: ILBGeoJson,
    val productInfoList: List<LBProductInfo>,
    val activityStep: LBActivityStep?
): Serializable

/*
 * Turns provision-manager API responses into the SDK's LB domain models through extension
 * functions. mapToLBServiceData is the hub: the step mapper and both list mappers call it, and it
 * calls the variant, operator, product-info, currency and geo mappers for its nested fields.
 * Optional nested objects such as serviceData, operatorData and activityStep become null when
 * absent. A null serviceDataList becomes an empty list instead. No state is shared, so the
 * functions can be called in any order.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.provisionmanager

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityVariant
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBOperatorData
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBProductInfo
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBServiceData
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBUserActivityStep
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.common.mapToLBCurrency
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.common.mapToILBGeoJson
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.UserActivitiesApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.UserActivityStepApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.ActivityVariantApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.OperatorDataApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.ProductInfoApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.ServiceDataApiResponse

/**
 * A null serviceData yields a step with no service data. chargeOptionsAttachment is copied over
 * unchanged.
 */
internal fun UserActivityStepApiResponse.mapToLBUserActivityStep(): LBUserActivityStep {
    return LBUserActivityStep(
        serviceData = serviceData?.mapToLBServiceData(),
        chargeOptionsAttachment = chargeOptionsAttachment
    )
}

/**
 * Maps each element in order, so the result has the same size and order. An empty list gives an
 * empty list.
 */
internal fun List<ServiceDataApiResponse>.mapToLBServiceDataList(): List<LBServiceData> {
    return this.map { it.mapToLBServiceData() }
}

/**
 * Most fields are copied as they are. Only operatorData and activityStep are mapped through safe
 * calls and may end up null. The result of the gps mapping is forced with !!, so a null result
 * from mapToILBGeoJson throws a NullPointerException instead of producing a partial LBServiceData.
 */
internal fun ServiceDataApiResponse.mapToLBServiceData(): LBServiceData {
    return LBServiceData(
        offerId = offerId,
        group = group,
        serviceId = serviceId,
        shortName = shortName,
        longName = longName,
        variant = variant.mapToLBActivityVariant(),
        publisherId = publisherId,
        operatorData = operatorData?.mapToLBOperatorData(),
        roaming = roaming,
        typeId = typeId,
        typeIcon = typeIcon,
        pricePrefix = pricePrefix,
        maxPrice = maxPrice,
        currency = currency.mapToLBCurrency(),
        active = active,
        location = location,
        locationId = locationId,
        gps = gps.mapToILBGeoJson()!!,
        productInfoList = productInfoList.mapToLBProductInfoList(),
        activityStep = this.activityStep?.mapToLBActivityStep()
    )
}

/**
 * Field-for-field copy with no defaults or checks.
 */
internal fun ActivityVariantApiResponse.mapToLBActivityVariant(): LBActivityVariant {
    return LBActivityVariant(
        variantId = variantId,
        code = code,
        shortName = shortName,
        desc = desc
    )
}

/**
 * Copies all four operator fields as they are, including the icon-availability flag.
 */
internal fun OperatorDataApiResponse.mapToLBOperatorData(): LBOperatorData {
    return LBOperatorData(
        operatorId = operatorId,
        operatorName = operatorName,
        operatorIcon = operatorIcon,
        operatorIconAvailable = operatorIconAvailable
    )
}

/**
 * Keeps the order and size of the input list, as the service-data list mapper does.
 */
internal fun List<ProductInfoApiResponse>.mapToLBProductInfoList(): List<LBProductInfo> {
    return this.map { it.mapToLBProductInfo() }
}

internal fun ProductInfoApiResponse.mapToLBProductInfo(): LBProductInfo {
    return LBProductInfo(
        operatorId = operatorId,
        productId = productId
    )
}

/**
 * Unlike the List overload, this receiver's list may be null. Falling back to emptyList means
 * callers always get a list.
 */
internal fun UserActivitiesApiResponse.mapToLBServiceDataList(): List<LBServiceData> {
    return this.serviceDataList?.map { it.mapToLBServiceData() } ?: emptyList()
}

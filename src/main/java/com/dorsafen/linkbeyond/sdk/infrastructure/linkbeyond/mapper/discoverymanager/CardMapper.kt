/*
 * Converts the discovery-manager card responses from the API into the LB domain model, one
 * extension function per response type. A call starts at mapToLBCardList or mapToLBCard and walks
 * down the tree: a card holds services, a service holds variants, and cards, services and variants
 * can each hold products, which in turn hold slopes and tiers. Shared pieces such as properties,
 * working periods, durations, prices and product lists reuse the same mappers at every level where
 * they appear. The functions keep no state and have no side effects, so they can be called in any
 * order. Optional nested objects are mapped with safe calls, so a missing part stays null in the
 * result.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.discoverymanager

import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBCard
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBDuration
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBInitButton
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBOperator
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBPayGoButton
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBPayGoPrice
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBPrice
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBProduct
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBProductPrice
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBProductUsage
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBProperty
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBService
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBSlope
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBTier
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBTimeValidity
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBVariant
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBWorkingPeriod
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.common.mapToLBConsumption
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.common.mapToLBCurrency
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common.CardApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common.DurationApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common.InitButtonApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common.OperatorApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common.PayGoButtonApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common.PayGoPriceApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common.PriceApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common.ProductApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common.ProductPriceApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common.ProductUsageApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common.PropertyApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common.ServiceApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common.SlopeApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common.TierApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common.TimeValidityApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common.VariantApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common.WorkingPeriodApiResponse

/**
 * Keeps the order and size of the input, and an empty list gives an empty list; each card is
 * mapped on its own by mapToLBCard.
 */
fun List<CardApiResponse>.mapToLBCardList(): List<LBCard> {
    return map { it.mapToLBCard() }
}

/**
 * Scalar fields are copied as they are, and nested objects go to their own mappers. Location,
 * operator and propertyList are mapped without a null check, while every other nested object uses
 * a safe call, so a null workingPeriod or productList, for example, stays null in the LBCard
 * instead of becoming an empty value.
 */
fun CardApiResponse.mapToLBCard(): LBCard {
    return LBCard(
        offerId = offerId,
        cardId = cardId,
        publisher = publisher,
        merchant = merchant,
        roaming = roaming,
        location = location.mapToLBLocation(),
        type = type,
        operator = operator.mapToLBOperator(),
        visibility = visibility,
        description = description,
        propertyList = propertyList.mapToLBPropertyList(),
        serviceImage = serviceImage,
        workingPeriod = workingPeriod?.mapToLBWorkingPeriod(),
        duration = duration?.mapToLBDuration(),
        consumption = consumption?.mapToLBConsumption(),
        availability = availability?.mapToLBAvailability(),
        metadata = metadata,
        price = price?.mapToLBPrice(),
        serviceList = serviceList?.mapToLBServiceList(),
        isPayGo = isPayGo,
        payGoPrice = payGoPrice?.mapToLBPayGoPrice(),
        productList = productList?.mapToLBProductList(),
        initButton = initButton?.mapToLBInitButton(),
        isGoToButtonVisible = isGoToButtonVisible,
        payGoButton = payGoButton?.mapToLBPayGoButton(),
    )
}

/**
 * Plain field copy; metadata is passed through unchanged, not mapped.
 */
fun OperatorApiResponse.mapToLBOperator(): LBOperator {
    return LBOperator(
        id = id,
        icon = icon,
        name = name,
        metadata = metadata
    )
}

/**
 * Shared by cards and services, so a change here affects both; the list order is kept.
 */
fun List<PropertyApiResponse>.mapToLBPropertyList(): List<LBProperty> {
    return map { it.mapToLBProperty() }
}

fun PropertyApiResponse.mapToLBProperty(): LBProperty {
    return LBProperty(
        identifier = identifier,
        value = value
    )
}

/**
 * Begin and end are copied as given, with no check that begin comes before end.
 */
fun WorkingPeriodApiResponse.mapToLBWorkingPeriod(): LBWorkingPeriod {
    return LBWorkingPeriod(
        begin = begin,
        end = end
    )
}

/**
 * Copies max and min unchanged and does not check that min is at most max.
 */
fun DurationApiResponse.mapToLBDuration(): LBDuration {
    return LBDuration(
        max = max,
        min = min
    )
}

/**
 * Only currency goes through a mapper, and only when it is present. A null currency stays null,
 * while the bounds and unit fields are copied raw.
 */
fun PriceApiResponse.mapToLBPrice(): LBPrice {
    return LBPrice(
        currency = currency?.mapToLBCurrency(),
        max = max,
        min = min,
        unitName = unitName,
        unitValue = unitValue
    )
}

fun List<ServiceApiResponse>.mapToLBServiceList(): List<LBService> {
    return map { it.mapToLBService() }
}

/**
 * The response's property field fills the domain propertyList through the shared property mapper,
 * and paygPrice fills payGoPrice. Unlike on a card, productList is mapped without a null check
 * here, while variantList stays nullable.
 */
fun ServiceApiResponse.mapToLBService(): LBService {
    return LBService(
        group = group,
        name = name,
        voiceName = voiceName,
        synonym = synonym,
        description = description,
        property = property.mapToLBPropertyList(),
        image = image,
        workingPeriod = workingPeriod?.mapToLBWorkingPeriod(),
        duration = duration?.mapToLBDuration(),
        consumption = consumption?.mapToLBConsumption(),
        availability = availability?.mapToLBAvailability(),
        metadata = metadata,
        price = price?.mapToLBPrice(),
        isPayGo = isPayGo,
        payGoPrice = paygPrice?.mapToLBPayGoPrice(),
        productList = productList.mapToLBProductList(),
        variantList = variantList?.mapToLBVariantList()
    )
}

/**
 * Unlike mapToLBPrice, currency is copied as it is rather than passed through mapToLBCurrency, so
 * the two price types carry currency in different forms.
 */
fun PayGoPriceApiResponse.mapToLBPayGoPrice(): LBPayGoPrice {
    return LBPayGoPrice(
        currency = currency,
        max = max,
        min = min
    )
}

/**
 * Reached from cards, services and variants, so every level yields products built the same way.
 */
fun List<ProductApiResponse>.mapToLBProductList(): List<LBProduct> {
    return map { it.mapToLBProduct() }
}

/**
 * Currency is copied raw, as in the pay-go price. Time validity, usage, price, slope and tiers are
 * mapped only when present and stay null otherwise.
 */
fun ProductApiResponse.mapToLBProduct(): LBProduct {
    return LBProduct(
        group = group,
        name = name,
        productClass = productClass,
        productSubClass = productSubClass,
        family = family,
        subFamily = subFamily,
        autoRenew = autoRenew,
        openPanel = openPanel,
        timeValidity = timeValidity?.mapToLBTimeValidity(),
        metadata = metadata,
        productUsage = productUsage?.mapToLBProductUsage(),
        priceType = priceType,
        parameterType = parameterType,
        currency = currency,
        productPrice = productPrice?.mapToLBProductPrice(),
        unitSymbol = unitSymbol,
        unitName = unitName,
        slope = slope?.mapToLBSlope(),
        tierList = tierList?.mapToLBTierList()
    )
}

/**
 * All six fields are passed through unchanged; no dates or durations are parsed here.
 */
fun TimeValidityApiResponse.mapToLBTimeValidity(): LBTimeValidity {
    return LBTimeValidity(
        duration = duration,
        start = start,
        end = end,
        granularity = granularity,
        cutoff = cutoff,
        criteria = criteria
    )
}

/**
 * Straight copy; the immediate and deferred values are not combined or checked against number.
 */
fun ProductUsageApiResponse.mapToLBProductUsage(): LBProductUsage {
    return LBProductUsage(
        number = number,
        immediate = immediate,
        deferred = deferred,
        criteria = criteria
    )
}

fun ProductPriceApiResponse.mapToLBProductPrice(): LBProductPrice {
    return LBProductPrice(
        min = min,
        max = max
    )
}

/**
 * Copies unitValue, maxValue and numberOfTicks as given; no tick spacing is derived from them.
 */
fun SlopeApiResponse.mapToLBSlope(): LBSlope {
    return LBSlope(
        unitValue = unitValue,
        maxValue = maxValue,
        numberOfTicks = numberOfTicks
    )
}

/**
 * The tier order from the response is kept, and an empty list stays empty.
 */
fun List<TierApiResponse>.mapToLBTierList(): List<LBTier> {
    return map { it.mapToLBTier() }
}

fun TierApiResponse.mapToLBTier(): LBTier {
    return LBTier(
        parameter = parameter,
        value = value,
        numberOfTicks = numberOfTicks
    )
}

fun List<VariantApiResponse>.mapToLBVariantList(): List<LBVariant> {
    return map { it.mapToLBVariant() }
}

/**
 * Unlike the service and card mappers, workingPeriod and price are mapped here without a null
 * check. Duration, consumption, availability, payGoPrice and productList still keep null when
 * absent.
 */
fun VariantApiResponse.mapToLBVariant(): LBVariant {
    return LBVariant(
        code = code,
        name = name,
        voiceName = voiceName,
        synonym = synonym,
        description = description,
        image = image,
        workingPeriod = workingPeriod.mapToLBWorkingPeriod(),
        duration = duration?.mapToLBDuration(),
        consumption = consumption?.mapToLBConsumption(),
        availability = availability?.mapToLBAvailability(),
        metadata = metadata,
        price = price.mapToLBPrice(),
        isPayGo = isPayGo,
        payGoPrice = payGoPrice?.mapToLBPayGoPrice(),
        productList = productList?.mapToLBProductList()
    )
}

/**
 * Both texts and the button state are copied unchanged; nothing here picks which text to show for
 * the state.
 */
fun InitButtonApiResponse.mapToLBInitButton(): LBInitButton {
    return LBInitButton(
        enabledText = enabledText,
        disabledText = disabledText,
        buttonState = buttonState
    )
}

/**
 * Text and buttonState are copied as they are, with no change to the state value.
 */
fun PayGoButtonApiResponse.mapToLBPayGoButton(): LBPayGoButton {
    return LBPayGoButton(
        text = text,
        buttonState = buttonState
    )
}

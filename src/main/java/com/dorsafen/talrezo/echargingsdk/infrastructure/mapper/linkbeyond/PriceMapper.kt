/*
 * Converts price data into EC price models. mapToECPrice copies the min/max range and unit fields
 * of an LBPrice and delegates the currency to CurrencyMapper. mapToECMetadataPrice copies the VAT
 * and min/max values of a MetadataPrice and parses its tariff dimension string into an
 * ECTariffDimension.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond

import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBPrice
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.discovery.ECTariffDimension
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery.ECMetadataPrice
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery.ECPrice
import com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond.service.CurrencyMapper
import com.dorsafen.talrezo.echargingsdk.infrastructure.model.linkbeyond.MetadataPrice

import javax.inject.Inject

internal class PriceMapper @Inject constructor(private val currencyMapper: CurrencyMapper) {

    fun mapToECPrice(price: LBPrice) =
        ECPrice(
            max = price.max,
            min = price.min,
            unitName = price.unitName,
            unitValue = price.unitValue,
            currency = currencyMapper.mapToECCurrency(price.currency)
        )

    fun mapToECMetadataPrice(metadataPrice: MetadataPrice) =
        ECMetadataPrice(
            tariffDimension = metadataPrice.tariffDimension?.let { ECTariffDimension.valueOf(it) },
            valueWithVat = metadataPrice.valueWithVat,
            valueWithoutVat = metadataPrice.valueWithoutVat,
            minValue = metadataPrice.minValue,
            maxValue = metadataPrice.maxValue
        )
}

/*
 * Turns LBVariant entries into ECVariant objects, copying the code and handing metadata and price
 * to injected mappers.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond

import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBVariant
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery.ECVariant
import com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond.metadata.VariantMetadataMapper

import javax.inject.Inject

internal class VariantMapper @Inject constructor(
    private val variantMetadataMapper: VariantMetadataMapper,
    private val priceMapper: PriceMapper
) {

    fun mapToECVariantList(list: List<LBVariant>?): List<ECVariant>? {
        // Null input gives null. Otherwise each variant maps one-to-one in input order, because
        // unlike the service list, variants are not sorted.
        return list?.map { mapToECVariant(it) }
    }

    private fun mapToECVariant(entity: LBVariant): ECVariant {
        return ECVariant(
            code = entity.code,
            metadata = variantMetadataMapper.mapToVariantMetadata(entity.metadata),
            price = priceMapper.mapToECPrice(entity.price)
        )
    }
}

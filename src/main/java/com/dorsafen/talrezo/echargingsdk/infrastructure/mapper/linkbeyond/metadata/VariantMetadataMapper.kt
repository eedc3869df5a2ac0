/*
 * Parses a variant's JSON metadata string with Gson into VariantMetadata and builds
 * ECVariantMetadata from it. The standard is copied, maximum power is converted with toKilowatt,
 * and each metadata price goes through the injected PriceMapper.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond.metadata

import com.dorsafen.talrezo.echargingsdk.domain.extension.toKilowatt
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.metadata.ECVariantMetadata
import com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond.PriceMapper
import com.dorsafen.talrezo.echargingsdk.infrastructure.model.linkbeyond.metadata.VariantMetadata
import com.google.gson.Gson

import javax.inject.Inject

internal class VariantMetadataMapper @Inject constructor(
    private val gson: Gson,
    private val priceMapper: PriceMapper
) {

    fun mapToVariantMetadata(metadata: String?): ECVariantMetadata? {
        // Null metadata returns null before any parsing.
        return metadata?.let { metadataToParse ->
            val variantMetadata = gson.fromJson(metadataToParse, VariantMetadata::class.java)

            ECVariantMetadata(
                standard = variantMetadata.standard,
                maxElectricPower = variantMetadata.maxElectricPower.toKilowatt(),
                prices = variantMetadata.metadataPrices?.map {
                    // A null price list stays null; otherwise prices map one-to-one in their input
                    // order.
                    priceMapper.mapToECMetadataPrice(it)
                }
            )
        }
    }
}

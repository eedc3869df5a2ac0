package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.entitymanager

import com.dorsafen.linkbeyond.sdk.domain.entitymanager.model.LBMerchant
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.entitymanager.MerchantApiResponse

/**
 * Extension function to map raw [MerchantApiResponse] as [LBMerchant]
 *
 * @param merchantId identifier set on the resulting [LBMerchant]
 */
internal fun MerchantApiResponse.mapToLBMerchant(merchantId: String): LBMerchant =
    LBMerchant(
        id = merchantId,
        name = name,
        url = url,
        contact = contact?.mapToLBContact(),
        description = description,
        logoHome = logoHome,
        logoSquare = logoSquare,
        motherApp = motherApp
    )

/*
 * Converts an API currency response into the domain LBCurrency by copying name, symbol and image
 * straight across, with no checks.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.common

import com.dorsafen.linkbeyond.sdk.domain.common.model.LBCurrency
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.common.CurrencyApiResponse

internal fun CurrencyApiResponse.mapToLBCurrency() =
    LBCurrency(
        name = name,
        symbol = symbol,
        image = image
    )

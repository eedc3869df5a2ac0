/*
 * Converts an API consumption response into the domain LBConsumption by copying quantity and unit
 * across unchanged.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.common

import com.dorsafen.linkbeyond.sdk.domain.common.LBConsumption
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.common.ConsumptionApiResponse

internal fun ConsumptionApiResponse.mapToLBConsumption() =
    LBConsumption(
        quantity = quantity,
        unit = unit
    )

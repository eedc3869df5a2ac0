/*
 * Builds the outgoing filter request from the domain LBFilterRequest, passing the property and
 * type lists through unchanged.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.common

import com.dorsafen.linkbeyond.sdk.domain.common.LBFilterRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.common.FilterApiRequest

internal fun LBFilterRequest.mapToFilterApiRequest() =
    FilterApiRequest(
        propertyList = propertyList,
        typeList = typeList
    )

/*
 * Carries optional property and type lists for a filter request.
 */
package com.dorsafen.linkbeyond.sdk.domain.common

import java.io.Serializable

data class LBFilterRequest(
    val propertyList: List<String>?,
    val typeList: List<String>?,
) : Serializable

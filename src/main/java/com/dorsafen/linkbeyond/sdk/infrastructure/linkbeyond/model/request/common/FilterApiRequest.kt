/*
 * Optional filter request body whose two lists Gson writes under the JSON keys "property" and
 * "type". Both lists default to null.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.common

import com.google.gson.annotations.SerializedName

data class FilterApiRequest(
    @SerializedName("property")
    val propertyList: List<String>? = null,
    @SerializedName("type")
    val typeList: List<String>? = null,
)

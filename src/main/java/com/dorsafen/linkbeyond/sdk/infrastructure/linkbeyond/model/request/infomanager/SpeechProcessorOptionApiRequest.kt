/*
 * A named option entry inside SpeechProcessorApiRequest. Its speechSynonymList is serialized under
 * the JSON key "synonim".
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.infomanager

import com.google.gson.annotations.SerializedName

data class SpeechProcessorOptionApiRequest(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("synonim")
    val speechSynonymList: List<SpeechProcessorSynonymApiRequest>? = null
)

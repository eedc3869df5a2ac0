/*
 * Holds the text of one synonym, nested in an option's "synonim" list.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.infomanager

import com.google.gson.annotations.SerializedName

data class SpeechProcessorSynonymApiRequest(
    @SerializedName("text")
    val text: String? = null
)

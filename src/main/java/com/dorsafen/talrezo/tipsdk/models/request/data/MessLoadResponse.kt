/*
 * Holds an id, an integer progress and named fields, from which period is read.
 */
package com.dorsafen.talrezo.tipsdk.models.request.data

import com.dorsafen.commons.core.kotlin.common.toNullIfBlank
import java.io.Serializable

data class MessLoadResponse(
    val id: String,
    val progress: Int,
    val data: List<MessFieldResponse>
) : Serializable {
    /**
     * Uses the first field matching VALIDITY in any case; a missing or blank value yields null.
     */
    val period get(): String? =
        this.data.firstOrNull { it.name.equals(VALIDITY, ignoreCase = true) }?.value?.toNullIfBlank()

    companion object {
        const val VALIDITY = "Validade"
    }
}

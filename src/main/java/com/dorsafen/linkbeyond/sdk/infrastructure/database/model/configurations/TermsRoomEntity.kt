/*
 * Holds nullable usage and privacy URL strings, with an id that defaults to the companion's fixed
 * constant.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations

data class TermsRoomEntity(
    val id: String = FIXED_ID,

    val usageUrl: String?,

    val privacyUrl: String?,
) {
    companion object {
        const val FIXED_ID: String = "FIXED_ID"
    }
}

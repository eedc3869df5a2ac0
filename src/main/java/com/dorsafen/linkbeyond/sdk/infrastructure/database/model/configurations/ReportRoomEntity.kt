/*
 * Holds nullable availability and email values, with an id that defaults to the shared constant
 * below.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations

data class ReportRoomEntity(
    val id: String = FIXED_ID,

    val availability: String?,

    val email: String?
) {
    companion object {
        const val FIXED_ID: String = "FIXED_ID"
    }
}

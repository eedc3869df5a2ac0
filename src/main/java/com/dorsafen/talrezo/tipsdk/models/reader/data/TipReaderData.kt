/*
 * Serializable holder of an integer target type, with one predefined constant.
 */
package com.dorsafen.talrezo.tipsdk.models.reader.data

import java.io.Serializable

data class TipReaderData(
    val targetType: Int
) : Serializable {
    companion object {
        const val CALYPSO_CARD_TARGET_TYPE = 0
    }
}

/*
 * Describes a failure as a serializable value: a code, a description, optional warnings and a
 * retry flag that defaults to false.
 */
package com.dorsafen.talrezo.tipsdk.models.error

import java.io.Serializable

data class TipCardError(
    val errorCode: TipTopSdkErrorCode,
    val description: String,
    val warnings: List<String>? = null,
    val retry: Boolean = false
) : Serializable {
    companion object {
        /**
         * Uses the UNKNOWN code with no warnings and retry set to false.
         */
        fun unknown(message: String) = TipCardError(
            errorCode = TipTopSdkErrorCode.UNKNOWN,
            description = message
        )
    }
}

/*
 * Translates the negative integer error codes reported by the TipTop card manager into
 * TipTopSdkErrorCode values, for use by TipCardErrorMapper on each parsed error payload.
 */
package com.dorsafen.talrezo.tipsdk.error

import com.dorsafen.talrezo.tipsdk.models.error.TipTopSdkErrorCode

import javax.inject.Inject

class TipTopSdkErrorCodeMapper @Inject constructor() {

    fun map(tipTopErrorCode: Int): TipTopSdkErrorCode {
        // Ten codes are recognised; zero, positive or any unlisted negative value, such as -103,
        // maps to UNKNOWN.
        return when (tipTopErrorCode) {
            -114 -> TipTopSdkErrorCode.TARGET_UNAVAILABLE
            -106 -> TipTopSdkErrorCode.GENERAL_ERROR
            -119 -> TipTopSdkErrorCode.CARD_CHANGE
            -118 -> TipTopSdkErrorCode.UNIMPLEMENTED_CALL
            -117 -> TipTopSdkErrorCode.INCORRECT_METHOD_CALL
            -116 -> TipTopSdkErrorCode.MANAGER_UNINITIALIZED
            -102 -> TipTopSdkErrorCode.CARD_LOST
            -101 -> TipTopSdkErrorCode.SERVER_TIMEOUT
            -100 -> TipTopSdkErrorCode.CONNECTION_UNAVAILABLE
            -99 -> TipTopSdkErrorCode.SERVER_REFUSAL
            else -> TipTopSdkErrorCode.UNKNOWN
        }
    }
}

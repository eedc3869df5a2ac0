/*
 * Enumerates the failure codes shared by TipCardError and TipException, and TipCardError.unknown
 * assigns UNKNOWN.
 */
package com.dorsafen.talrezo.tipsdk.models.error

enum class TipTopSdkErrorCode {

    SERVER_REFUSAL,
    CONNECTION_UNAVAILABLE,
    SERVER_TIMEOUT,
    CARD_LOST,
    GENERAL_ERROR,
    TARGET_UNAVAILABLE,
    MANAGER_UNINITIALIZED,
    INCORRECT_METHOD_CALL,
    UNIMPLEMENTED_CALL,
    CARD_CHANGE,

    UNKNOWN
}

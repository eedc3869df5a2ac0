/*
 * Enumerates the SDK action kinds, and the declaration order fixes each constant's ordinal.
 */
package com.dorsafen.talrezo.tipsdk.models.actions

enum class TipTopSdkActions {
    CARD_DETECTED,
    APP_BOUND,
    MANAGER_INFO,
    REQUEST_RECEIVED,
    UNKNOWN
}

/*
 * Translates integer action codes from the TipTop card manager into TipTopSdkActions values.
 */
package com.dorsafen.talrezo.tipsdk.actions

import com.dorsafen.talrezo.tipsdk.models.actions.TipTopSdkActions

import javax.inject.Inject

class TipTopSdkActionsMapper @Inject constructor() {

    fun map(tipTopActions: Int): TipTopSdkActions {
        // Any unlisted code, such as 0, yields UNKNOWN instead of throwing.
        return when (tipTopActions) {
            972 -> TipTopSdkActions.CARD_DETECTED
            975 -> TipTopSdkActions.APP_BOUND
            978 -> TipTopSdkActions.MANAGER_INFO
            979 -> TipTopSdkActions.REQUEST_RECEIVED
            else -> TipTopSdkActions.UNKNOWN
        }
    }
}

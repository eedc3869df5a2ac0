/*
 * Exposes the card manager's information request as a cold Flow: each collection registers a fresh
 * CardListener with getInformation and keeps the flow open until the collector cancels or the
 * listener closes it. Each MANAGER_INFO callback emits one mapped TipSdkInformationData, while an
 * error payload or any other action ends the flow with a TipException.
 */
package com.dorsafen.talrezo.tipsdk.information

import ccm.gallavik.calypsocardmanager.front.CardListener
import ccm.tech.tiptopccm.TipTopManager

import com.dorsafen.talrezo.tipsdk.actions.TipTopSdkActionsMapper
import com.dorsafen.talrezo.tipsdk.error.TipCardErrorMapper
import com.dorsafen.talrezo.tipsdk.information.data.TipSdkInformationMapper
import com.dorsafen.talrezo.tipsdk.models.actions.TipTopSdkActions
import com.dorsafen.talrezo.tipsdk.models.error.TipCardError
import com.dorsafen.talrezo.tipsdk.models.error.TipException
import com.dorsafen.talrezo.tipsdk.models.information.data.TipSdkInformationData

import javax.inject.Inject

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class TipSdkInformationUseCase @Inject constructor(
    private val tipTopManager: TipTopManager,
    private val tipTopSdkActionsMapper: TipTopSdkActionsMapper,
    private val cardInformationMapper: TipSdkInformationMapper,
    private val tipCardErrorMapper: TipCardErrorMapper
) {

    fun execute(): Flow<TipSdkInformationData> = callbackFlow {
        val listener = CardListener { code, data, err ->
            runCatching {
                val actions = tipTopSdkActionsMapper.map(code)

                // Errors are checked before the action, so an error payload wins even when the
                // code is MANAGER_INFO.
                if (err != null) {
                    val error = tipCardErrorMapper.map(err)
                    throw TipException.create(error)
                }

                when (actions) {
                    TipTopSdkActions.MANAGER_INFO -> {
                        trySend(cardInformationMapper.map(data!!))
                    }
                    else -> throw TipException.create(TipCardError.unknown("CardInformationUseCase unknown action: $actions"))
                }
            }.onFailure { error ->
                close(error)
            }
        }

        tipTopManager.getInformation(listener)
        // callbackFlow requires this suspension; it keeps the flow open so later listener
        // callbacks can still emit or close it.
        awaitClose { }
    }
}

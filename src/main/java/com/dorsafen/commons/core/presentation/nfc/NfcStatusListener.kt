/*
 * Turns the system broadcast for NFC adapter state changes into a Flow of NfcStatus. Each
 * collection registers its own receiver and unregisters it when the collector cancels. No current
 * state is emitted at start.
 */
package com.dorsafen.commons.core.presentation.nfc

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class NfcStatusListener(private val context: Context) {
    /**
     * Returns a [Flow] of [NfcStatus] which emits the Nfc status when the status changes.
     */
    fun onNfcStatusChanged(): Flow<NfcStatus> = callbackFlow {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                if (intent.action == NfcAdapter.ACTION_ADAPTER_STATE_CHANGED) {
                    val state = intent
                        .getIntExtra(
                            NfcAdapter.EXTRA_ADAPTER_STATE,
                            NfcAdapter.STATE_OFF
                        )
                    // STATE_TURNING_ON and STATE_TURNING_OFF also map to DISABLED; only STATE_ON
                    // gives ENABLED. UNAVAILABLE and NONE are never emitted.
                    val status = if (state == NfcAdapter.STATE_ON) NfcStatus.ENABLED
                    else NfcStatus.DISABLED

                    // trySend does not suspend, which suits onReceive; its result is ignored.
                    trySend(status)

                }
            }
        }
        context.registerReceiver(
            receiver,
            IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)
        )

        awaitClose { context.unregisterReceiver(receiver) }
    }
}

/*
 * Wraps the device's NFC adapter in reader mode and exposes discovered tags as a Flow. initialize
 * must run before the other calls, with an Activity as the context, because reader mode casts the
 * stored context to Activity. readTag collects a StateFlow that onTagDiscovered writes to. It
 * enables reader mode when collection starts and disables it when the collector closes.
 */
package com.dorsafen.commons.core.presentation.nfc

import android.app.Activity
import android.content.Context
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

class NfcManager : NfcAdapter.ReaderCallback {
    private lateinit var context: Context
    private var nfcAdapter: NfcAdapter? = null
    /**
     * Keeps only the latest tag, so a new collector first receives the previous tag, or null if
     * none was found.
     */
    private val latestTagState = MutableStateFlow<Tag?>(null)
    private var readTagJob: Job? = null

    fun initialize(context: Context) {
        this.context = context
        nfcAdapter = NfcAdapter.getDefaultAdapter(context)
    }

    fun getNfcStatus(): NfcStatus {
        // The adapter is null when the device has no NFC or when initialize has not run.
        if (nfcAdapter == null) {
            return NfcStatus.UNAVAILABLE
        }

        return if (nfcAdapter?.isEnabled == true) NfcStatus.ENABLED
        else NfcStatus.DISABLED
    }

    fun readTag(): Flow<Tag?> = callbackFlow {
        // Launched in the callbackFlow's scope so forwarding stops when the flow closes.
        readTagJob = launch {
            latestTagState.collect {
                trySend(it)
            }
        }
        // Called after the forwarding job starts, so tags found from then on reach this collector.
        enableReader()

        // Keeps the flow open until the collector cancels, then turns reader mode off.
        awaitClose { disableReader() }
    }

    private fun enableReader() {
        val options = Bundle().apply {
            // Milliseconds between checks that the tag is still in range.
            putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 500)
        }
        val flags = NfcAdapter.FLAG_READER_NFC_A or
                NfcAdapter.FLAG_READER_NFC_B or
                NfcAdapter.FLAG_READER_NFC_F or
                NfcAdapter.FLAG_READER_NFC_V or
                NfcAdapter.FLAG_READER_NFC_BARCODE or
                NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK or
                NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS
        nfcAdapter?.enableReaderMode(
            context as Activity,
            this,
            flags,
            options
        )
    }

    /**
     * Also callable directly; it cancels forwarding and turns reader mode off.
     */
    fun disableReader() {
        readTagJob?.cancel()
        nfcAdapter?.disableReaderMode(context as Activity)
    }

    /**
     * The platform calls this off the main thread; the StateFlow value can be set from any thread.
     */
    override fun onTagDiscovered(tag: Tag?) {
        latestTagState.value = tag
    }
}

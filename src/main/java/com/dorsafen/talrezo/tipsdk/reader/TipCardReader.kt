/*
 * Ties a TipTop card reader's bind and unbind calls to the screen lifecycle inside Compose.
 * CardReader reads the current lifecycle event and a saveable status holder, then calls
 * BindCardReader on resume and UnbindCardReader on pause. Status moves UNBOUND to BINDING here,
 * and to BOUND only when the listener receives APP_BOUND; pause takes BOUND through UNBINDING back
 * to UNBOUND, and any listener error also resets it to UNBOUND. The listener turns the SDK's
 * integer type and JSON payloads into actions, reader data or errors through mappers, building a
 * new mapper each time.
 */
package com.dorsafen.talrezo.tipsdk.reader

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import ccm.gallavik.calypsocardmanager.front.CardListener
import ccm.tech.tiptopccm.TipTopManager
import com.dorsafen.commons.core.presentation.compose.lifecycle.isOnPause
import com.dorsafen.commons.core.presentation.compose.lifecycle.isOnResume
import com.dorsafen.commons.core.presentation.compose.lifecycle.rememberLifecycleEvent
import com.dorsafen.commons.core.presentation.unwrap
import com.dorsafen.talrezo.tipsdk.SDK_LOG_TAG
import com.dorsafen.talrezo.tipsdk.actions.TipTopSdkActionsMapper
import com.dorsafen.talrezo.tipsdk.error.TipCardErrorMapper
import com.dorsafen.talrezo.tipsdk.error.TipTopSdkErrorCodeMapper
import com.dorsafen.talrezo.tipsdk.models.actions.TipTopSdkActions
import com.dorsafen.talrezo.tipsdk.models.error.TipCardError
import com.dorsafen.talrezo.tipsdk.models.reader.CardReaderStatus
import com.dorsafen.talrezo.tipsdk.models.reader.data.TipReaderData
import com.dorsafen.talrezo.tipsdk.reader.data.TipReaderMapper
import com.google.gson.Gson
import org.json.JSONObject
import timber.log.Timber

@Composable
fun CardReader(
    onReaderReady: () -> Unit,
    onCardDetected: (data: TipReaderData) -> Unit,
    onError: (tipCardError: TipCardError) -> Unit
) {
    val lifecycleEvent = rememberLifecycleEvent()
    // The holder outlives recompositions, so a status already BINDING or BOUND keeps a later
    // resumed composition from binding twice.
    val tipCardReaderState = rememberTipCardReaderState()

    // Bind card reader
    Timber.tag(SDK_LOG_TAG).d("tipCardReaderState. lifecycleEvent: ${lifecycleEvent.name}")
    // This runs on every recomposition while resumed; the UNBOUND check inside BindCardReader
    // limits appBind to one call until status drops back to UNBOUND.
    if (lifecycleEvent.isOnResume) {
        BindCardReader(tipCardReaderState, onReaderReady, onCardDetected, onError)
    }

    // Unbind card reader
    if (lifecycleEvent.isOnPause) {
        UnbindCardReader(tipCardReaderState)
    }
}

@Composable
private fun BindCardReader(
    tipCardReaderState: TipCardReaderState,
    onReaderReady: () -> Unit,
    onCardDetected: (data: TipReaderData) -> Unit,
    onError: (tipCardError: TipCardError) -> Unit
) {
    // Setting BINDING at once blocks a second bind if recomposition reaches here again before the
    // listener reports APP_BOUND or an error.
    if (tipCardReaderState.status == CardReaderStatus.UNBOUND) {
        tipCardReaderState.status = CardReaderStatus.BINDING
        Timber.tag(SDK_LOG_TAG).d("BindCardReader || status: ${tipCardReaderState.status}")

        val tipTopCardReader = getTipTopManager()
        val currentActivity = getActivity()

        // Keyed on the state and all three callbacks, so a caller passing new lambda instances
        // gets a new listener rather than one holding the old callbacks.
        val cardListener = remember(tipCardReaderState, onError, onReaderReady, onCardDetected) {
            CardListener { inType: Int, inDataJson: JSONObject?, inError: JSONObject? ->

                val action = getTipTopSdkActionsMapper().map(tipTopActions = inType)

                Timber.tag(SDK_LOG_TAG).d(
                    "BindCardReader || " +
                            "inType: $inType; " +
                            "action: $action; " +
                            "inDataJson: $inDataJson; " +
                            "inError: $inError"
                )

                // An error wins over any action: status returns to UNBOUND so the next resumed
                // composition tries binding again, and the action is not handled.
                if (inError != null) {
                    tipCardReaderState.status = CardReaderStatus.UNBOUND
                    onError(getTipCardErrorMapper().map(jsonObj = inError))
                    return@CardListener
                }

                when (action) {
                    TipTopSdkActions.APP_BOUND -> {
                        // Only this action sets BOUND, which is the one status UnbindCardReader
                        // acts on.
                        tipCardReaderState.status = CardReaderStatus.BOUND
                        onReaderReady()
                    }

                    TipTopSdkActions.CARD_DETECTED -> {
                        // Status stays BOUND on detection, so further cards can be reported
                        // through the same listener.
                        onCardDetected(getTipReaderMapper().map(jsonObj = inDataJson!!))
                    }

                    else -> {
                        // Unhandled actions are reported as errors but, unlike inError, leave
                        // status unchanged.
                        onError(TipCardError.unknown(message = "Binding unknown action: $action"))
                        Timber.tag(SDK_LOG_TAG)
                            .d("BindCardReader || Missing action $action callback definition")
                    }
                }
            }
        }

        // Status stays BINDING after this call; only the listener moves it on to BOUND or back to
        // UNBOUND.
        tipTopCardReader.appBind(currentActivity, cardListener)
    }
}

@Composable
private fun UnbindCardReader(tipCardReaderState: TipCardReaderState) {
    // A reader still BINDING is not unbound on pause.
    if (tipCardReaderState.status == CardReaderStatus.BOUND) {
        tipCardReaderState.status = CardReaderStatus.UNBINDING
        Timber.tag(SDK_LOG_TAG).d("UnbindCardReader || status: ${tipCardReaderState.status}")

        val tipManager = getTipTopManager()
        val currentActivity = getActivity()

        tipManager.appUnbind(currentActivity)

        // Reset right after appUnbind returns, so the next resume binds again.
        tipCardReaderState.status = CardReaderStatus.UNBOUND
        Timber.tag(SDK_LOG_TAG).d("UnbindCardReader || status: ${tipCardReaderState.status}")
    }
}

private fun getTipTopManager(): TipTopManager = TipTopManager.getInstance()

private fun getTipTopSdkActionsMapper() = TipTopSdkActionsMapper()

/**
 * Each call builds a new mapper with its own Gson instance.
 */
private fun getTipReaderMapper() = TipReaderMapper(gson = getGson())

private fun getTipCardErrorMapper() = TipCardErrorMapper(
    gson = getGson(),
    tipTopSdkErrorCodeMapper = getTipTopSdkErrorCodeMapper()
)

private fun getGson(): Gson = Gson()

private fun getTipTopSdkErrorCodeMapper(): TipTopSdkErrorCodeMapper = TipTopSdkErrorCodeMapper()

/**
 * Unwraps the composition's context to its Activity; the !! throws if unwrap gives null.
 */
@Composable
private fun getActivity(): Activity = LocalContext.current.unwrap()!!

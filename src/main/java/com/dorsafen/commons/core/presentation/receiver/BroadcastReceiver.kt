package com.dorsafen.commons.core.presentation.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/**
 * A broadcast receiver to register to system actions
 *
 * @param action Intent action of the broadcast
 * @param onEvent callback executed when the broadcast is received
 */
@Composable
fun SystemBroadcastReceiver(
    action: String,
    onEvent: (intent: Intent?) -> Unit
) {
    val context = LocalContext.current
    // Always invoke the latest callback without re-registering the receiver
    val currentOnEvent by rememberUpdatedState(onEvent)
    // Keyed on context and action, so changing either re-registers the receiver, while a new
    // onEvent does not.
    DisposableEffect(context, action) {
        val intentFilter = IntentFilter(action)

        val broadcast = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                currentOnEvent(intent)
            }
        }

        // Not exported, so only broadcasts sent by the system or by this app reach this receiver.
        ContextCompat.registerReceiver(context,
            broadcast,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // Runs on leaving composition or on a key change, so each registration is paired with one
        // unregister.
        onDispose {
            context.unregisterReceiver(broadcast)
        }
    }
}

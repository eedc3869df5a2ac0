/*
 * Reads the card id navigation argument from saved state.
 */
package com.dorsafen.talrezo.transportssdk.presentation.navigation

import androidx.lifecycle.SavedStateHandle
import com.dorsafen.talrezo.transportssdk.presentation.navigation.screen.CARD_ID_ARGUMENT

/**
 * Returns null when no cardId entry exists.
 */
internal fun SavedStateHandle.getCardIdArgument(): String? {
    return get<String>(CARD_ID_ARGUMENT)?.toString()
}

/*
 * Holds the card reader's bind status as Compose state that survives recomposition and saved-state
 * restore. The Saver stores only the status value and rebuilds a holder from it; with nothing
 * saved, rememberTipCardReaderState starts at UNBOUND.
 */
package com.dorsafen.talrezo.tipsdk.reader

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.dorsafen.talrezo.tipsdk.models.reader.CardReaderStatus

class TipCardReaderState(status: CardReaderStatus = CardReaderStatus.UNBOUND) {

    companion object {

        val Saver: Saver<TipCardReaderState, *> = Saver(
            save = { it.status },
            restore = { TipCardReaderState(status = it) }
        )
    }

    /**
     * Writes recompose the readers of status; the internal setter keeps changes inside this
     * module.
     */
    var status: CardReaderStatus by mutableStateOf(status)
        internal set
}

@Composable
fun rememberTipCardReaderState(): TipCardReaderState {
    return rememberSaveable(saver = TipCardReaderState.Saver) {
        TipCardReaderState()
    }
}

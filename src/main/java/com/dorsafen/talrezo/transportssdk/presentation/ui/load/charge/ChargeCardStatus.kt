/*
 * Records which of two inputs a pending card charge still awaits.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.load.charge

import java.io.Serializable

enum class ChargeCardStatus : Serializable {
    WAIT_ACTIVITY_READY,
    WAIT_SIGNATURE
}

/*
 * Pairs the enabled and disabled label texts with a button state; all three fields are non-null.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBButtonState
import java.io.Serializable

data class LBInitButton (
    val enabledText: String,
    val disabledText: String,
    val buttonState: LBButtonState
): Serializable

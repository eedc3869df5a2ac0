/*
 * Button text paired with its state; unlike the other models here, neither field may be null.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBButtonState

import java.io.Serializable

data class LBPayGoButton(
    val text: String,
    val buttonState: LBButtonState
) : Serializable

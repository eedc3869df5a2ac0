package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBMethodPermission
import java.io.Serializable

/**
 * Model class presents the LBMethod parameters of the activity step.
 *
 * This class contains the permission of each input method (beacon, NFC P2P, NFC tag, QR code,
 * visual code, map input).
 *
 */
data class LBMethod(
    val beacon: LBMethodPermission?,
    val nfcP2p: LBMethodPermission?,
    val nfcTag: LBMethodPermission?,
    val qrCode: LBMethodPermission?,
    val visualCode: LBMethodPermission?,
    val mapInput: LBMethodPermission?
) : Serializable

package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBMediaStatus
import java.io.Serializable

/**
 * Model class that presents the different IO Methods to trigger an activity step.
 *
 * This class contains the status of each medium (beacon, NFC P2P, NFC tag, QR code, visual code).
 *
 */
data class LBMedia(
    val beacon: LBMediaStatus?,
    val nfcP2p: LBMediaStatus?,
    val nfcTag: LBMediaStatus?,
    val qrCode: LBMediaStatus?,
    val visualCode: LBMediaStatus?
) : Serializable

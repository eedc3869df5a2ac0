/*
 * Bundles six nullable LBButton entries, one per named action, into one serializable data object.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import java.io.Serializable

data class LBServiceButton(
    val accessButton: LBButton?,
    val extendButton: LBButton?,
    val infoButton: LBButton?,
    val mapButton: LBButton?,
    val statusButton: LBButton?,
    val voucherButton: LBButton?,
) : Serializable

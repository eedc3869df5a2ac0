/*
 * Tutorial model: an optional screen list with required skip and close button strings.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap

import java.io.Serializable

data class LBTutorial(
    val screenList: List<LBScreen>?,
    val skipButton: String,
    val closeButton: String,
) : Serializable

package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common

import java.io.Serializable

/**
 * @property begin first moment that the service might be offered
 * @property end last moment that the service might be offered
 */
data class LBWorkingPeriod(
    val begin: String,
    val end: String
) : Serializable

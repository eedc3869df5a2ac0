package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common

import java.io.Serializable

/**
 * A model representing an availability record
 *
 * @property capacity capacity of the availability
 * @property occupation value of the number of people already in the place
 * @property info additional information about the availability
 */
data class LBAvailability(
    val capacity: Int?,
    val occupation: Int?,
    val info: String?
): Serializable

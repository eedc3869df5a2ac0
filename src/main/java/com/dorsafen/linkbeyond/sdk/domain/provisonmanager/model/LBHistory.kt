package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model

import java.io.Serializable

/**
 * Represents the service history for a single service date.
 *
 * `LBHistory` groups all service records associated with a specific [serviceDate].
 *
 * @property serviceDate Date of the service period.
 * @property serviceDataList List of [LBServiceData] entries describing each service event
 *   for the given service date.
 */
data class LBHistory(
    val serviceDate: Long,
    val serviceDataList: List<LBServiceData>
) : Serializable

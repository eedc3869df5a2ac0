/*
 * Serializable public holder for the date and version strings that TipSdkInformationMapper fills.
 */
package com.dorsafen.talrezo.tipsdk.models.information.data

import java.io.Serializable

data class TipSdkInformationData(
    val date: String,
    val tipTopVersion: String,
    val ccmVersion: String,
): Serializable

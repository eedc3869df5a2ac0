package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.mapper

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.ECAvailabilityType

private const val VERTICAL_SEPARATOR = " | "
private const val TARIFF_PLUS_SEPARATOR = " + "
private const val SPACE = " "
private const val MAX_SCORE = "10"

//region Score ranges
internal val lowerScoreRange = 0.0..5.0
/**
 * Both ends are inclusive: 5.0 counts as low and 8.0 as high.
 */
internal val mediumScoreRange = 5.1..7.9
internal val highScoreRange = 8.0..9.9
//endregion

//region Electric power wide ranges
internal val normalElectricPowerRange = 0.0..7.3
/**
 * Inclusive bounds: 7.4 and 22.0 are semi-fast, 22.1 is fast; 150.0 and above fall in none of
 * these ranges.
 */
internal val semiFastElectricPowerRange = 7.4..22.0
internal val fastElectricPowerRange = 22.1..149.9
//endregion

internal fun ECAvailabilityType.isAvailable() = this == ECAvailabilityType.AVAILABLE
internal fun ECAvailabilityType.isPlanned() = this == ECAvailabilityType.PLANNED
/**
 * Also true for AVAILABLE, so this means at least partly available.
 */
internal fun ECAvailabilityType.isPartiallyAvailable() = this == ECAvailabilityType.AVAILABLE ||
        this == ECAvailabilityType.PARTIALLY_AVAILABLE
/**
 * PLANNED and PARTIALLY_AVAILABLE are not listed, so neither counts as not available.
 */
internal fun ECAvailabilityType.isNotAvailable() =
    this == ECAvailabilityType.UNKNOWN ||
            this == ECAvailabilityType.UNAVAILABLE ||
            this == ECAvailabilityType.INOPERATIVE ||
            this == ECAvailabilityType.OUTOFORDER ||
            this == ECAvailabilityType.RESERVED ||
            this == ECAvailabilityType.BLOCKED ||
            this == ECAvailabilityType.REMOVED

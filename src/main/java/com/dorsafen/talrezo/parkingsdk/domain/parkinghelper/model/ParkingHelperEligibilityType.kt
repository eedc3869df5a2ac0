/*
 * Three-state eligibility marked Serializable, where each helper method compares against exactly
 * one constant, so exactly one helper returns true.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model

import java.io.Serializable

enum class ParkingHelperEligibilityType: Serializable {
    ELIGIBLE,
    PARTIALLY_ELIGIBLE,
    NOT_ELIGIBLE;

    fun isEligible() = this == ELIGIBLE

    fun isPartiallyEligible() = this == PARTIALLY_ELIGIBLE

    fun isNotEligible() = this == NOT_ELIGIBLE
}

/*
 * Serializable enum of six price types, one of them NOT_APPLICABLE.
 */
package com.dorsafen.linkbeyond.sdk.domain.common.model.enums

import java.io.Serializable

enum class LBPriceType : Serializable {
    FIXED,
    SLOPE,
    STEP,
    RAMP,
    EXTERNAL,
    NOT_APPLICABLE
}

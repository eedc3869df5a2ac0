/*
 * Seven function button types: NEARME, HISTORY and five EXTERNAL_ variants that differ by frame,
 * user or email suffixes.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums

import java.io.Serializable

// Function button type
enum class LBFunctionButtonType: Serializable {
    NEARME,
    HISTORY,
    EXTERNAL_FRAME,
    EXTERNAL_NO_FRAME,
    EXTERNAL_USER,
    EXTERNAL_EMAIL,
    EXTERNAL_USER_EMAIL
}

/*
 * Serializable enum of eleven availability states; declaration order fixes each constant's
 * ordinal, so reordering changes ordinals.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums

import java.io.Serializable

enum class ECAvailabilityType : Serializable {
    PLANNED,
    AVAILABLE,
    PARTIALLY_AVAILABLE,
    CHARGING,
    UNAVAILABLE,
    INOPERATIVE, //Broken
    RESERVED,
    REMOVED,
    BLOCKED,
    UNKNOWN,
    OUTOFORDER
}

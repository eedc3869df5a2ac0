/*
 * Four serializable orderings: no interaction, validation first, interaction first, or both
 * integrated.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums

import java.io.Serializable

enum class LBValidationConfigSequence : Serializable {
    NO_INTERACTION, VALIDATION_INTERACTION, INTERACTION_VALIDATION, INTEGRATED
}

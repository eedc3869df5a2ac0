/*
 * Four serializable requirement levels, from not required through allowed and required to
 * pre-required.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums

import java.io.Serializable

enum class LBRequirementStatus : Serializable {
    NOT_REQUIRED, ALLOWED, REQUIRED, PRE_REQUIRED
}

/*
 * Three display permission levels, from NOT_ALLOWED through ALLOWED to MANDATORY.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums

import java.io.Serializable

enum class LBDisplayPermission: Serializable {
    NOT_ALLOWED,
    ALLOWED,
    MANDATORY
}

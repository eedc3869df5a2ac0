/*
 * Three serializable permission levels: allowed, mandatory or not allowed.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums

import java.io.Serializable

enum class LBMethodPermission : Serializable {
    ALLOWED, MANDATORY, NOT_ALLOWED
}

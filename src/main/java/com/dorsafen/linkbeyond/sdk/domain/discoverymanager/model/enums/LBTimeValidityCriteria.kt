/*
 * Time validity criteria with the same three constants as LBProductUsageCriteria.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums

import java.io.Serializable

enum class LBTimeValidityCriteria : Serializable {
    FIXED, EDITABLE, NOT_APPLICABLE
}

/*
 * Product usage criteria values; serializable, so constant names must stay stable.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums

import java.io.Serializable

enum class LBProductUsageCriteria : Serializable {
    FIXED,
    EDITABLE,
    NOT_APPLICABLE;
}

/*
 * Five version statuses, declared in order from DRAFT to DECOMMISSIONED.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums

import java.io.Serializable

enum class LBVersionStatus: Serializable {
    DRAFT,
    ACTIVE,
    DEPRECATED,
    RETIRED,
    DECOMMISSIONED
}

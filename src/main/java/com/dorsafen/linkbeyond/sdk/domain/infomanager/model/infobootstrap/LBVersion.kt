/*
 * Serializable value pairing a nullable Long date with a nullable LBVersionStatus, so either may
 * be absent.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBVersionStatus
import java.io.Serializable

data class LBVersion(
    val date: Long?,
    val status: LBVersionStatus?
):Serializable {
}

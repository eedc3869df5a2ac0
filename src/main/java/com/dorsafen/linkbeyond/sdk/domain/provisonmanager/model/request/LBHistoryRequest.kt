/*
 * Serializable history query with four nullable Long date bounds, two on start and two on
 * termination, and a nullable filter; paging and userAccess must be given.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request

import com.dorsafen.linkbeyond.sdk.domain.common.LBFilterRequest
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.useraccess.LBUserAccess
import java.io.Serializable

data class LBHistoryRequest(
    val beginStartedDate: Long?,
    val endStartedDate: Long?,
    val beginTerminatedDate: Long?,
    val endTerminatedDate: Long?,
    val filter: LBFilterRequest?,
    val paging: LBPaging,
    val userAccess: LBUserAccess
) : Serializable

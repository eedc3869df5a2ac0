package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.useraccess.LBUserAccess
import java.io.Serializable

/**
 * Request for the user's activities: only the user access.
 */
data class LBUserActivitiesRequest(
    val userAccess: LBUserAccess
) : Serializable

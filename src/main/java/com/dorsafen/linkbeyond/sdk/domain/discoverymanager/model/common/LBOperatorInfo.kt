/*
 * Serializable operator details with separate short and full user-token fields and a roaming flag
 * that may be null rather than false.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common

import java.io.Serializable

data class LBOperatorInfo(
    val code: String?,
    val id: String?,
    val lam: LBLam?,
    val masterId: String?,
    val name: String?,
    val publisher: String?,
    val roaming: Boolean?,
    val shortUserToken: LBUserToken?,
    val userToken: LBUserToken?
) : Serializable

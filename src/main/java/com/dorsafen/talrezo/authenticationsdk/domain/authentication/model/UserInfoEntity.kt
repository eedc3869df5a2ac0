/*
 * Profile data for the logged-in user; every field except isCollaborator may be null, so callers
 * must check.
 */
package com.dorsafen.talrezo.authenticationsdk.domain.authentication.model

import java.io.Serializable

data class UserInfoEntity(
    val name: String?,
    val email: String?,
    val userId: String?,
    val clientId: String?,
    val crmClientId: String?,
    val isCollaborator: Boolean,
    val accountType: AccountType?,
) : Serializable

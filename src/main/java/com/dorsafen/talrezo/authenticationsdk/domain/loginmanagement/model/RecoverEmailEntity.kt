/*
 * Serializable result of an email recovery lookup, emitted by
 * ILoginManagementRepository.recoverEmail.
 */
package com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.model

import java.io.Serializable

data class RecoverEmailEntity(
    val accountExists: Boolean,
    val email: String,
    val isClient: Boolean
): Serializable

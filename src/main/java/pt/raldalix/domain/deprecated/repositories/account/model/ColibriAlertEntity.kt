/*
 * Serializable alert record tying a ColibriAlertType to a required userId, with optional untyped
 * alertData and userName.
 */
package pt.raldalix.domain.deprecated.repositories.account.model

import java.io.Serializable
import pt.raldalix.domain.deprecated.repositories.account.enums.ColibriAlertType

data class ColibriAlertEntity(
        val alertType: ColibriAlertType,
        val alertData: Any? = null,
        val userId: String,
        val userName: String? = null
) : Serializable

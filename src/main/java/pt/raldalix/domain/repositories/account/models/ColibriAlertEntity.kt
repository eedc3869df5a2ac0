/*
 * Carries one typed alert for a user, with an optional payload and display name.
 */
package pt.raldalix.domain.repositories.account.models

import java.io.Serializable

import pt.raldalix.domain.repositories.account.enums.ColibriAlertType

/**
 * Because alertData is typed Any?, serializing this entity only succeeds when the payload is
 * itself Serializable.
 */
data class ColibriAlertEntity(
    val alertType: ColibriAlertType,
    val alertData: Any? = null,
    val userId: String,
    val userName: String? = null
) : Serializable

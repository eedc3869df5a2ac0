/*
 * Serializable user record in which only name is nullable; initials are required.
 */
package com.dorsafen.talrezo.multiservices.domain.authentication.model

import java.io.Serializable

data class UserEntity(
    val name: String?,
    val initials: String,
    val email: String,
    val isCollaborator: Boolean,
) : Serializable

/*
 * Serializable pair of a contact's type and its value.
 */
package com.dorsafen.talrezo.parkingsdk.domain.streetparking.model

import java.io.Serializable

data class ContactsModel(
    val type: String,
    val value: String
) : Serializable

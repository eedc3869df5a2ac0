/*
 * Serializable result of a client validation: which contact channel applies and its masked value.
 */
package com.dorsafen.talrezo.authenticationsdk.domain.registration.model

import com.dorsafen.talrezo.authenticationsdk.domain.registration.model.enums.ContactType
import java.io.Serializable

data class ClientValidationModel(
    val contactType: ContactType,
    val contactMasked: String
): Serializable

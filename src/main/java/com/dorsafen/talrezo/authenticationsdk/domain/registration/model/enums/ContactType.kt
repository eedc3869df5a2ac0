/*
 * Serializable enum of the two contact channels a validation result reports.
 */
package com.dorsafen.talrezo.authenticationsdk.domain.registration.model.enums

import java.io.Serializable

enum class ContactType: Serializable {
    EMAIL, MOBILE
}

/*
 * Serializable enum of the three states an available profile can be in.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response

import java.io.Serializable

enum class ProfileState : Serializable {
    VALID,
    INDEBTED,
    PAYMENT_ISSUES
}

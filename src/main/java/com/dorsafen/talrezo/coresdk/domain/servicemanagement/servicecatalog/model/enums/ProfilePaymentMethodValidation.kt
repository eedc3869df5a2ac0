/*
 * Serializable enum of the three outcomes of validating a profile's payment method.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums

import java.io.Serializable

enum class ProfilePaymentMethodValidation : Serializable {
    VALID,
    PAYMENT_METHOD_ERROR,
    CANT_USE_SERVICE
}

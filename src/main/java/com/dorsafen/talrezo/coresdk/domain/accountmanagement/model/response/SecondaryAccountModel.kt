/*
 * Represents a secondary account tied to a contract number, with its status, optional contact
 * details and payment method.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalAccountStatus
import java.io.Serializable

/**
 * sharedDigitalServices is non-null, so an account that shares nothing needs an empty list, not
 * null.
 */
data class SecondaryAccountModel(
    val secondaryAccountId: String,
    val contractNumber: Long,
    val alias: String?,
    val status: DigitalAccountStatus,
    val email: String?,
    val phoneNumber: String?,
    val sharedDigitalServices: List<UserSharedDigitalServiceModel>,
    val paymentMethod: PaymentMethodModel?
) : Serializable

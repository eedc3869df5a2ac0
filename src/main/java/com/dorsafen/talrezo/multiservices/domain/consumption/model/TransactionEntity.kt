/*
 * Immutable, serializable record of one transaction's full details, nesting vehicle, payment,
 * consumer and amount data.
 */
package com.dorsafen.talrezo.multiservices.domain.consumption.model

import java.io.Serializable
import java.util.Date

/**
 * Entry data, vehicle and payment info may be null, but exitDate, consumer and amountDetails are
 * always required.
 */
data class TransactionEntity(
    val description: String,
    val serviceTypeId: Int,
    val entryPoint: String?,
    val exitPoint: String?,
    val entryDate: Date?,
    val exitDate: Date,
    val entryLocation: String?,
    val exitLocation: String?,
    val vehicle: TransactionVehicleEntity?,
    val paymentInfo: PaymentInfoEntity?,
    val consumer: ConsumerEntity,
    val amountDetails: AmountDetailsEntity,
): Serializable

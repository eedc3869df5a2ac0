/*
 * Pairs a QR code string with its required expiration date.
 */
package com.dorsafen.talrezo.multiservices.domain.benefits.model

import java.io.Serializable
import java.util.Date

data class CollaboratorsQrCodeEntity(
    val qrCode: String,
    val expirationDate: Date
): Serializable

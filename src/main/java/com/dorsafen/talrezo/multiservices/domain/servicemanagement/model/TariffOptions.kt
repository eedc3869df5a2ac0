/*
 * Holds a contract number, an identification number and a tariff, each nullable, and can be
 * written with Java serialization.
 */
package com.dorsafen.talrezo.multiservices.domain.servicemanagement.model

import java.io.Serializable

data class TariffOptions(
    val contractNumber: String?,
    val identificationNumber: String?,
    val tariff: String?
) : Serializable

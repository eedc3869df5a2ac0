package com.dorsafen.talrezo.multiservices.domain.benefits.model

import java.io.Serializable

/**
 * The client's benefits voucher code.
 */
data class BenefitsVouchersModel(
    val code: String
) : Serializable

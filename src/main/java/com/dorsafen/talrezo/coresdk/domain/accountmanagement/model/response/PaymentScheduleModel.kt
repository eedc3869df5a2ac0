package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response

import java.io.Serializable

/**
 * A daily time range, both ends as "HH:mm:ss"; either may be absent.
 */
data class PaymentScheduleModel(
    val from: String?,
    val to: String?
): Serializable

/*
 * Holds one priced line of subscription detail: its display text and a Double price, paired with a
 * ModalityAction.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ModalityAction
import java.io.Serializable

data class ModalitySubscriptionInfoDetailModel(
    val text: String,
    val price: Double,
    val action: ModalityAction
) : Serializable

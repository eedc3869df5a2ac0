/*
 * Links a numeric service type id to a ModalityAction; neither value may be null.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ModalityAction
import java.io.Serializable

data class ServiceAdhesionModel(
    val serviceTypeId: Int,
    val modalityAction: ModalityAction
): Serializable

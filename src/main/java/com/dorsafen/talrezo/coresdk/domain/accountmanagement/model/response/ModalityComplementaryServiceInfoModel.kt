/*
 * Immutable, serializable record of one complementary service benefit, in which only benefitId is
 * guaranteed non-null.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response

import java.io.Serializable

data class ModalityComplementaryServiceInfoModel(
    val benefitId: String,
    val serviceTypeId: Int?,
    val name: String?,
    val description: String?
) : Serializable

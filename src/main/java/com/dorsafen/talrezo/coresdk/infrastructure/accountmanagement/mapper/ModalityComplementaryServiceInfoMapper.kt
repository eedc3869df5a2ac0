/*
 * Converts a non-null list of complementary service info responses into domain models one for one,
 * copying benefitId, serviceTypeId, name and description unchanged. An empty list gives an empty
 * list.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalityComplementaryServiceInfoModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.ModalityComplementaryServiceInfoApiResponse

import javax.inject.Inject

class ModalityComplementaryServiceInfoMapper @Inject constructor() {

    fun mapToModalityComplementaryServiceInfoModel(entity: List<ModalityComplementaryServiceInfoApiResponse>):
            List<ModalityComplementaryServiceInfoModel> {
        return entity.map { response ->
            ModalityComplementaryServiceInfoModel(
                benefitId = response.benefitId,
                serviceTypeId = response.serviceTypeId,
                name = response.name,
                description = response.description,
            )
        }
    }

}

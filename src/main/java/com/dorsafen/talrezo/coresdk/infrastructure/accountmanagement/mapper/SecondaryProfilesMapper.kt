/*
 * Converts a list of secondary profile API responses into domain models by passing each element to
 * SecondaryProfileMapper.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.SecondaryProfileModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.SecondaryProfileApiResponse
import javax.inject.Inject

internal class SecondaryProfilesMapper @Inject constructor(
    private val secondaryProfileMapper: SecondaryProfileMapper
) {
    /**
     * Keeps order and size, so an empty list gives an empty list.
     */
    fun mapToSecondaryProfilesModel(entity: List<SecondaryProfileApiResponse>): List<SecondaryProfileModel> =
        entity.map { secondaryProfileMapper.mapToSecondaryProfileModel(it) }
}

/*
 * Converts profile summaries between three shapes: the API response, the domain model and the
 * database entity. Both API data and stored data map into the domain model, and the domain model
 * maps out to the database entity, so a summary can round-trip through storage. Profile type is an
 * enum name string outside the domain. Digital service lists go to DigitalServiceSummaryMapper,
 * using the method that matches each source shape.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ProfileType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ProfileSummaryModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.ProfileSummaryApiResponse
import com.dorsafen.talrezo.coresdk.infrastructure.database.accountmanagement.model.ProfileSummaryEntity
import javax.inject.Inject

internal class ProfileSummaryMapper @Inject constructor(
    private val digitalServiceSummaryMapper: DigitalServiceSummaryMapper
) {

    /**
     * Only the API shape can lack the locked flag, which defaults to false here. A missing type or
     * service list stays null, while an unknown type string throws.
     */
    fun mapToProfileSummaryModel(apiResponse: ProfileSummaryApiResponse) : ProfileSummaryModel =
        ProfileSummaryModel(
            profileId = apiResponse.profileId,
            alias = apiResponse.alias,
            locked = apiResponse.locked ?: false,
            type = apiResponse.type?.let {
                ProfileType.valueOf(it)
            },
            digitalServices = apiResponse.digitalServices?.let {
                digitalServiceSummaryMapper.mapApiResponseToDigitalServiceSummaryModelList(it)
            }
        )

    fun mapToProfileSummaryModel(entity: ProfileSummaryEntity) : ProfileSummaryModel =
        ProfileSummaryModel(
            profileId = entity.profileId,
            alias = entity.alias,
            locked = entity.locked,
            type = entity.type?.let {
                ProfileType.valueOf(it)
            },
            digitalServices = entity.digitalServices?.let {
                digitalServiceSummaryMapper.mapDbEntityToDigitalServiceSummaryModelList(it)
            }
        )

    /**
     * type is written as the enum's name, which is the string mapToProfileSummaryModel(entity)
     * parses back with valueOf, so a stored summary reads back as the same constant.
     */
    fun mapToProfileSummaryEntity(model: ProfileSummaryModel) : ProfileSummaryEntity =
        ProfileSummaryEntity(
            profileId = model.profileId,
            alias = model.alias,
            locked = model.locked,
            type = model.type?.name,
            digitalServices = model.digitalServices?.let {
                digitalServiceSummaryMapper.mapModelToDigitalServiceSummaryEntityList(it)
            }
        )

}

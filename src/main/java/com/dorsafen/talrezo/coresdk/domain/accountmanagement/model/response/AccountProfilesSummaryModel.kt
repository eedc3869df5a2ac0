/*
 * A serializable summary of profiles and service adhesions, with helpers that query the profile
 * list by type.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ProfileType
import java.io.Serializable

data class AccountProfilesSummaryModel(
    val profileSummaries: List<ProfileSummaryModel>?,
    val serviceAdhesion: List<ServiceAdhesionModel>?
) : Serializable {
    /**
     * This returns the first PRIMARY_PROFILE entry, or null when the list is null or has none, and
     * it is recomputed on each access.
     */
    val primaryProfileSummary: ProfileSummaryModel?
        get() = this.profileSummaries?.firstOrNull {
            it.type == ProfileType.PRIMARY_PROFILE
        }

    fun hasSecondaryProfiles(): Boolean =
        this.profileSummaries?.filter {
            it.type == ProfileType.SECONDARY_PROFILE
        }.isNullOrEmpty().not()

    /**
     * This returns true when there is more than one summary of any type, and false for a null
     * list.
     */
    fun hasMultipleProfiles(): Boolean =
        this.profileSummaries != null && this.profileSummaries.size > 1
}

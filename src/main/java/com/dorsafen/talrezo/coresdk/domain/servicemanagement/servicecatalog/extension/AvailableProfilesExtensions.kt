/*
 * Predicates and lookups over a list of AvailableProfileModel. Two type checks, for PRIMARY and
 * SECONDARY, are combined by the only-primary and only-secondary helpers. The last-used pick sorts
 * by lastUsageDate, and the id lookup matches on profileId.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.extension

import com.dorsafen.commons.core.kotlin.common.isNullOrEmpty
import com.dorsafen.commons.core.kotlin.common.isSingle
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.ProfileTypeModel

/**
 * A null list counts as empty, so a null list or one profile gives false, and two or more profiles
 * give true.
 */
fun List<AvailableProfileModel>?.hasMultipleProfiles() : Boolean {
    val profileList = this ?: emptyList()
    return profileList.size > 1
}

fun List<AvailableProfileModel>.onlyHasPrimaryProfile() : Boolean {
    return this.hasPrimaryProfile() && !this.hasSecondaryProfiles()
}

fun List<AvailableProfileModel>.onlyHasSecondaryProfiles() : Boolean {
    return !this.hasPrimaryProfile() && this.hasSecondaryProfiles()
}

fun List<AvailableProfileModel>.hasPrimaryProfile() : Boolean {
    return !this.filter {
        it.type == ProfileTypeModel.PRIMARY
    }.isNullOrEmpty()
}

/**
 * True only if a SECONDARY profile exists and isSingle holds for the whole list, not just for the
 * secondary profiles.
 */
fun List<AvailableProfileModel>.hasSingleSecondaryProfile() : Boolean {
    return this.hasSecondaryProfiles() && this.isSingle()
}

fun List<AvailableProfileModel>.hasSecondaryProfiles() : Boolean {
    return !this.filter {
        it.type == ProfileTypeModel.SECONDARY
    }.isNullOrEmpty()
}
/**
 * Profiles without a lastUsageDate are dropped, and the one with the greatest date comes first.
 * The result is null if the list is empty or no profile has a date.
 */
fun List<AvailableProfileModel>.getLastUsedOrNull() : AvailableProfileModel? {
    return this.filter {
        it.lastUsageDate != null
    }.sortedByDescending {
        it.lastUsageDate
    }.firstOrNull()
}

/**
 * The result is null for a null list or when nothing matches; a null profileId matches the first
 * profile whose profileId is also null.
 */
fun List<AvailableProfileModel>?.getProfile(profileId: String?): AvailableProfileModel? {
    return this?.firstOrNull { it.profileId == profileId }
}

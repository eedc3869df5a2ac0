/*
 * Orders digital service lists by the display order of their service type, and gathers or searches
 * the profiles that digital services offer. Sorting looks up each item's serviceTypeId in the
 * given catalog, and the profile helpers build on toProfileSet and findProfilesAssociatedWith.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.extensions

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ProfileSharedDigitalServiceModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.DigitalServiceModel

fun List<PrimaryDigitalServiceModel>.sortPrimaryDigitalServiceListByServiceType(
    serviceTypes: List<ServiceTypeModel>
): List<PrimaryDigitalServiceModel> {
    // compareValues ranks null first, so an item whose serviceTypeId has no catalog entry sorts
    // ahead of every matched item. sortedWith is stable, so items with equal order keep their
    // input order.
    return sortedWith { primaryDigitalService1, primaryDigitalService2 ->
        compareValues(
            serviceTypes.find { it.id == primaryDigitalService1.serviceTypeId }?.order,
            serviceTypes.find { it.id == primaryDigitalService2.serviceTypeId }?.order
        )
    }
}

fun List<ProfileSharedDigitalServiceModel>.sortProfileSharedDigitalServiceListByServiceType(
    serviceTypes: List<ServiceTypeModel>
): List<ProfileSharedDigitalServiceModel> {
    return sortedWith { primaryDigitalService1, primaryDigitalService2 ->
        compareValues(
            serviceTypes.find { it.id == primaryDigitalService1.serviceTypeId }?.order,
            serviceTypes.find { it.id == primaryDigitalService2.serviceTypeId }?.order
        )
    }
}

fun List<DigitalServiceModel>.toProfileSet(): Set<AvailableProfileModel> {
    // Null availableProfiles add nothing. toSet drops equal profiles and keeps the order in which
    // each was first seen.
    return fold(
        mutableListOf<AvailableProfileModel>()
    ) { acc, digitalServiceModel ->
        acc.apply {
            addAll(
                elements = digitalServiceModel
                    .availableProfiles
                    .orEmpty()
            )
        }
    }.toSet()
}

fun List<DigitalServiceModel>.findProfilesAssociatedWith(
    digitalServiceType: DigitalServiceType
) = find {
    // Returns the first service whose type id matches, or null.
    it.serviceTypeId == digitalServiceType.id
}

/**
 * Only the first service of that type is searched, so a profile listed under a later service of
 * the same type yields null.
 */
fun List<DigitalServiceModel>.findProfile(
    digitalServiceType: DigitalServiceType,
    profileId: String
) = findProfilesAssociatedWith(digitalServiceType)
    ?.availableProfiles
    .orEmpty()
    .find {
        it.profileId == profileId
    }

/**
 * Counts distinct profiles, so two services offering one equal profile give false.
 */
fun List<DigitalServiceModel>.hasMultipleProfiles() = toProfileSet().size > 1

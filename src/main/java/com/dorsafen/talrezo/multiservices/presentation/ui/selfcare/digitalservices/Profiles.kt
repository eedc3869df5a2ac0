/*
 * Holds the primary profile and the other profiles of an account, either of which may be absent.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ProfileSummaryModel

data class Profiles(
    val primaryProfile: ProfileSummaryModel? = null,
    val secondaryProfiles: List<ProfileSummaryModel>? = null
)

/*
 * Pairs nullable lists of profile summaries and service adhesions for one account; id defaults to
 * zero.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.database.accountmanagement.model

data class AccountProfilesSummaryEntity(
    val id: Int = 0,
    val profileSummaries: List<ProfileSummaryEntity>?,
    val serviceAdhesion: List<ServiceAdhesionEntity>?
)

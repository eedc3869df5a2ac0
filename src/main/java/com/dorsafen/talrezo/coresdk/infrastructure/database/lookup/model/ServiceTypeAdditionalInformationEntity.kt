/*
 * Holds optional extra details for a service type: text and information items, plus paired flags,
 * URLs and labels for favorites, activation, access and FAQ, and map or catalog visibility.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.database.lookup.model

import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.InformationItemModel

/**
 * Every property is nullable and mutable, so an instance may be only partly filled and changed
 * after creation.
 */
data class ServiceTypeAdditionalInformationEntity(

    var id: Int?,

    var lead: String?,
    var description: String?,
    var informationTitle: String?,
    var informationItems: List<InformationItemModel>?,
    var informationItemsAdditionalDescription: String?,

    var toggleFavoriteEnabled: Boolean?,
    var toggleFavoriteText: String?,

    var activationEnabled: Boolean?,
    var activationUrl: String?,
    var activationText: String?,
    var activationLabel: String?,

    var accessEnabled: Boolean?,
    var accessUrl: String?,
    var accessLabel: String?,

    var faqEnabled: Boolean?,
    var faqUrl: String?,
    var showInMap: Boolean?,
    var showInCatalog: Boolean?
)

/*
 * Holds optional descriptive text and action settings for a service type: a list of information
 * items, enable flags paired with URLs and labels for favorites, activation, access and FAQ, plus
 * map and catalog visibility.
 */
package com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ModalityAction
import java.io.Serializable

/**
 * Every property is nullable with a null default, so callers can build it with named arguments for
 * only the fields they have.
 */
data class ServiceTypeAdditionalInformationModel(
    val id: Int? = null,
    val lead: String? = null,
    val description: String? = null,
    val informationTitle: String? = null,
    val informationItems: List<InformationItemModel>? = null,
    val informationItemsAdditionalDescription: String? = null,
    val toggleFavoriteEnabled: Boolean? = null,
    val toggleFavoriteText: String? = null,
    val activationEnabled: Boolean? = null,
    val activationUrl: String? = null,
    val activationText: String? = null,
    val activationLabel: String? = null,
    val accessEnabled: Boolean? = null,
    val accessUrl: String? = null,
    val accessLabel: String? = null,
    val faqEnabled: Boolean? = null,
    val faqUrl: String? = null,
    val showInMap: Boolean? = null,
    val showInCatalog: Boolean? = null,
    val modalityAction: ModalityAction? = null
) : Serializable

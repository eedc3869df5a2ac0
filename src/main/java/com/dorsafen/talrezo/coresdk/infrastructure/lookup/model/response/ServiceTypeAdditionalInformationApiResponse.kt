/*
 * Carries the extra details a lookup endpoint returns for a service type, with each property bound
 * to its JSON key through Gson's SerializedName, so a property can be renamed without changing the
 * wire format. Every field is nullable, so callers must handle any key the server omits arriving
 * as null.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.lookup.model.response

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ModalityAction
import com.google.gson.annotations.SerializedName

/**
 * Groups display text, an enabled flag with its URL and label for favorites, activation, access
 * and FAQ, map and catalog visibility, and a nested list of InformationItemApiResponse entries.
 */
data class ServiceTypeAdditionalInformationApiResponse(
    @SerializedName("id")
    var id: Int?,

    @SerializedName("lead")
    var lead: String?,

    @SerializedName("description")
    var description: String?,

    @SerializedName("informationTitle")
    var informationTitle: String?,

    @SerializedName("informationItems")
    var informationItems: List<InformationItemApiResponse>?,

    @SerializedName("informationItemsAdditionalDescription")
    var informationItemsAdditionalDescription: String?,

    @SerializedName("toggleFavoriteEnabled")
    var toggleFavoriteEnabled: Boolean?,

    @SerializedName("toggleFavoriteText")
    var toggleFavoriteText: String?,

    @SerializedName("activationEnabled")
    var activationEnabled: Boolean?,

    @SerializedName("activationUrl")
    var activationUrl: String?,

    @SerializedName("activationText")
    var activationText: String?,

    @SerializedName("activationLabel")
    var activationLabel: String?,

    @SerializedName("accessEnabled")
    var accessEnabled: Boolean?,

    @SerializedName("accessUrl")
    var accessUrl: String?,

    @SerializedName("accessLabel")
    var accessLabel: String?,

    @SerializedName("faqEnabled")
    var faqEnabled: Boolean?,

    @SerializedName("faqUrl")
    var faqUrl: String?,

    @SerializedName("showInMap")
    var showInMap: Boolean?,

    @SerializedName("showInCatalog")
    var showInCatalog: Boolean?,

    @SerializedName("modalityAction")
    var modalityAction: ModalityAction?,
)

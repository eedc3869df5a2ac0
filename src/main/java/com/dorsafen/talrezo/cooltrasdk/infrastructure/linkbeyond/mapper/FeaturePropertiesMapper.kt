/*
 * Builds feature properties from near-me offers, keeping only the offers that carry both a
 * location id and a publisher id.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.linkbeyond.mapper

import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBNearMeOffer
import com.dorsafen.talrezo.cooltrasdk.infrastructure.linkbeyond.model.FeatureProperties
import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.Offers
import javax.inject.Inject

class FeaturePropertiesMapper @Inject constructor() {
    fun mapToScooterProperties(offers: List<LBNearMeOffer>): FeatureProperties {
        return FeatureProperties(
            offers = offers.mapNotNull { offer ->
                val locationId = offer.locationId
                val publisherId = offer.publisherId

                // mapNotNull drops any offer missing either id. Three offers with one null
                // publisherId give two entries, and an empty or all-incomplete list gives empty
                // offers.
                if (locationId != null && publisherId != null) {
                    Offers(
                        publisherId = publisherId,
                        linkLocationId = locationId
                    )
                } else null
            }
        )
    }
}

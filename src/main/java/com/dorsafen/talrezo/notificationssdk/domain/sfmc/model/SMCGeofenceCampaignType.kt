/*
 * Maps geofence campaign descriptor strings to enum constants.
 */
package com.dorsafen.talrezo.notificationssdk.domain.sfmc.model

enum class SMCGeofenceCampaignType(
    val description: String,
) {
    NATIONAL("GeofenceNacional"),
    ELECTRIC("GeofenceElectric"),
    PARK_EMPARK("ParquesEmpark"),
    PARK_NO_BUTTON("ParquesSemBotao"),
    PARK_PLACEGAR("ParquesPlacegar"),
    ;

    companion object {
        fun getTypeFromValue(value: String?): SMCGeofenceCampaignType? {
            // The match is exact and case-sensitive, so null or "geofencenacional" returns null
            // instead of throwing.
            return SMCGeofenceCampaignType.entries.firstOrNull { it.description == value }
        }
    }
}

/*
 * Maps a vehicle's flags to one prevention state, checked in priority order. Inactive comes first.
 * Only with an abnormality are the next states checked: an ongoing replacement, then a subsequent
 * one with no expiry date, otherwise ABNORMALITY. No abnormality yields null.
 */
package pt.raldalix.domain.interactors.vehicle_identifier.models

enum class VehiclePreventionType {
    ABNORMALITY,
    CAN_BE_REPLACED,
    ON_GOING_REPLACEMENT,
    INACTIVE;

    companion object {
        fun resolvePreventionType(
            hasAbnormality: Boolean?,
            isSubsequent: Boolean?,
            isReplacement: Boolean?,
            expiryDate: Long?,
            isInactive: Boolean,
        ): VehiclePreventionType? =
            if (isInactive) {
                INACTIVE
            } else if (hasAbnormality == true) {
                if (isReplacement == true) {
                    ON_GOING_REPLACEMENT
                } else if (isSubsequent == true && expiryDate == null) {
                    CAN_BE_REPLACED
                } else {
                    ABNORMALITY
                }
            } else {
                null
            }
    }
}

/*
 * Links each service type to its numeric code and, through fromCode, maps a code to a switch
 * position. Unknown codes and STREET give null, and code 100 gives TRAVELLER at index 1.
 */
package pt.raldalix.domain.interactors.vehicle_identifier.models

enum class VehicleServiceType(
    val code: Int
) {
    FARMA_DRIVE(416),
    HIGHWAY(1),
    PARK(2),
    GAS_STATION(3),
    MCDRIVE(4),
    FERRY(337),
    STREET(381),
    TRAVELLER(100);

    companion object {
        fun fromCode(code: Int) = entries.find { it.code == code }

        fun toSwitchIndex(code: Int) =
            when (fromCode(code)) {
                HIGHWAY -> 0
                TRAVELLER -> 1
                PARK -> 2
                GAS_STATION -> 3
                MCDRIVE -> 4
                FARMA_DRIVE -> 5
                FERRY -> 6
                else -> null
            }
    }
}

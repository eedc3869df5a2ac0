/*
 * Lists the service kinds, each with a string code. The companion converts numeric ids, code
 * strings and vehicle service types into constants, each with its own fallback. The instance
 * helpers classify a constant or give the name used for it in API calls.
 */
package pt.raldalix.domain.interactors.services.enums

import pt.raldalix.domain.interactors.vehicle_identifier.models.VehicleServiceType

enum class ServiceTypeEnum(val code: String) {
    STORE               ("Store"), //1
    FERRY               ("Ferry"),
    CONTROLAUTO         ("Controlauto"),
    VV_TRANSPORTS       ("VVTransports"),
    TRAFFIC_ALERT       ("TrafficAlert"),
    TRAVELLER           ("Traveller"),
    TOLL_CALCULATOR     ("TollCalculator"),
    TOLL                ("Toll"),
    GALP                ("Galp"),
    STREET_PARKING      ("StreetParking"),
    PARKING_LOT         ("ParkingLot"),
    MC_DRIVE            ("McDrive"),
    FARMADRIVE          ("Farmadrive"),
    TRAFFIC_CAMERA      ("TrafficCamera"),
    SPEED_CAMERA        ("SpeedCamera"),
    SERVICE_AREA        ("ServiceArea"),
    AUTO_REPAIR         ("AutoRepair"),
    SMART_DRIVE         ("Smartdrive"),
    ELECTRIC_MOBILITY   ("ElectricMobility"),
    RENTING             ("Renting"),
    USED_SALE           ("UsedCarsSale"),
    E_CHARGING          ("eCharging"),//11
    ACCIDENT_STATEMENT  ("FriendlyStatement"),
    ADVANTAGE_VV        ("VVBenefits"),
    ADD_FAVORITE        ("AddFavorite"),
    COLIBRI             ("Colibri"),
    CLICK_COLLECT_COLIBRI("ClickCollectColibri"),
    DEFAULT             ("Default");

    /**
     * Returns the constant's own name, such as "TOLL", except for two services that use lowercase
     * names.
     */
    fun getApiName(): String {
        return when (this) {
            VV_TRANSPORTS -> "transports"
            SMART_DRIVE -> "smartdrive"
            else -> name
        }
    }

    fun getIsElectricCharging(): Boolean {
        return when (this) {
            E_CHARGING -> true
            else -> false
        }
    }

    /**
     * This is true for traffic cameras, Controlauto and eCharging, and false for every other
     * constant.
     */
    fun isChargingOrInspection(): Boolean {
        return when (this) {
            TRAFFIC_CAMERA,
            CONTROLAUTO,
            E_CHARGING -> true
            else -> false
        }
    }

    fun isAdvantageVv() = this == ADVANTAGE_VV
    companion object {
        /**
         * Every id not listed, including 1, 9 and -1, maps to STORE. For example, fromId(11) gives
         * E_CHARGING.
         */
        fun fromId(serviceId: Int): ServiceTypeEnum {
            return when(serviceId) {
                2 -> MC_DRIVE
                3 -> PARKING_LOT
                4 -> GALP
                5 -> TOLL_CALCULATOR
                6 -> FERRY
                7 -> VV_TRANSPORTS
                8 -> STREET_PARKING
                10 -> FARMADRIVE
                11 -> E_CHARGING
                -1 -> STORE
                else -> STORE
            }
        }

        // this isn't exactly good for forwards compatibility, if the returned service type is not on the enum, you get DEFAULT
        fun fromName(string: String): ServiceTypeEnum {
            // Matching ignores case, so "echarging" and "eCharging" both give E_CHARGING.
            return values().firstOrNull() { it.code.equals(string, ignoreCase = true) } ?: DEFAULT
        }

        /**
         * A null type, or any type not listed, gives DEFAULT.
         */
        fun fromVehicleServiceType(type: VehicleServiceType?): ServiceTypeEnum {
            return when(type) {
                VehicleServiceType.FARMA_DRIVE -> FARMADRIVE
                VehicleServiceType.HIGHWAY -> TOLL
                VehicleServiceType.PARK -> PARKING_LOT
                VehicleServiceType.GAS_STATION -> GALP
                VehicleServiceType.MCDRIVE -> MC_DRIVE
                VehicleServiceType.FERRY -> FERRY
                VehicleServiceType.STREET -> STREET_PARKING
                VehicleServiceType.TRAVELLER -> TRAVELLER
                else -> DEFAULT
            }
        }

        /**
         * Only id 11 returns true, since it is the only id that fromId maps to E_CHARGING.
         */
        fun isElectricChargingCode(serviceType: Int) : Boolean {
            return fromId(serviceType).getIsElectricCharging()
        }
    }
}

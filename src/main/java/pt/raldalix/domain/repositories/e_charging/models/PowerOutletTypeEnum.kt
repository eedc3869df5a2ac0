package pt.raldalix.domain.repositories.e_charging.models

/**
 * This file contains the - Power Outlet Type Enum
 *
 */
enum class PowerOutletTypeEnum(val value: String) {

    /**
     * Each value equals its entry name, so valueOf(value) maps back exactly.
     */
    IEC_62196_T2_COMBO("IEC_62196_T2_COMBO"),

    IEC_62196_T2("IEC_62196_T2"),

    CHADEMO("CHADEMO"),
;
    companion object
}

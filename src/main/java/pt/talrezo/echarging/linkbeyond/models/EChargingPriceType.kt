package pt.talrezo.echarging.linkbeyond.models

/**
 * Price types whose codes equal their names; fromString matches case-insensitively, so "slope"
 * gives SLOPE, and unknown text throws NoSuchElementException.
 */
enum class EChargingPriceType(private val code: String) {

    FIXED("FIXED"),
    SLOPE("SLOPE"),
    STEP("STEP"),
    RAMP("RAMP"),
    EXTERNAL("EXTERNAL"),
    NOT_APPLICABLE("NOT_APPLICABLE");

    fun getCode(): String {
        return code
    }

    companion object PriceTypeLookup {
        fun fromString(string: String): EChargingPriceType = values().first { it.getCode().equals(other = string, ignoreCase = true) }
    }
}

/*
 * Lists tariff schemes by string value, with UNKNOWN as a separate entry.
 */
package pt.raldalix.domain.repositories.mobility.enums

enum class TariffType(val value: String) {

    UNKNOWN("UNKNOWN"),

    /**
     * "BI-HORÁRIO" -> two-tier time-based tariff
     */
    BI_HORARIO("BI_HORARIO"),

    /**
     * "TRI-HORÁRIO" -> three-tier time-based tariff
     */
    TRI_HORARIO("TRI_HORARIO");

    companion object {
        /**
         * Matches case-insensitively; unmatched text returns null rather than UNKNOWN.
         */
        fun fromValue(value: String): TariffType? {
            return values().find { it.value.equals(value, ignoreCase = true) }
        }
    }
}

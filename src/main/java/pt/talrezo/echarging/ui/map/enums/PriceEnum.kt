/*
 * Maps price component codes to constants; fromValue ignores case and throws when no code matches.
 */
package pt.talrezo.echarging.ui.map.enums

enum class PriceEnum (val code: String) {
    ENERGY("ENERGY"),
    FLAT("FLAT"),
    PARKING_TIME("PARKING_TIME"),
    TIME("TIME");

    companion object {
        fun fromValue(string: String) = values().first { it.code.equals(string, true) }
    }
}

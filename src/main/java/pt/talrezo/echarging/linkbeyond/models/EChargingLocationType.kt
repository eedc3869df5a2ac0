/*
 * Lists SINGLE, GROUP and ENTRANCE location types; fromString compares ignoring case, so "group"
 * yields GROUP, and unknown text throws.
 */
package pt.talrezo.echarging.linkbeyond.models

enum class EChargingLocationType(private val value: String) {
    SINGLE("SINGLE"),
    GROUP("GROUP"),
    ENTRANCE("ENTRANCE");

    fun getValue() = value

    companion object {
        fun fromString(string: String) = values().first { it.getValue().equals(string, true) }
    }
}

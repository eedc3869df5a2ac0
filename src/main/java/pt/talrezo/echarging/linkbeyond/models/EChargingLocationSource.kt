/*
 * Lists STATIC and DYNAMIC sources; fromString picks the first case-insensitive match and throws
 * NoSuchElementException when none exists.
 */
package pt.talrezo.echarging.linkbeyond.models

enum class EChargingLocationSource(private val value: String) {
    STATIC("STATIC"),
    DYNAMIC("DYNAMIC");

    fun getValue() = value

    companion object {
        fun fromString(string: String) = values().first { it.getValue().equals(string, true) }
    }
}

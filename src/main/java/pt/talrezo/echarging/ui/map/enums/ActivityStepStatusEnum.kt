/*
 * Maps step status codes to enum constants; fromValue matches a code ignoring case, so "active"
 * yields ACTIVE, and it throws NoSuchElementException when nothing matches.
 */
package pt.talrezo.echarging.ui.map.enums

enum class ActivityStepStatusEnum(val code: String) {
    INIT("INIT"),
    ABORTED("ABORTED"),
    CANCEL("CANCEL"),
    CANCELED("CANCELED"),
    START("START"),
    NOT_STARTED("NOT_STARTED"),
    ACTIVE("ACTIVE"),
    TERMINATED("TERMINATED"),
    EXPIRED("EXPIRED"),
    CLOSED("CLOSED"),
    PAY("PAY"),
    PENDING_PAY("PENDING_PAY"),
    PENDING_TERMINATE("PENDING_TERMINATE"),
    PENDING_ACTIVE("PENDING_ACTIVE");

    companion object {
        fun fromValue(string: String) = values().first{ it.code.equals(string, true) }
    }
}

package com.dorsafen.talrezo.multiservices.domain.exception.servicemanagement

/**
 * Contains mapping of known and expected service management error code
 */
object ServiceManagementErrorCode {
    const val IRE003 = "IRE003"
    const val SYS015 = "SYS015"
    const val SYS016 = "SYS016"
    const val ERR006 = "ERR006"
    const val ERR009 = "ERR009"

    /**
     * These negative numeric codes are kept as strings with the minus sign, so matching against
     * them is by exact text.
     */
    const val MINUS_9701 = "-9701"
    const val MINUS_667 = "-667"
    const val MINUS_808 = "-808"
}

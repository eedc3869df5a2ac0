/*
 * Reads an outlet number from the end of a service name.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond.service

import javax.inject.Inject

private const val DEFAULT_VALUE = 0

private const val HYPHEN_SEPARATOR = "-"


class ServiceNameMapper @Inject constructor() {

    /**
     * For example, "station-3" gives 3. A name with no hyphen is parsed whole. Non-numeric text
     * such as "A-x" gives 0.
     */
    fun mapOutletNumber(name: String): Int {
        return name.substringAfterLast(HYPHEN_SEPARATOR)
            .toIntOrNull() ?: DEFAULT_VALUE
    }

}

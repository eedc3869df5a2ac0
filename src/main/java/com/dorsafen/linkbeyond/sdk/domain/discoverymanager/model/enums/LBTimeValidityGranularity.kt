/*
 * Time units ordered YEAR to MINUTE; ordinal and compareTo follow this order.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums

import java.io.Serializable

enum class LBTimeValidityGranularity : Serializable {
    YEAR, MONTH, DAY, HOUR, MINUTE
}

/*
 * Lists conversion kinds. Each one is lowercased to form the suffix of a conversion event name.
 */
package com.dorsafen.talrezo.analyticssdk.domain.event.conversion

import java.io.Serializable

enum class ConversionType: Serializable {
    PARKING,
    ELECTRIC,
    CHARGE,
    ADDVEHICLE
}

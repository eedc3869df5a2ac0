/*
 * Lists two map kinds, serializable like the other event enums here.
 */
package com.dorsafen.talrezo.analyticssdk.domain.event.common

import java.io.Serializable

enum class MapName : Serializable {
    ELECTRIC,
    PARKING
}

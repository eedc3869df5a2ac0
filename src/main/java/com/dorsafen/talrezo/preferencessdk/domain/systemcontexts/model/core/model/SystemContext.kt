/*
 * Lists the system contexts a preference can belong to, each paired with a fixed string code.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model

import java.io.Serializable

enum class SystemContext(val value: String): Serializable {
    /**
     * Each code is the enum name with the prefix "VV_".
     */
    MULTISERVICES_APP("VV_MULTISERVICES_APP"),
    PARKING_SERVICE("VV_PARKING_SERVICE"),
    ECHARGING_SERVICE("VV_ECHARGING_SERVICE"),
    TRAFFIC_SERVICE("VV_TRAFFIC_SERVICE"),
    COOLTRA_SERVICE("VV_COOLTRA_SERVICE"),
    TIP_SERVICE("VV_TIP_SERVICE"),
    SMART_DRIVE_SERVICE("VV_SMART_DRIVE_SERVICE")
}

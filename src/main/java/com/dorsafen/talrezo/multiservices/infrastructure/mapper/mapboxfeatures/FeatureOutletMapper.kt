/*
 * Maps an electric charger outlet type to a connector identifier string.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.mapper.mapboxfeatures

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map.ElectricChargerOutletType
import javax.inject.Inject

class FeatureOutletMapper @Inject constructor() {

    fun map(socket: ElectricChargerOutletType): String? {
        // TYPE2, CCS2 and CHADEMO each get a fixed identifier; any other outlet type yields null.
        return when (socket) {
            ElectricChargerOutletType.TYPE2 -> "IEC_62196_T2"
            ElectricChargerOutletType.CCS2 -> "IEC_62196_T2_COMBO"
            ElectricChargerOutletType.CHADEMO -> "CHADEMO"
            else -> null
        }
    }
}

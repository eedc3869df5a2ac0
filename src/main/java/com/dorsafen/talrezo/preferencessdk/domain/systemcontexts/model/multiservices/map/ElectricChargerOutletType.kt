/*
 * Lists the charger outlet kinds that an electric-service map filter can select.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map

import java.io.Serializable

enum class ElectricChargerOutletType: Serializable {
    CCS2,
    CEE,
    CHADEMO,
    SCHUKO,
    TYPE2
}

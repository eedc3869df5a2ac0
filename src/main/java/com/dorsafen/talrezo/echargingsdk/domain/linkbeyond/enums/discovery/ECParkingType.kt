/*
 * Lists six kinds of parking location, from motorway to underground garage.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.discovery

enum class ECParkingType {
    ALONG_MOTORWAY,
    PARKING_GARAGE,
    PARKING_LOT,
    ON_DRIVEWAY,
    ON_STREET,
    UNDERGROUND_GARAGE
}

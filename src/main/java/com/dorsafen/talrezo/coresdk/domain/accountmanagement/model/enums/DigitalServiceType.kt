/*
 * Serializable catalog of digital services in which each constant carries a fixed numeric id.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums

import java.io.Serializable

/**
 * The ids are all different but neither contiguous nor in declaration order, so convert by
 * matching the id, not the ordinal; for example, COOLTRA is 595 yet declared last.
 */
enum class DigitalServiceType(
    val id: Int
): Serializable {
    HIGHWAYS(1),
    PARKING_LOTS(2),
    GALP(3),
    TRAVELLER(100),
    FERRIES(337),
    PARKING(381),
    TRANSPORTS(410),
    FARMA_DRIVE(416),
    ELECTRIC(476),
    MODALITIES_AND_ACCESSORIES(1000),
    TOLL_CALCULATOR(10002),
    TRAFFIC_ALERT(10004),
    TRAFFIC_CAMERA(10005),
    SPEED_CAMERA(10006),
    CONTROLAUTO(10012),
    STORES(10017),
    COLIBRI(10020),
    RENTING(10022),
    USED_CAR_SALE(10023),
    ELECTRIC_MOBILITY(10025),
    SMART_DRIVE(10026),
    FRIENDLY_STATEMENT(10032),
    BENEFITS(10027),
    COOLTRA(595)
}

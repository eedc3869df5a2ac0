/*
 * Lists the six service kinds that an activity's type field can hold.
 */
package com.dorsafen.talrezo.linksdk.domain.model.enums

enum class TypeEnum {
    CHARGE_NORMAL,
    CHARGE_SLOW,
    CHARGE_FAST,
    CHARGE_SUPER,
    SCOOTER_SHARING,
    BUS
}

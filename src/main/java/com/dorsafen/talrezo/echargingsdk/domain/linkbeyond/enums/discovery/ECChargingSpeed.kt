/*
 * Four Serializable charging power bands, ordered from lowest to highest power by their comments.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.discovery

import java.io.Serializable

enum class ECChargingSpeed : Serializable {
    /*>0W<3.701KW*/
    CHARGE_NORMAL,
    /*>3.701KW<11.1KW*/
    CHARGE_SLOW,
    /*>11.1KW<22KW*/
    CHARGE_FAST,
    /*>22KW*/
    CHARGE_SUPER
}

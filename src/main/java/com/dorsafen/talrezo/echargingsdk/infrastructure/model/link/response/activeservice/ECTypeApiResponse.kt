/*
 * Charging speed categories. Gson matches names exactly and yields null for unknown values.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.model.link.response.activeservice

enum class ECTypeApiResponse {
    CHARGE_SLOW,
    CHARGE_FAST,
    CHARGE_SUPER
}

/*
 * Serializable vehicle authorization scope: any vehicle, the account's vehicles, or specific
 * vehicles.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums

import java.io.Serializable

enum class VehicleAuthorizationType: Serializable {
    ANY,
    ACCOUNT_VEHICLES,
    SPECIFIC_VEHICLES
}

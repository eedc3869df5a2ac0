/*
 * Pairs optional user information with an optional vehicle and exposes a presence check for each.
 */
package pt.raldalix.domain.repositories.account.models

import java.io.Serializable

import pt.raldalix.domain.repositories.vehicle.model.VehicleEntity

data class ComplementAccountDataEntity(
    val userInformation: AccountEntity? = null,
    val vehicle: VehicleEntity? = null
) : Serializable {

    /**
     * Only checks for null, so an AccountEntity whose fields are all null still counts as present.
     */
    val hasUserInformation get() = this.userInformation != null

    val hasVehicle get() = this.vehicle != null

}

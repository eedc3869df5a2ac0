/*
 * Serializable pair of optional account and vehicle entities, either of which may be absent.
 */
package pt.raldalix.domain.deprecated.repositories.account.model

import java.io.Serializable
import pt.raldalix.domain.deprecated.repositories.vehicle.model.DeprecatedVehicleEntity

data class ComplementAccountDataEntity(val userInformation: DeprecatedAccountEntity? = null, val vehicle: DeprecatedVehicleEntity? = null) : Serializable {
    /**
     * Both checks only test for null; neither inspects the contents.
     */
    fun hasUserInformation(): Boolean = userInformation != null
    fun hasVehicle(): Boolean = vehicle != null
}

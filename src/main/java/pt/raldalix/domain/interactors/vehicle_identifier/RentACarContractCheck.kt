/*
 * True when a contract's type code resolves to the rent-a-car contract type.
 */
package pt.raldalix.domain.interactors.vehicle_identifier

import contracts.ContractEntity
import pt.raldalix.domain.repositories.contract.enums.ContractType
import zi.n_2

object RentACarContractCheck : n_2<ContractEntity, Boolean> {
    override fun apply(t: ContractEntity): Boolean {
        // A missing type code counts as not rent-a-car instead of failing.
        val typeCode = t.typeCode ?: return false
        return ContractType.fromCode(typeCode.toInt()) == ContractType.RENT_A_CAR
    }
}

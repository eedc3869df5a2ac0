/*
 * Builds a domain ContractEntity from a remote contract by copying its contractId and
 * contractAlias as they are.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.mapper.contracts

import com.dorsafen.talrezo.multiservices.domain.contractcatalog.model.ContractEntity
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.contracts.ContractRemoteEntity
import javax.inject.Inject

internal class ContractMapper @Inject constructor() {

    fun mapToContractEntity(entity: ContractRemoteEntity) = ContractEntity(
        contractId = entity.contractId,
        contractAlias = entity.contractAlias
    )
}

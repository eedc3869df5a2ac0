/*
 * Converts one page of contract responses into domain ContractModel objects, keeping every field
 * and the list order. The PageEntityMapper base class calls mapItems for a page's items, while
 * mapToContractModel stays public so a plain response list can be mapped without an ApiPage.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.contractcatalog.mapper

import com.dorsafen.commons.core.infrastructure.api.PageEntityMapper
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.contractcatalog.model.response.ContractApiResponse
import javax.inject.Inject

internal class ContractMapper @Inject constructor() : PageEntityMapper<List<ContractApiResponse>, List<ContractModel>>() {

    override fun mapItems(apiPage: ApiPage<List<ContractApiResponse>>): List<ContractModel> {
        return mapToContractModel(apiPage.items)
    }

    /**
     * Arguments are passed by position, so they must follow ContractModel's parameter order;
     * swapping two String arguments still compiles but mixes up the values.
     */
    fun mapToContractModel(response: List<ContractApiResponse>): List<ContractModel> {
        // An empty response list yields an empty model list.
        return response.map { contract ->
            ContractModel(
                contract.contractId,
                contract.alias,
                contract.owner,
                contract.email,
                contract.address,
                contract.location,
                contract.country,
                contract.phoneNumber
            )
        }
    }
}

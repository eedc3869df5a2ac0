/*
 * Lists secondary account summaries by forwarding the filter, paging and ordering arguments to the
 * repository by name, with pageNumber and pageSize mapped to page and size.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.SecondaryAccountFieldOrder
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.SecondaryAccountSummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.repository.IAccountManagementRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetSecondaryAccountsSummaryListUseCase @Inject constructor(
    private val repository: IAccountManagementRepository
) {
    /**
     * showInactive is required here even though the repository accepts null, and orderByAsc
     * defaults to null. Without flowOn, the flow runs in the collector's context.
     */
    fun execute(
        showInactive: Boolean,
        pageNumber: Int?,
        pageSize: Int?,
        orderByField: List<SecondaryAccountFieldOrder>?,
        orderByAsc: Boolean? = null
    ): Flow<List<SecondaryAccountSummaryModel>> {
        return repository.getSecondaryAccountsSummaryList(
            showInactive = showInactive,
            page = pageNumber,
            size = pageSize,
            orderByField = orderByField,
            orderByAsc = orderByAsc
        )
    }
}

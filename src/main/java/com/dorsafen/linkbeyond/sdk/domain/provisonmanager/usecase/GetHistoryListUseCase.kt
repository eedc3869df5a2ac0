/*
 * Fetches a page of history entries. Each call first gets the current user access, then packs the
 * optional date bounds, filter and paging with that access into one LBHistoryRequest. The request
 * goes to the repository, and its list is returned unchanged.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.usecase

import com.dorsafen.linkbeyond.sdk.domain.common.LBFilterRequest
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBHistory
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBHistoryRequest
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBPaging
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.repository.IProvisionManagerRepository

class GetHistoryListUseCase(
    private val userAccessUseCase: UserAccessUseCase,
    private val provisionManagerRepository: IProvisionManagerRepository
) {
    /**
     * All four date bounds and the filter default to null, so callers may omit them; only paging
     * must be given.
     */
    suspend fun execute(
        beginStartedDate: Long? = null,
        endStartedDate: Long? = null,
        beginTerminatedDate: Long? = null,
        endTerminatedDate: Long? = null,
        filter: LBFilterRequest? = null,
        paging: LBPaging
    ): List<LBHistory> {
        // User access is fetched on every call, before the request is built; if that call throws,
        // the repository is never reached.
        return userAccessUseCase.execute().let {
            val historyRequest = LBHistoryRequest(
                beginStartedDate = beginStartedDate,
                endStartedDate = endStartedDate,
                beginTerminatedDate = beginTerminatedDate,
                endTerminatedDate = endTerminatedDate,
                filter = filter,
                paging = paging,
                userAccess = it
            )

            provisionManagerRepository.getHistory(historyRequest)
        }
    }
}

package com.dorsafen.linkbeyond.sdk.domain.operatormanager.usecase

import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBOperatorInfo
import com.dorsafen.linkbeyond.sdk.domain.operatormanager.model.discovery.LBOperatorInfoRequest
import com.dorsafen.linkbeyond.sdk.domain.operatormanager.repository.IOperatorManagerRepository

/**
 * Use case to fetch operator metadata for a specific operator.
 *
 * @property operatorManagerRepository Repository used to retrieve operator information.
 */
class FetchOperatorInfoUseCase(
    private val operatorManagerRepository: IOperatorManagerRepository
) {
    /**
     * Retrieves operator information for the given [code], [userCode], and [userShortCode].
     *
     * @param code The unique identifier of the operator to fetch.
     * @param userCode The user code.
     * @param userShortCode The short user code.
     * @return The [LBOperatorInfo] for the specified operator.
     */
    suspend fun execute(
        code: String,
        userCode: String?,
        userShortCode: String?
    ): LBOperatorInfo {
        // The three values go into a single request exactly as given. Nothing is checked or
        // trimmed here, so an empty code or user code reaches the repository unchanged, and
        // repository failures reach the caller.
        return operatorManagerRepository.getOperatorInfo(
            LBOperatorInfoRequest(
                code = code,
                userCode = userCode,
                userShortCode = userShortCode
            )
        )
    }
}

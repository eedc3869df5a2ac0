package com.dorsafen.talrezo.transportssdk.domain.link

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * Clears all data held by the link SDK
 */
class ClearLinkSdkAllDataUseCase @Inject constructor(
    private val linkRepository: ILinkRepository
) {
    /**
     * No flowOn here, unlike the other use cases: the repository flow runs in the collector's
     * context.
     */
    fun execute(): Flow<Unit> {
        return linkRepository.clearLinkSdkAllData()
    }
}

/*
 * Streams activity-step updates from ILinkRepository unchanged, with upstream collection moved
 * onto the injected IO dispatcher.
 */
package com.dorsafen.talrezo.transportssdk.domain.tip

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityStep
import com.dorsafen.talrezo.transportssdk.domain.link.ILinkRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetActivityUpdatesUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val linkRepository: ILinkRepository
) {

    fun execute(): Flow<LBActivityStep> {
        // flowOn changes only where the repository Flow runs, so collectors may safely gather
        // updates from the main thread.
        return linkRepository.getActivityUpdates().flowOn(ioDispatcher)
    }
}
